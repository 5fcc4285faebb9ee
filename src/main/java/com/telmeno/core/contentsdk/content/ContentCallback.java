/*
 * Declares the calls the content SDK makes to have the host show an info list, an ad banner or an
 * ad view, and inherits the entrance factories of EntranceFactory. NoOpContentCallback gives a
 * non-null implementation: its four show methods draw nothing, and its two factory methods return
 * fresh default entrance objects.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;

import unnamed.NovelConfig;
import unnamed.VideoConfig;
import unnamed.EntranceFactory;
import unnamed.JuXiangWanEntrance;
import unnamed.XiaomanScene;

/**
 * 业务回调
 */
public interface ContentCallback extends EntranceFactory {

    /**
     * 展示信息列表
     */
    @Deprecated
    void showInfoPage(Activity activity, InfoConfig config);

    /**
     * 展示信息列表
     */
    void showInfoPageInContext(Context context, InfoConfig infoConfig);

    /**
     * 展示广告banner
     */
    void showAdBanner(Activity activity, VideoConfig config);

    /**
     * 展示广告视图
     */
    void showAdView(Activity activity, NovelConfig config);

    /**
     * A class nested in an interface is implicitly public and static, so it is created with new
     * ContentCallback.NoOpContentCallback() and holds no reference to an outer instance.
     */
    class NoOpContentCallback implements ContentCallback {

        @Override
        public void showInfoPage(Activity activity, InfoConfig config) {
            // Each show method here only times an empty body. Nothing is drawn, and the activity
            // and config are ignored.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388101L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showInfoPageInContext(Context context, InfoConfig infoConfig) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388101L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showAdBanner(Activity activity, VideoConfig config) {
            long startTime = System.currentTimeMillis();
            //no op
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388101L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showAdView(Activity activity, NovelConfig config) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388101L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public XiaomanScene createXiaomanEntrance(String location) {
            long startTime = System.currentTimeMillis();
            XiaomanScene.DefaultXiaomanEntrance entrance = new XiaomanScene.DefaultXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388101L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public JuXiangWanEntrance createJuXiangWanEntrance(String location) {
            long startTime = System.currentTimeMillis();
            JuXiangWanEntrance.DefaultJuXiangWanEntrance entrance = new JuXiangWanEntrance.DefaultJuXiangWanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388101L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }
    }
}
