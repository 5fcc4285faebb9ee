package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/**
 * A native render shown as an interstitial, with a countdown before it may be closed.
 */
public interface IInteractionAdRender extends INativeAdRender {

    TextView getCountdownTV();

    /**
     * Shows the seconds left before the interstitial may be closed.
     */
    void renderCountdownTime(int leftSeconds);
}
