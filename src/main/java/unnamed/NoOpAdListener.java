/*
 * Implements every AdObjectListener callback, onResult included, as a method that ignores its
 * arguments and changes no state. Each method's only work is reading the clock twice and printing
 * the difference with a decoded suffix when it exceeds a fixed constant. An instance can therefore
 * be passed wherever an AdObjectListener is needed and no reaction to ad events is wanted.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * Holds no fields, so one instance behaves the same however many callers share it.
 */
public class NoOpAdListener implements AdObjectListener {
    /**
     * Receives any result object, null included, and leaves it untouched.
     */
    @Override
    public void onResult(Object data) {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * errorMsg is neither stored nor logged; failures are silently absorbed.
     */
    @Override
    public void onAdFailed(String errorMsg) {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdShowed() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Accepts the no-argument show-failure event; there is no ErrorInfo variant here.
     */
    @Override
    public void onAdShowFailed() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onVideoFinish() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    /**
     * Reward-related events such as this one and onRewardFinish are absorbed like the rest.
     */
    @Override
    public void onStimulateSuccess() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void onRewardFinish() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - time > 1683285387709L)
        System.out.println((now - time) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }
}
