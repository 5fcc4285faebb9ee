package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A reward-video load through the Baidu, CSJ, GDT and Kuaishou factories reaches the SDK stand-in and reports loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoriesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private final AdTimingListener listener = new AdTimingListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String s1) {
            events.add("failed");
        }
    };

    /**
     * The ad id is fixed. The type is what each factory chooses its loader by, so every test
     * passes its own.
     */
    private PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(adType);
        return item;
    }

    private void assertLoads(AdLoader loader) {
        loader.requestAd();
        // The loaded callback is posted to the main looper, so it runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        // "[loaded]" means exactly one loaded event and no failure.
        assertEquals("[loaded]", events.toString());
    }

    @Test
    public void baidu() {
        assertLoads(BaiduAdLoaderFactory.createLoader(app, new AdSource(""), item(4), listener, new AdWorkerParams(), "pos"));
    }

    @Test
    public void csj() {
        assertLoads(CsjAdLoaderFactory.createAdLoader(app, new AdSource(""), item(4), listener, new AdWorkerParams(), "pos"));
    }

    @Test
    public void gdt() {
        assertLoads(GdtAdLoaderFactory.createAdLoader(app, new AdSource(""), item(12), listener, new AdWorkerParams(), "pos"));
    }

    @Test
    public void kuaishou() {
        assertLoads(KsAdLoaderFactory.createLoader(app, new AdSource(""), item(1), listener, new AdWorkerParams(), "pos"));
    }
}
