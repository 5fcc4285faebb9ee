/*
 * Declares a content loader that can register an observer for a named info stream and return a
 * Fragment for a name, plus a default implementation that keeps no state. The default reports
 * ContentType.UNKNOWN, ignores load and register, and creates a new empty Fragment on each
 * getFragment call. Each default method also reads the clock twice around its body and prints only
 * if the gap exceeds a fixed threshold, which never changes what the method returns.
 */
package com.telmeno.core.contentsdk.base.info;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLoader;
import com.telmeno.core.contentsdk.base.ContentType;

public interface ContentInfoProvider extends ContentLoader {

    /**
     * @param infoName 信息流名称
     * @param observer 需要监听的观察者
     */
    void register(String infoName, InfoObserver observer);

    /**
     * 获取信息流
     *
     * @param infoName 信息流名称
     * @return 返回一个 Fragment
     */
    Fragment getFragment(String infoName);

    /**
     * Has no fields, so nothing passed to register is kept and each call behaves the same no
     * matter what was called before it.
     */
    final class DefaultContentInfoProvider implements ContentInfoProvider {
        @Override
        public ContentType getType() {
            long timeMillis = System.currentTimeMillis();
            // The type is fixed, so callers checking getType cannot tell which content this
            // provider was meant to serve.
            ContentType type = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return type;
        }

        @Override
        public void load() {
            long timeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Both arguments are discarded, so an observer registered here is never called back by
         * this class.
         */
        @Override
        public void register(String infoName, InfoObserver observer) {
            long timeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public Fragment getFragment(String infoName) {
            long timeMillis = System.currentTimeMillis();
            // The name is not consulted, so two calls with the same name return two distinct
            // Fragment instances.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - timeMillis;
            if (elapsed > 1683285391736L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return fragment;
        }
    }
}
