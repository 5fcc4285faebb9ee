package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Without WeChat the payment is not started, and the caller's callback hears so (code 3). */
@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {

    @Test
    public void payWithoutWeChatReachesTheCallersFailurePath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Pair<Integer, String>> results = new ArrayList<>();
        WxPayHelper.payWithWechat(activity, new WxPayInfo(), results::add);
        // Exactly one result is expected, and it must arrive before payWithWechat returns, because
        // nothing idles the looper.
        assertEquals(1, results.size());
        // The cast unboxes first, so the call binds to assertEquals(long, long).
        assertEquals(PayEvent.PayCode.UNKNOWN, (int) results.get(0).first);
    }
}
