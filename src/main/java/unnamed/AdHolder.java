/*
 * Wraps one AdWorker for a single ad position and fans every worker event out to an optional,
 * replaceable outer listener and then to any number of added listeners. The constructor builds the
 * forwarding listener and hands it to the worker, so all events reach callers through it. Loading
 * either goes straight to the worker through load, or through enablePush or disablePush. Those two
 * submit the holder to the shared AdPreloader and load only when the preloader answers false. The
 * pushEnabled flag they set decides which branch the preloader takes for this holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdHolder {

    /**
     * Extra listeners, notified after outerListener in the order they were added. The
     * copy-on-write list lets a callback add a listener without disturbing the loop in progress,
     * which runs over the snapshot taken when it began.
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<>();
    private final AdWorker adWorker;
    /**
     * Read by AdPreloader on its own thread to choose the push branch; only enablePush and
     * disablePush change it.
     */
    private boolean pushEnabled = false;
    /**
     * At most one at a time: setOuterListener replaces it, and each event goes to it before any
     * added listener.
     */
    private IAdListener2 outerListener;

    /**
     * Uses default worker parameters and no outer listener.
     */
    public AdHolder(Context context, SceneAdRequest sceneAdRequest) {
        this(context, sceneAdRequest, new AdWorkerParams(), null);
    }

    public AdHolder(Context context, SceneAdRequest sceneAdRequest, AdWorkerParams workerParams) {
        this(context, sceneAdRequest, workerParams, null);
    }

    public AdHolder(Context context, SceneAdRequest sceneAdRequest, AdWorkerParams workerParams, IAdListener2 iAdListener2) {
        this.outerListener = iAdListener2;
        // Each callback reads the adWorker field when it fires, not when this object is built,
        // because the field is assigned only after this listener exists.
        IAdListener2 innerListener = new IAdListener2() {

            @Override
            public void onAdLoaded() {
                // Logs a line that includes the position id before forwarding the load result.
                LogUtils.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (outerListener != null) {
                    outerListener.onAdLoaded();
                }
                for (IAdListener l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (outerListener != null) {
                    outerListener.onAdFailed(s);
                }
                for (IAdListener l : listeners) {
                    l.onAdFailed(s);
                }
            }

            @Override
            public void onAdClicked() {
                if (outerListener != null) {
                    outerListener.onAdClicked();
                }
                for (IAdListener l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdShowed() {
                if (outerListener != null) {
                    outerListener.onAdShowed();
                }
                for (IAdListener l : listeners) {
                    l.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                if (outerListener != null) {
                    outerListener.onAdShowFailed(errorInfo);
                }
                for (IAdListener2 l : listeners) {
                    l.onAdShowFailed(errorInfo);
                }
            }

            @Override
            public void onAdClosed() {
                if (outerListener != null) {
                    outerListener.onAdClosed();
                }
                for (IAdListener l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (outerListener != null) {
                    outerListener.onSkippedVideo();
                }
                for (IAdListener l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {
                if (outerListener != null) {
                    outerListener.onVideoFinish();
                }
                for (IAdListener l : listeners) {
                    l.onVideoFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (outerListener != null) {
                    outerListener.onStimulateSuccess();
                }
                for (IAdListener l : listeners) {
                    l.onStimulateSuccess();
                }
            }

            @Override
            public void onRewardFinish() {
                if (outerListener != null) {
                    outerListener.onRewardFinish();
                }
                for (IAdListener l : listeners) {
                    l.onRewardFinish();
                }
            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onStimulateFail(ErrorInfo errorInfo) {
                if (outerListener != null) {
                    outerListener.onStimulateFail(errorInfo);
                }
                for (IAdListener2 l : listeners) {
                    l.onStimulateFail(errorInfo);
                }
            }

            @Override
            public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraRewardInfo reward) {
                if (outerListener != null) {
                    outerListener.onAdExtraReward(reward);
                }
                for (IAdListener2 l : listeners) {
                    l.onAdExtraReward(reward);
                }
            }
        };
        // The worker is the only holder of innerListener, so listeners hear about this ad only
        // through events this worker raises.
        adWorker = new AdWorker(context, sceneAdRequest, workerParams, innerListener);
    }

    /**
     * There is no matching removal; AdPreloader adds one listener through this for each load it
     * takes charge of.
     */
    public void addListener(IAdListener2 listener) {
        listeners.add(listener);
    }

    public void setOuterListener(IAdListener2 listener) {
        this.outerListener = listener;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * The position id doubles as the key AdPreloader groups holders by; an empty id makes the
     * preloader answer false, so the holder then loads on its own.
     */
    public String getAdKey() {
        return adWorker.getPositionId();
    }

    public void load() {
        adWorker.load();
    }

    /**
     * Marks this holder as a push loader and asks the preloader whether to load. True means
     * another load for this position already covers it. False means this holder must load, which
     * is handed to TaskScheduler rather than called inside the callback, since the callback runs
     * on the preloader's single worker thread.
     */
    public void enablePush() {
        pushEnabled = true;
        LogUtils.log(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdPreloader.getInstance().submitLoad(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isCached) {
                // isCached always arrives from AdPreloader as a literal true or false, so the
                // unboxing here does not meet null.
                if (isCached) {
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TaskScheduler.schedule(adWorker::load);
                }
            }
        });
    }

    /**
     * Same flow as enablePush, but with the flag cleared the preloader takes the plain branch. It
     * may queue this holder behind a pending push load and answer true, after which that load's
     * listener calls load on this holder. Otherwise it records the position as loading and answers
     * false.
     */
    public void disablePush() {
        pushEnabled = false;
        LogUtils.log(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdPreloader.getInstance().submitLoad(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isCached) {
                if (isCached) {
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    LogUtils.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            adWorker.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    TaskScheduler.schedule(adWorker::load);
                }
            }
        });
    }

    public AdWorkerParams getWorkerParams() {
        return adWorker.getAdWorkerParams();
    }

    public void show(Activity activity) {
        adWorker.show(activity);
    }

    public void resumeAd() {
        adWorker.resume();
    }

    public void trackGetAd() {
        adWorker.trackMGet();
    }

    public void trackPrepareAd() {
        adWorker.trackMPrepare();
    }

    /**
     * Returns whichever loader the worker reports as having succeeded.
     */
    public AdLoader getLoader() {
        return adWorker.getSucceedLoader();
    }

    public void cleanAd() {
        adWorker.destroy();
    }

    public BaseNativeAdController<?> getAdData() {
        return adWorker.getNativeAdData();
    }

}
