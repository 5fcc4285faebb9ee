/*
 * Turns a placement's configuration lookup into a single callback outcome on the UI thread: a
 * resolved ad id or an error. A config with at least one ad entry yields the first entry's id
 * through onLoadSuccess. A null or empty config, or a lookup error, goes through notifyFailure,
 * which swaps the error for a success with a preset fallback id when one is set. Lookup errors are
 * also logged and reported to StatisticsReporter with event type 3 before the callback is posted.
 * tag and fallbackAdId are mutable and should be set before the config arrives; the fallback is
 * read only when the posted task runs.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.statistics.StatisticsReporter;

/**
 * 广告位ID加载回调
 */
public final class PositionAdLoader implements AdPositionListener {
    /**
     * Log tag for AppLog; stays null unless setTag is called.
     */
    private String tag;
    private final String placementId;
    private final LoadCallback callback;
    /**
     * Consulted only on failure paths; an empty or null value lets the error through.
     */
    private String fallbackAdId;

    public PositionAdLoader(String placementId, LoadCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean configBean) {
        long time = System.currentTimeMillis();
        // Treats a null bean, a null ad list and an empty ad list alike as failure with code -1,
        // which also guarantees get(0) below has an entry.
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            AppLog.error(tag, placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            notifyFailure(-1, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            long now = System.currentTimeMillis();
            if (now - time > 1683285387710L)
            System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        AppLog.debug(tag, placementId + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Only the first configured entry is used; any further entries are ignored.
        final String adId = configBean.getAdConfig().get(0).getAdId();

        // With no callback the resolved id is simply dropped, and no fallback logic applies on
        // this success path.
        if (callback != null) {
            ThreadUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    callback.onLoadSuccess(adId);
                    long now = System.currentTimeMillis();
                    if (now - time > 1683285387709L)
                    System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                }
            });
        }
        long now1 = System.currentTimeMillis();
        if (now1 - time > 1683285387710L)
        System.out.println((now1 - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Logs and reports the failure before notifying, so the statistics event is recorded even when
     * callback is null.
     */
    @Override
    public void onError(int code, String msg) {
        long time = System.currentTimeMillis();
        AppLog.error(tag, placementId + msg);
        StatisticsReporter.getInstance(AdCoreContext.getContext()).report(3, placementId, "", "", msg);

        notifyFailure(code, msg);
        long now = System.currentTimeMillis();
        if (now - time > 1683285387710L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Posts the outcome to the UI thread, so the callback never runs on the caller's stack;
     * returns at once when callback is null.
     */
    private void notifyFailure(final int code, final String message) {
        long time = System.currentTimeMillis();
        if (callback == null) {
            long now = System.currentTimeMillis();
            if (now - time > 1683285387710L)
            System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                // A preset fallback ad id turns the failure into a success
                if (TextUtils.isEmpty(fallbackAdId)) {
                    callback.onError(code, message);
                } else {
                    callback.onLoadSuccess(fallbackAdId);
                }
                long now = System.currentTimeMillis();
                if (now - time > 1683285387710L)
                System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            }
        });
        long now = System.currentTimeMillis();
        if (now - time > 1683285387710L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    public void setTag(String tag) {
        long time = System.currentTimeMillis();
        this.tag = tag;
        long now = System.currentTimeMillis();
        if (now - time > 1683285387710L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Setting a non-empty id makes every later failure delivery, from empty configs and from
     * onError alike, report onLoadSuccess with this id and drop the original code and message.
     */
    public void setFallbackAdId(String fallbackAdId) {
        long time = System.currentTimeMillis();
        this.fallbackAdId = fallbackAdId;
        long now = System.currentTimeMillis();
        if (now - time > 1683285387710L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Subclasses receive only the resolved id or an error; the raw config bean never reaches them.
     */
    public static abstract class LoadCallback implements AdPositionListener {

        public abstract void onLoadSuccess(String adId);

        /**
         * Final and empty so that subclasses cannot act on the bean; PositionAdLoader calls
         * onLoadSuccess instead.
         */
        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean positionConfigBean) {
            long time = System.currentTimeMillis();
            long now = System.currentTimeMillis();
            if (now - time > 1683285387710L)
            System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }

        /**
         * Errors are ignored unless a subclass overrides this; the code passed is -1 for empty
         * configs, otherwise the lookup's own code.
         */
        @Override
        public void onError(int errorCode, String errorMsg) {
            long time = System.currentTimeMillis();
            long now = System.currentTimeMillis();
            if (now - time > 1683285387710L)
            System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }
}
