/*
 * Captures the arguments of one coin operation tied to an ad, so that
 * CoinManager.requestOperateCoinWithAd can run later on whatever thread or executor calls run. The
 * constructor stores each argument in a public final field. run forwards them unchanged and in the
 * same order, so it can be repeated with identical input.
 */
package unnamed;

import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;

public final class CoinOperationRunnable implements Runnable {
    public final CoinManager coinManager;
    public final String userId;
    public final int coinType;
    public final Double amount;
    public final String remark;
    public final double ratio;
    public final String adTag;
    public final String adSource;
    public final String adSlot;
    public final String adSubId;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinOperationRunnable(
            CoinManager coinManager, String userId, int coinType, Double amount, String remark, double ratio,
            String adTag, String adSource, String adSlot, String adSubId,
            CallBackErrorListener errorListener, CallBackListener listener) {
        this.coinManager = coinManager;
        this.userId = userId;
        this.coinType = coinType;
        this.amount = amount;
        this.remark = remark;
        this.ratio = ratio;
        this.adTag = adTag;
        this.adSource = adSource;
        this.adSlot = adSlot;
        this.adSubId = adSubId;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    /**
     * Nothing is sent at construction; the request happens only here, and each call to run issues
     * it again.
     */
    @Override
    public final void run() {
        coinManager.requestOperateCoinWithAd(userId, coinType, amount, remark, ratio, adTag, adSource,
                adSlot, adSubId, errorListener, listener);
    }
}
