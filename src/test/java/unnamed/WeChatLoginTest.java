package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Without WeChat a sign-in through the hub's auth provider (the one the start registers) ends in the caller's error path. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void loginWithoutWeChatReachesTheCallersErrorPath() {
        // Robolectric installs no other apps, so WeChat is absent here and the provider has to
        // take its not-installed branch.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        ComponentHub.ApiProvider.getInstance().getAuthProvider().authorize(activity, new AdStateListener() {
            public void onStart() {
                events.add("start");
            }

            public void onError(String msg) {
                events.add("error");
            }

            public void onStateChanged(AuthUser user) {
                events.add("signed in");
            }
        });
        // Nothing idles the main looper between authorize and this check, so onError must run
        // exactly once before authorize returns, with neither onStart nor onStateChanged.
        assertEquals("[error]", events.toString());
    }
}
