/*
 * Wraps one ad source, looked up by id, with a price floor and a tag, and starts its
 * initialization. Callers get an instance from the factory, may chain setMinPrice and setTag, then
 * call load and poll isReady. load checks the global params and refreshes source configs. It then
 * fetches the source from AdSourceManager and rejects a missing, empty, error or underpriced
 * source with a toast and log. Only after that does it mark the loader as loading and call init.
 * resetIfEmpty can clear that flag later, and every method wraps its body in the same timing
 * finally block.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.SourceInfoCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.EmptyAdSource;
import com.telmeno.core.adcore.ad.source.ErrorAdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdSourceManager;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.syvetor.vipgift.StringDecoder;

public final class AdSourceLoader {

    private final String sourceId;

    /**
     * Integer.MIN_VALUE means no floor: no int price compares below it, so the price check passes
     * unless setMinPrice was called.
     */
    private int minPrice = Integer.MIN_VALUE;

    /**
     * This is set only after every check in load passes, and isReady requires it, so a ready
     * source still reports false until load has accepted it.
     */
    private boolean loading;

    private AdSource source;

    private String tag;

    /**
     * The constructor is package-private, so outside code gets instances through
     * AdSourceLoaderFactory.create.
     */
    AdSourceLoader(String sourceId) {
        this.sourceId = sourceId;
        loading = false;
    }

    /**
     * Returns this so calls can chain. For example, a floor of 100 with a cached price of 80 makes
     * load reject the source.
     */
    public AdSourceLoader setMinPrice(int minPrice) {
        long millis = System.currentTimeMillis();
        try {
            this.minPrice = minPrice;
            return this;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public AdSourceLoader setTag(String tag) {
        long millis = System.currentTimeMillis();
        try {

            this.tag = tag;
            return this;
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public void load(Context context) {
        long millis = System.currentTimeMillis();
        try {
            AdCoreParams adCore = AdCoreContext.getParams();
            // A null context returns silently before any logging, while a missing params object
            // toasts and logs instead.
            if (context == null) {
                return;
            }
            if (adCore == null) {
                ContentLog.toastAndError(StringDecoder.a(new byte[]{
                }, new byte[]{
                }) + sourceId + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
                return;
            }
            AdSourceConfigManager.loadConfigs(context);
            AdSource ts = AdSourceManager.getInstance(adCore).getAdSource(sourceId);
            // The field is assigned before the checks, so a failed or placeholder lookup replaces
            // any source kept from an earlier load.
            source = ts;
            if (ts == null) {
                ContentLog.toastAndError(StringDecoder.a(new byte[]{
                }, new byte[]{
                }) + sourceId + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
                return;
            }
            if (source instanceof EmptyAdSource || source instanceof ErrorAdSource) {
                ContentLog.toastAndError(StringDecoder.a(new byte[]{
                }, new byte[]{
                }) + sourceId + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
                return;
            }
            SourceInfoCache.SourceInfo info = SourceInfoCache.getInfo(sourceId);
            // With no cached info the price check is skipped, and the tag is appended to the
            // rejection message even if it is null.
            if (info != null && info.getPrice() < minPrice) {
                ContentLog.toastAndError(StringDecoder.a(new byte[]{
                }, new byte[]{
                }) + sourceId + StringDecoder.a(new byte[]{
                }, new byte[]{
                }) + tag);
                return;
            }
            // loading is set before the readiness test, so an already-ready source is accepted
            // without calling init again.
            loading = true;
            if (source.isReady()) {
                return;
            }
            source.init(context, adCore);
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    public boolean isReady() {
        long millis = System.currentTimeMillis();
        try {
            // This short-circuits: source.isReady is consulted only when loading is set and a
            // non-null source is stored.
            return loading && source != null && source.isReady();
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }

    /**
     * Clears loading only when key is null or empty. The source field is kept, but isReady returns
     * false until load accepts a source again.
     */
    public void resetIfEmpty(String key, String message) {
        long millis = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(key)) {
                ContentLog.toastAndError(message);
                loading = false;
            }
        } finally {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1683285391756L) {
                System.out.println(millis + StringDecoder.a(new byte[]{
                }, new byte[]{
                }));
            }
        }
    }


}
