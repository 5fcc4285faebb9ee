package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.VolleyError;
import com.telmeno.core.base.net.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A request that the server refuses reaches the caller's error listener, not its success listener. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    @Test
    public void serverErrorReachesErrorListener() throws Exception {
        // Every request gets a 500.
        try (LocalServer server = new LocalServer(500, "{}")) {
            AtomicReference<JSONObject> success = new AtomicReference<>();
            AtomicReference<VolleyError> failure = new AtomicReference<>();
            new ApiRequester(RuntimeEnvironment.getApplication()).fetchDetail("7", success::set, failure::set);
            // Volley delivers off the test thread, so wait for the failure.
            LocalServer.await(() -> failure.get() != null);
            // The status taken from networkResponse shows the error came from the server, not from
            // a connection failure.
            assertEquals(500, failure.get().networkResponse.statusCode);
            assertNull(success.get());
            // One body means the refused request was sent once and not retried.
            assertEquals(1, server.bodies.size());
        }
    }
}
