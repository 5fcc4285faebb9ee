package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * Listens to the app download a CSJ ad starts, for the loader that showed the ad.
 */
public class AdDownloadListener implements TTAppDownloadListener {

    private final AdLoader adLoader;

    /**
     * Keeps the loader so download events can be tied to the ad it showed.
     */
    public AdDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
