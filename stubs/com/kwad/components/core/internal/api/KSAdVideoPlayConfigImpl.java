// Stand-in for an internal class of the Kuaishou ads SDK, the video options of a feed ad (no video plays here).
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enable) {
    }
}
