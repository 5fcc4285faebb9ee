/*
 * Loads and shows one splash ad through the SDK's bidding path. getBidToken and loadAd both build
 * their request with createSplashSlot. The render-success callback stores the ad in splashAd,
 * which doShow, getAdObject and the reflection reader use later. doShow therefore does nothing
 * until rendering has succeeded. In icon mode, doShow attaches a SplashClickEye and binds the
 * process-wide ClickEyeManager singleton. The close callback releases that singleton again unless
 * its view is still showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.ClickEyeManager;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 开屏广告加载器 - 穿山甲竞价 SDK
 * <p>
 * 关键流程：
 * 1. loadAd() 中 createSplashSlot() 构建 AdSlot
 * 2. 渲染成功后保存 splashAd 并设置展示、点击、关闭回调
 * 3. doShow() 中把开屏视图显示到 bannerContainer，useIcon=true 时再走 setupClickEye 流程
 * <p>
 * useIcon 标志（配置项 isUseIcon()）决定：
 * - 是否使用点睛效果
 * - AdSlot 是否按容器尺寸自行构建
 * - 关闭时是否释放点睛资源
 */
public class AdType7Loader extends CsjBiddingLoader {
    /**
     * Null until onSplashRenderSuccess runs; it is never cleared afterwards, so it holds the last
     * rendered ad.
     */
    private CSJSplashAd splashAd;

    /** 点睛回调 — 仅在 setupClickEye 流程中使用 */
    private SplashClickEye clickEye;

    /**
     * Assigned only in setupClickEye, so checkClickEyeState skips its icon-mode branch when a
     * close happens before an icon-mode show.
     */
    private ClickEyeManager clickEyeManager;

    /**
     * Fixed at construction; every slot, show and close decision in this class reads this same
     * value.
     */
    private final boolean useIcon;

    public AdType7Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
            IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
        // item is dereferenced here, so it must not be null.
        useIcon = item.isUseIcon();
    }

    // ==================== 核心流程 ====================

    @Override
    protected String getBidToken() {
        // Uses the same slot construction as loadAd, so the token request carries the same size
        // and bidding parameters; the other two arguments go to the SDK unchanged.
        AdSlot slot = createSplashSlot();
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 3);
    }

    @Override
    protected void loadAd() {
        AdSlot slot = createSplashSlot();
        // The trailing 5000 is the load timeout passed to the SDK, and all outcomes arrive through
        // the listener below.
        createAdNative2().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            // Left empty on purpose: onAdLoaded is held back until onSplashRenderSuccess, so
            // callers are told only once a rendered view exists.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The next source is started first, and then the failure is recorded with the
                // error code and message joined into one string.
                loadNext();
                loadFailStat(csjAdError.getCode() + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());

                AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                // Stored before onAdLoaded so that a listener that shows at once finds the ad in
                // place.
                splashAd = csjSplashAd;
                setStatisticsIds(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                //设置下载监听
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // The download listener is attached only for download-type creatives and is
                    // given this loader.
                    csjSplashAd.setDownloadListener(new AdDownloadListener(AdType7Loader.this));
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Close types 1 and 3, and any other value, end in onAdClosed. Types 2 and
                        // 4 report onVideoFinish only, so closeType 4 never produces an onAdClosed
                        // call.
                        AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + closeType);
                        // The click-eye state is logged before the host listener reacts to the
                        // close.
                        checkClickEyeState();
                        if (closeType == 1) {
                            AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (closeType == 3) {
                            AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // The shared manager is released only in icon mode and only while nothing
                        // is showing. If the view is still showing, release is left to
                        // onSplashClickEyeClose or the transition's onReady.
                        boolean isShowing = ClickEyeManager.getInstance().isClickEyeShowing();
                        if (useIcon && !isShowing) {
                            ClickEyeManager.getInstance().release();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is handled exactly like a load failure, moving on to the next
                // source and recording the code and message.
                loadNext();
                loadFailStat(csjAdError.getCode() + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    /**
     * 创建开屏广告的 AdSlot
     * <p>
     * useIcon=true（点睛模式）：
     * - 默认 imageAcceptedSize 为 1080x1920
     * - 有 bannerContainer 时，容器已测量则用其宽高，否则用屏幕宽高
     * <p>
     * useIcon=false（普通模式）：
     * - 使用父类 buildAdSlot()
     */
    private AdSlot createSplashSlot() {
        // Worked cases in icon mode: a measured 720x1280 container gives 720x1280. A container
        // with width or height 0 gives the app screen size. A null container keeps the 1080x1920
        // default.
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // 容器已测量：使用容器实际宽高，保证素材尺寸和容器一致
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    // 容器尚未测量：使用屏幕尺寸
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // withBid is added only when a bid payload exists, so a plain load builds a slot
            // without it.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // The base class's bidding parameters are applied after the size and bid payload and
            // just before the slot is built.
            applyBiddingParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    // ==================== 点睛视图状态检查 ====================

    /**
     * 检查点睛视图是否正常显示
     */
    private void checkClickEyeState() {
        // This only logs and may show a toast. A toast appears only when the core context allows
        // toasts and the click-eye view is not showing.
        if (useIcon && clickEyeManager != null) {
            boolean isShowing = clickEyeManager.isClickEyeShowing();
            String msg = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + isShowing;
            AppLog.warn(null, msg);
            if (AdCoreContext.isToastAllowed() && !isShowing) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLog.debug(null, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== AdObjectLoader 实现 ====================

    @Override
    protected AdSourceType getAdSourceType() {
        // Reports this loader as the splash source type.
        return AdSourceType.SPLASH;
    }

    // ==================== AdViewLoader 实现 ====================

    /**
     * 显示开屏广告
     * <p>
     * 先将开屏视图显示到 bannerContainer；
     * useIcon=true（点睛模式）时再调用 setupClickEye 设置点睛监听
     */
    @Override
    protected void doShow(Activity activity) {
        // If no ad has been rendered, params is null or there is no container, the call returns
        // silently and nothing is reported to the listener.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());

            if (useIcon) {
                //点睛视图
                AppLog.warn(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                // Click-eye setup runs only after the splash view has been placed in the
                // container.
                setupClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                AppLog.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }


        }

    }

    /**
     * 点睛效果 — 设置点睛监听并绑定开屏视图
     *
     * @param activity  宿主 Activity
     * @param splashAd  开屏广告对象
     * @param splashView 开屏广告渲染出来的 view
     */
    private void setupClickEye(Activity activity, CSJSplashAd splashAd, View splashView) {
        // A missing ad or view skips all click-eye wiring, so clickEyeManager stays null.
        if (splashAd == null || splashView == null) {
            return;
        }
        clickEye = new SplashClickEye(activity,
                splashAd,
                params.getBannerContainer(),
                splashView,
                params.isShouldShowTTSplashAnim());
        // The SDK listener is registered before the shared manager is bound to this ad.
        splashAd.setSplashClickEyeListener(clickEye);
        clickEyeManager = ClickEyeManager.getInstance();
        // The manager is bound to the activity's decor view, so activity must be non-null here.
        clickEyeManager.bind(splashAd, splashView, activity.getWindow().getDecorView());

    }

    /**
     * 点睛效果回调
     */
    public static class SplashClickEye implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{});
        /** 持有 Activity 软引用 — 避免内存泄漏 */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        /**
         * When this is false, showClickEye returns without placing anything, so the click-eye view
         * is never shown by this class.
         */
        private boolean showAnim = false;
        private ViewGroup bannerContainer;    // 广告显示的容器
        /** 点睛视图 */
        private View clickEyeView;  // 点睛效果的视图

        public SplashClickEye(Activity activity, CSJSplashAd splashAd, ViewGroup bannerContainer, View clickEyeView, boolean showAnim) {
            // Only a soft reference is kept, so every use of the activity has to check for null
            // first.
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.bannerContainer = bannerContainer;
            this.clickEyeView = clickEyeView;
            this.showAnim = showAnim;
        }

        /**
         * This does nothing once the activity has been collected.
         */
        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            AppLog.debug(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            // The shared manager is marked ready before the transition starts.
            ClickEyeManager.getInstance().setReadyToShow(true);
            // 点睛视图准备好展示时，执行缩放动画
            showClickEye(ad);
        }

        @Override
        public void onSplashClickEyeClick() {
            AppLog.debug(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            AppLog.debug(TAG, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            // On click-eye close the shared manager is released no matter what the showing check
            // returns.
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.isClickEyeShowing();
            clickEyeManager.release();

        }

        /**
         * 点睛图标缩放动画
         *
         * @param ad 开屏广告对象
         */
        private void showClickEye(CSJSplashAd ad) {
            // It returns if the activity has been collected or if the ad or container is missing.
            if (activityRef.get() == null || splashAd == null || bannerContainer == null) {
                // 错误情况直接退出
                return;
            }

            if (showAnim) {
                // 执行缩放动画，结束后在容器中显示点睛视图
                ClickEyeManager.getInstance().playTransition(clickEyeView, bannerContainer,
                        new ClickEyeManager.ClickEyeCallback() {
                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onReady() {
                                // When the transition ends, the click-eye view is shown in the
                                // original container and the shared manager is released; progress
                                // updates are ignored.
                                ad.showSplashClickEyeView(bannerContainer);
                                ClickEyeManager.getInstance().release();
                            }
                        });
            }
        }
    }

    /**
     * Reads a named field declared on splashAd's superclass, then calls a no-argument method on
     * its value and casts the result to JSONObject. It throws if splashAd is null, if either
     * member is absent or if the result is not a JSONObject.
     */
    protected JSONObject getRawJsonObject() throws Throwable {
        Field field = splashAd.getClass().getSuperclass()
                .getDeclaredField(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(splashAd);
        JSONObject jsonObject = (JSONObject) object.getClass()
                .getDeclaredMethod(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).invoke(object);
        return jsonObject;
    }

    @Override
    protected Object getAdObject() {
        // Returns null before the first render success.
        return splashAd;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {

        // Any reflection failure from getRawJsonObject is passed straight up to the caller.
        return getRawJsonObject();
    }

}
