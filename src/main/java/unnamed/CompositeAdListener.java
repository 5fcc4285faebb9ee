/*
 * Fans each ad event out to an optional primary listener first and then to every non-null entry of
 * a listener list, in list order, skipping the list when it is null. Events that only IAdListener2
 * declares (stimulate failure, extra reward) reach only targets that implement IAdListener2; plain
 * IAdListener targets are passed over. The no-argument show-failure call is turned into an
 * ErrorInfo with code -500 and an empty message and routed through onAdShowFailed(ErrorInfo),
 * which then calls both show-failure variants on each target. Each method compares its elapsed
 * time with a fixed constant and prints only when that constant is exceeded.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.util.List;

public class CompositeAdListener implements IAdListener2 {
    /**
     * Called before the list on every event; may be null, and can be replaced after construction
     * through setPrimaryListener.
     */
    private IAdListener primaryListener;
    /**
     * Stored as the reference the caller passes in, so later changes to the caller's list change
     * who receives events; null entries and a null list are tolerated.
     */
    private final List<IAdListener> listeners;

    /**
     * Replaces the primary target for all events dispatched after this call; passing null leaves
     * only the list receiving events.
     */
    public void setPrimaryListener(IAdListener primaryListener) {
        long time = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Builds a composite with no primary listener, so events go to the list alone.
     */
    public CompositeAdListener(List<IAdListener> listeners) {
        this(null, listeners);
    }

    public CompositeAdListener(IAdListener primaryListener, List<IAdListener> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    /**
     * Same dispatch pattern as the other plain events: primary first, then list entries in
     * iteration order, each null skipped.
     */
    @Override
    public void onAdLoaded() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long now = System.currentTimeMillis();
        // Prints the elapsed milliseconds followed by a decoded suffix, and only when the elapsed
        // time exceeds the constant; the same check closes every method here.
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Passes errorMsg on unchanged, including null, to every target.
     */
    @Override
    public void onAdFailed(String errorMsg) {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(errorMsg);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(errorMsg);
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdShowed() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdShowed();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Builds an ErrorInfo with code -500 and an empty message and delegates to
     * onAdShowFailed(ErrorInfo), so each target receives both show-failure callbacks rather than
     * just the no-argument one.
     */
    @Override
    public void onAdShowFailed() {
        long time = System.currentTimeMillis();
        ErrorInfo info = new ErrorInfo();
        info.setCode(-500);
        info.setMessage("");
        this.onAdShowFailed(info);
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Dispatched with the same primary-then-list order and null checks as onAdLoaded.
     */
    @Override
    public void onSkippedVideo() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onVideoFinish() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onVideoFinish();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onStimulateSuccess() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onStimulateSuccess();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onStimulateSuccess();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Only targets implementing IAdListener2 receive this; a plain IAdListener target gets no
     * notification of the failure.
     */
    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long time = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof IAdListener2) {
            ((IAdListener2) primaryListener).onStimulateFail(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null && listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onStimulateFail(errorInfo);
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onRewardFinish() {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onRewardFinish();
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    listener.onRewardFinish();
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * For each non-null target, the ErrorInfo variant is called first when the target implements
     * IAdListener2, then the no-argument variant is called on every target. For example, a primary
     * that is an IAdListener2 plus one plain IAdListener in the list yields three calls: two on
     * the primary and one on the list entry.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long time = System.currentTimeMillis();
        if (primaryListener != null) {
            if (primaryListener instanceof IAdListener2) {
                ((IAdListener2) primaryListener).onAdShowFailed(errorInfo);
            }
            if (primaryListener != null) {
                primaryListener.onAdShowFailed();
            }
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null) {
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2) listener).onAdShowFailed(errorInfo);
                    }
                    if (listener != null) {
                        listener.onAdShowFailed();
                    }
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Like onStimulateFail, this reaches only IAdListener2 targets; adReward is passed through as
     * given, null included.
     */
    @Override
    public void onAdExtraReward(ExtraRewardInfo adReward) {
        long time = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof IAdListener2) {
            ((IAdListener2) primaryListener).onAdExtraReward(adReward);
        }
        if (listeners != null) {
            for (IAdListener listener : listeners) {
                if (listener != null && listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onAdExtraReward(adReward);
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
