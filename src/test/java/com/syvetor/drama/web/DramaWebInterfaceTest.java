package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.DramaServer;
import com.syvetor.drama.router.DramaWebBusinessService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.CompletionHandler;

/** The H5 module the web business service gives answers dramaHistory with the watch history as JSON. */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    @Test
    public void dramaHistoryAnswersWatchHistory() throws Exception {
        // Only drama 102 is in the watch record, so the history has one entry, joined to that
        // drama's title. Drama 101 must be left out.
        DramaServer server = new DramaServer("{\"userMode\":\"0\",\"viewDramaDetails\":[{\"id\":\"102\",\"lastViewNo\":3}],"
                + "\"configInfo\":{}}").drama(101, "First", "love", 20).drama(102, "Second", "city", 30);
        try {
            DramaWebInterface web = (DramaWebInterface) new DramaWebBusinessService().getJavaScriptInterfaceModule();
            String[] answer = new String[1];
            // The answer comes back later through complete. setProgressData is not expected here.
            web.dramaHistory(new JSONObject(), new CompletionHandler() {
                @Override public void complete(String value) { answer[0] = value; }

                @Override public void setProgressData(String value) { }
            });
            DramaServer.waitFor(() -> answer[0] != null);
            JSONArray history = new JSONArray(answer[0]);
            assertEquals(1, history.length());
            assertEquals("Second", history.getJSONObject(0).getJSONObject("gzdpDrama").getString("title"));
            assertEquals(3, history.getJSONObject(0).getInt("lastViewNo"));
        } finally {
            // Stopped even when an assertion fails, so the server never outlives the test.
            server.stop();
        }
    }
}
