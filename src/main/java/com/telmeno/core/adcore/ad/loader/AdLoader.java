package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRenderFactory;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.managers.BidRecordManager;
import com.telmeno.core.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseNativeAdController;

/**
 * One ad source of a position, loaded through its platform's SDK. {@link #requestAd()} starts it; the subclass
 * loads in {@link #loadAd()} and answers {@link #adListener}. A loader that gets no ad calls {@link #loadNext()},
 * which hands the request to the next loader of the position, or reports the failure when none is left.
 * With a bid price (property {@link #PROPERTY_BIDDING}) the subclass first asks for a bid, then
 * {@link #onS2sBidSuccess} loads with the bid token. {@link #show(Activity)} shows the loaded ad.
 */
public abstract class AdLoader {

    /**
     * A position item whose property equals this is a bidding source.
     */
    public static final int PROPERTY_BIDDING = 5;

    /**
     * Named after the subclass, so each platform's loader logs under its own tag.
     */
    protected final String AD_LOG_TAG = "AdLoader_" + getClass().getSimpleName();

    protected final Context context;
    protected final Application application;
    protected final AdWorkerParams params;
    protected IAdListener adListener;
    protected final String positionId;
    protected final String sceneAdId;
    protected final int positionType;
    protected final int property;
    protected int adStyle;
    protected int mutedConfig;
    protected final StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected BaseNativeAdController<?> nativeAdData;

    /**
     * Set by timeOut and destroy; after that loadNext does nothing.
     */
    protected boolean isTimeOut;
    protected boolean loadSucceed;

    protected String bidToken;
    /**
     * Non-null only after a bid has won in onS2sBidSuccess; loadFailStat uses this to tell that a
     * bid was made.
     */
    protected Double biddingPrice;
    protected double rawRatio;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    protected int winPrice;
    protected int winnerEcpm;
    protected AdLoader winnerLoader;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    private final AdSource source;
    private final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * The final failure is posted here, so the listener hears it on the main thread; destroy drops
     * a post not yet delivered.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader nextLoader;
    /**
     * A loader hands on, or reports failure, at most once.
     */
    private boolean nextRequested;
    private String lastError;
    /**
     * Null until the SDK or a bid gives a price; getEcpm then falls back to the configured one.
     */
    private Double ecpmPrice;
    private boolean shown;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        // A null context gives a null application.
        this.application = context == null ? null : (Application) context.getApplicationContext();
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        // A loader without a position item still builds: its ids are null and its numbers 0.
        this.positionId = positionConfigItem == null ? null : positionConfigItem.getAdId();
        this.positionType = positionConfigItem == null ? 0 : positionConfigItem.getPositionType();
        this.property = positionConfigItem == null ? 0 : positionConfigItem.getProperty();
        this.adStyle = positionConfigItem == null ? 0 : positionConfigItem.getAdStyle();
        mStatisticsAdBean.setAdPosId(sceneAdId);
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setSourceId(source == null ? null : source.getSourceType());
        mStatisticsAdBean.setAdType(positionConfigItem == null ? 0 : positionConfigItem.getAdType());
        mStatisticsAdBean.setAdStyle(adStyle);
    }

    /**
     * Starts this loader: a bidding loader asks for its bid first, the others load at once.
     */
    public void requestAd() {
        // The start time goes first, because loadFailStat measures the request from it.
        mStatisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        loadAfterInit();
    }

    /**
     * A subclass can run work here before loadAd.
     */
    protected void loadAfterInit() {
        loadAd();
    }

    /**
     * Asks the SDK for the ad. The subclass answers {@link #adListener}, or calls {@link #loadNext()}.
     */
    protected void loadAd() {
    }

    /**
     * Loads after a won bid.
     */
    protected void load() {
        loadAd();
    }

    /**
     * Keeps the token and notice urls for the later win or loss notices, records the price, then
     * loads.
     */
    protected void onS2sBidSuccess(String token, double price, String winNoticeUrl, String lossNoticeUrl) {
        this.bidToken = token;
        this.biddingPrice = price;
        this.rawRatio = price;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        load();
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /**
     * This loader got no ad: the next loader of the position takes over, or, when none is left, the listener
     * learns the failure (after the loader has recorded its reason with {@link #loadFailStat}).
     */
    protected void loadNext() {
        // Dropped after a time-out or destroy, and on any second call.
        if (nextRequested || isTimeOut) {
            return;
        }
        nextRequested = true;
        mStatisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        // The next loader starts on this thread; only the final failure is posted to the main
        // thread.
        if (nextLoader != null) {
            nextLoader.requestAd();
            return;
        }
        mainHandler.post(() -> {
            if (adListener != null) {
                // lastError is the reason loadFailStat or showFailStat last recorded, or null when
                // none was.
                adListener.onAdFailed(lastError);
            }
        });
    }

    protected void loadFailStat(String message) {
        lastError = message;
        mStatisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        // Example: a start at 1000 ms and a finish at 1350 ms give 350 ms. Without requestAd the
        // start is whatever the bean holds.
        mStatisticsAdBean.setAdRequestTake(mStatisticsAdBean.getFinishRequestTime() - mStatisticsAdBean.getStartRequestTime());
        // A bid was won but its load brought no ad.
        if (biddingPrice != null) {
            biddingS2sHadLoadGetNoAD();
        }
    }

    protected void loadFailStat(int code, String message) {
        // Example: code 3 with message "timeout" gives "3 timeout".
        loadFailStat(code + " " + message);
    }

    protected void showFailStat(String message) {
        lastError = message;
        // A failed show turns isShow back to false.
        shown = false;
    }

    public String getLastError() {
        return lastError;
    }

    public void show(Activity activity) {
        // Marked shown before the render, so a showFailStat during doShow can undo it.
        shown = true;
        // Advertiser data is read before the SDK shows the ad.
        setAdvertisersEvent();
        doShow(activity);
    }

    protected abstract void doShow(Activity activity);

    public boolean isShow() {
        return shown;
    }

    public void resume() {
        onResume();
    }

    protected void onResume() {
    }

    public void destroy() {
        // Also marks the loader timed out, so a late SDK answer cannot start the next loader; a
        // pending failure post is dropped.
        isTimeOut = true;
        mainHandler.removeCallbacksAndMessages(null);
        onDestroy();
    }

    protected void onDestroy() {
    }

    /**
     * Stops a loader whose time is up: its late SDK answers are dropped.
     */
    public void timeOut() {
        isTimeOut = true;
    }

    public AdSource getSource() {
        return source;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getPositionType() {
        return positionType;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public BaseNativeAdController<?> getNativeAdData() {
        return nativeAdData;
    }

    /**
     * The price of this ad in yuan: what the SDK or the bid said, else the price the position configures.
     */
    public double getEcpm() {
        // The SDK or bid price comes before the configured waterfall price; 0 when neither exists.
        if (ecpmPrice != null) {
            return ecpmPrice;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getEcpm();
    }

    /**
     * The price in cents, as the platforms' win notices take it.
     */
    protected int getEcpmByProperty() {
        // Example: 0.256 yuan gives 26 cents, rounded and then cut to an int.
        return (int) Math.round(getEcpm() * 100);
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        // A null price leaves the earlier one in place.
        if (price == null) {
            return;
        }
        ecpmPrice = price;
        mStatisticsAdBean.setAdEcpm(price);
        BidRecordManager.getInstance().record(positionType, isBiddingMode(), price);
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_BIDDING;
    }

    protected boolean isBiddingModeS2s() {
        return isBiddingMode();
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceTypeUtils.getAdSourceType(this);
    }

    /**
     * The advertiser data the SDK keeps inside its ad object; subclasses read it by reflection.
     */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected void setAdvertisersEvent() {
        // Reading by reflection may fail on any SDK version; the failure is only recorded with
        // this class's name, and the show goes on.
        try {
            getAdvertisersInformation();
        } catch (Throwable throwable) {
            mStatisticsAdBean.setAdReflectionAbnormalClassName(getClass().getName());
        }
    }

    /**
     * This loader won against {@code second}: the price it pays is the runner-up's, or its own without one.
     */
    protected void biddingECPMWin(AdLoader second) {
        // Example: a runner-up at 8.5 yuan makes winPrice 850 cents, whatever this loader offered.
        winPrice = second != null ? second.getEcpmByProperty() : getEcpmByProperty();
        sendWinNotification();
    }

    protected void biddingECPMLoss(AdLoader winner) {
        winnerLoader = winner;
        // 0 when no winner is known.
        winnerEcpm = winner == null ? 0 : winner.getEcpmByProperty();
        sendLossNotification();
    }

    protected void biddingS2sHadLoadGetNoAD() {
    }

    protected void sendWinNotification() {
        sendWinNotice();
        sendBidUrls();
    }

    protected void sendLossNotification() {
        sendLossNotice();
        sendBiddingTrackers();
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }

    protected void sendBidUrls() {
    }

    protected void sendBiddingTrackers() {
    }

    protected String makeRewardCallbackUserid() {
        return AdCoreContext.getAppId();
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    /**
     * The data the platform hands back to the reward callback: which position and source the reward is for.
     */
    protected String makeRewardCallbackExtraData(boolean withPrice) {
        JSONObject json = new JSONObject();
        try {
            json.put("sceneAdId", sceneAdId);
            json.put("positionId", positionId);
            // A null value removes the key, so without a source the data has no "source" key.
            json.put("source", source == null ? null : source.getSourceType());
            if (withPrice) {
                json.put("ecpm", getEcpm());
            }
        } catch (JSONException ignored) {
            // only string and number values are put
        }
        return json.toString();
    }

    /**
     * Puts the native ad into the caller's container, drawn by the render of the position's style that the
     * params' render factory gives.
     */
    protected void renderNativeView() {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        AdCoreParams coreParams = AdCoreContext.getParams();
        INativeAdRenderFactory factory = coreParams == null ? null : coreParams.getNativeAdRenderFactory();
        // Any of the three missing turns the show into a recorded failure instead of a crash.
        if (container == null || nativeAdData == null || factory == null) {
            showFailStat("no container or render");
            return;
        }
        INativeAdRender render = wrapperRender(
                factory.getNativeAdRender(adStyle, container.getContext(), container, nativeAdData));
        // The container holds only this ad: earlier views are removed.
        container.removeAllViews();
        container.addView(render.getAdContainer());
        render.setNativeDate(nativeAdData);
    }

    /**
     * Shows the native ad as an interstitial: the interaction render of the position's style in a dialog.
     */
    protected void renderNativeInteraction(Activity activity) {
        AdCoreParams coreParams = AdCoreContext.getParams();
        INativeAdRenderFactory factory = coreParams == null ? null : coreParams.getInteractionRenderFactory();
        if (activity == null || nativeAdData == null || factory == null) {
            showFailStat("no activity or render");
            return;
        }
        INativeAdRender render = factory.getNativeAdRender(adStyle, activity, null, nativeAdData);
        // An interaction render goes through its own wrapper, so a subclass can wrap each kind
        // differently.
        render = render instanceof IInteractionAdRender ? wrapperRender((IInteractionAdRender) render) : wrapperRender(render);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(render.getAdContainer());
        View close = render.getCloseBtn();
        if (close != null) {
            // The close button only dismisses; the close is reported from the dismiss listener, so
            // every way out tells the listener once.
            close.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setOnDismissListener(d -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        render.setNativeDate(nativeAdData);
        dialog.show();
    }

    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected void debugToast(String message) {
        // Toasts only when the ad core allows them and a context exists.
        if (AdCoreContext.isToastAllowed() && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
