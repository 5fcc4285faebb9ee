package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.DramaServer;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.view.SearchFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DramaStorage;

/**
 * Search, as the search screen drives it: a saved keyword is in the history when the screen opens again, clearing
 * empties it; a keyword finds the dramas whose title holds it, one with no match finds none, a blank one searches
 * nothing. (The screen itself stops at its first hidden colour: Color.parseColor("") throws.)
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest implements SearchView {
    private DramaServer server;
    private List<String> records;
    private List<DramaProgress> results;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void keepsHistoryAndFindsByTitle() throws Exception {
        server = new DramaServer("{\"configInfo\":{}}").drama(101, "Harbour Lights", "city", 20).drama(102, "Love", "love", 9);
        SearchPresenter presenter = new SearchPresenter(this);
        presenter.saveSearchRecords(Collections.singletonList("Harbour"));
        DramaServer.waitFor(() -> !DramaStorage.INSTANCE.loadRecords().isEmpty());
        new SearchPresenter(this).loadSearchRecords();
        DramaServer.waitFor(() -> records != null);
        assertEquals(Collections.singletonList("Harbour"), records);

        presenter.clearSearchRecords();
        DramaServer.waitFor(() -> DramaStorage.INSTANCE.loadRecords().isEmpty());

        presenter.searchDramas("Harbour", "");
        DramaServer.waitFor(() -> results != null);
        assertEquals(1, results.size());
        assertEquals("Harbour Lights", results.get(0).drama.title);
        results = null;
        presenter.searchDramas("Nowhere", "");
        DramaServer.waitFor(() -> results != null);
        assertEquals(0, results.size());
        results = null;
        presenter.searchDramas(" ", "");
        assertEquals(Collections.emptyList(), results);

        // the history view keeps the ten newest, also for a search made before the records it was given are laid out
        SearchFlowLayout history = new SearchFlowLayout(RuntimeEnvironment.getApplication());
        history.setTags(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
        assertTrue(history.addTag("Harbour"));
        assertEquals(Arrays.asList("Harbour", "1", "2", "3", "4", "5", "6", "7", "8", "9"), history.getTags());
    }

    @Override public void searchRecordListCallback(List<String> list) { records = list; }

    @Override public void guestYouLikeDramaListCallback(List<? extends DramaProgress> list) { }

    @Override public void allSeeDramaListCallback(List<? extends DramaProgress> list) { }

    @Override public void searchDramaTipCallback(List<? extends DramaProgress> list) { }

    @Override public void searchDramaResultCallback(List<? extends DramaProgress> list) { results = (List<DramaProgress>) list; }
}
