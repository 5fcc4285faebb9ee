/*
 * Connects a search screen to stored search history and to drama lookups, and returns every result
 * through view callbacks that check for a null view. History is written and cleared on
 * TaskScheduler's background thread, and it is read through an Observable that runs on the io
 * scheduler and delivers on the Android main thread. Keyword tips and full searches both query
 * DramaDataCenter.loadItemsBySpan and report one event before the lookup and one after it. The two
 * Disposable fields hold the latest history read and the latest tip lookup; onDestroy disposes
 * both and drops the view, so callbacks that arrive later skip it.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DramaEventReporter
import unnamed.DramaStorage
import unnamed.MvpPresenter
import unnamed.SingleArgCallback
import unnamed.TaskScheduler

class SearchPresenter(view: SearchView? = null) : MvpPresenter {
    private var view: SearchView? = view
    /**
     * Holds the latest tip lookup. requestSearchTip disposes it before starting a new one, so a
     * slower result for an earlier keyword is dropped.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Kept only so onDestroy can dispose the history read.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Returns at once and writes later. A loadSearchRecords call made right after this may still
     * read the older list.
     */
    fun saveSearchRecords(list: List<String>) {
        TaskScheduler.runOnBackgroundThread { saveRecordsInBackground(list) }
    }

    private fun saveRecordsInBackground(list: List<String>) {
        DramaStorage.saveRecords(list)
    }

    fun loadSearchRecords() {
        // Each new call overwrites this field with the newest subscription.
        loadDisposable = Observable.create<List<String>> { emitter ->
                queryRecords(emitter)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> deliverRecords(this@SearchPresenter, list) }
    }

    /**
     * Emits one list without completing, so each load gives the subscriber a single onNext.
     */
    private fun queryRecords(emitter: ObservableEmitter<List<String>>) {
        emitter.onNext(DramaStorage.loadRecords())
    }

    /**
     * Reads the view when the result is delivered, not when the load starts, so a result that
     * arrives after onDestroy is dropped.
     */
    private fun deliverRecords(presenter: SearchPresenter, list: List<String>) {
        val v = presenter.view
        v?.searchRecordListCallback(list)
    }

    fun clearSearchRecords() {
        TaskScheduler.runOnBackgroundThread { clearRecordsInBackground() }
    }

    // Clearing stores an empty record list.
    private fun clearRecordsInBackground() {
        DramaStorage.saveRecords(emptyList())
    }

    /**
     * Sends one request with two callbacks that fill the two recommendation lists separately. Each
     * callback reads the view when it fires.
     */
    fun loadRecommendedDramas() {
        DramaDataCenter.instance
            .loadCallbackLists(
                SingleArgCallback<List<DramaProgress>, Unit> { list ->
                    view?.allSeeDramaListCallback(list)
                },
                SingleArgCallback<List<DramaProgress>, Unit> { list ->
                    view?.guestYouLikeDramaListCallback(list)
                }
            )
    }

    fun requestSearchTip(keyword: String) {
        // Disposes the previous lookup even when the new keyword is blank, so stale tips cannot
        // overwrite the emptied list.
        searchDisposable?.dispose()
        // Whitespace-only input counts as blank. It clears the tips without a lookup or an event.
        if (keyword.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
            return
        }
        DramaEventReporter.trackDramaDetail(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // No schedulers are set here, so the lookup starts on the calling thread. Results arrive
        // on whichever thread the data center's callback uses.
        searchDisposable = Observable.create<List<DramaProgress>> { emitter ->
                queryDramaTips(keyword, emitter)
            }
            .subscribe { list -> deliverSearchTip(keyword, this@SearchPresenter, list) }
    }

    /**
     * Turns the callback API into the Observable: each time the callback fires, it emits one
     * onNext.
     */
    private fun queryDramaTips(keyword: String, emitter: ObservableEmitter<List<DramaProgress>>) {
        DramaDataCenter.instance
            .loadItemsBySpan(keyword, SingleArgCallback<List<DramaProgress>, Unit> { list ->
                emitter.onNext(list)
            })
    }

    private fun deliverSearchTip(keyword: String, presenter: SearchPresenter, list: List<DramaProgress>) {
        // The count is reported even when the view has already been dropped.
        DramaEventReporter.trackDramaProgress(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()), list.size)
        val v = presenter.view
        v?.searchDramaTipCallback(list)
    }

    /**
     * No subscription is kept here. Results from overlapping searches reach the view in the order
     * their callbacks fire.
     */
    fun searchDramas(searchKey: String, searchSource: String) {
        if (searchKey.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
            return
        }
        // searchSource is passed to both events, so the caller chooses the source label.
        DramaEventReporter.trackDramaDetail(searchKey, searchSource)
        DramaDataCenter.instance
            .loadItemsBySpan(searchKey, SingleArgCallback<List<DramaProgress>, Unit> { list ->
                DramaEventReporter.trackDramaProgress(searchKey, searchSource, list.size)
                view?.searchDramaResultCallback(list)
            })
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    /**
     * Callbacks already handed to DramaDataCenter still run, but they find the view null.
     */
    override fun onDestroy() {
        loadDisposable?.dispose()
        searchDisposable?.dispose()
        view = null
    }
}
