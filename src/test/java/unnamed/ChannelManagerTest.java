package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The channel is the one the build wrote into the app's meta-data (under its hidden key); a value that is not a
 * channel number gives the default channel. The blocked and restricted channel names are hidden, so a channel read
 * from the app is never among them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both static caches are cleared; otherwise a channel read by an earlier test would be
        // returned without reading meta-data.
        ChannelManager.channel = null;
        ChannelReader.channel = null;
    }

    private void setMetaDataChannel(String value) {
        Bundle metaData = new Bundle();
        metaData.putString("", value);
        // Changes the installed package's own application info, so a later meta-data read returns
        // this bundle.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    @Test
    public void channelComesFromMetaData() {
        // An all-digit value is taken as the channel.
        setMetaDataChannel("14023");

        assertEquals("14023", ChannelManager.getChannel(app));
        assertFalse(ChannelGate.isBlockedChannel(app));
    }

    @Test
    public void channelThatIsNoNumberGivesTheDefaultChannel() {
        // Not a number, so the default code is returned instead.
        setMetaDataChannel("store");

        assertEquals(String.valueOf(ConfigConstants.ConfigDefaults.DEFAULT_CODE), ChannelManager.getChannel(app));
    }
}
