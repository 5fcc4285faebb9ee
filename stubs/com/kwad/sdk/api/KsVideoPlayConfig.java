// Stand-in for the Kuaishou ads SDK's KsVideoPlayConfig, the options of a full-screen video (no video plays here).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    /**
     * Options are dropped.
     */
    public void setVideoSoundEnable(boolean enable) {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
