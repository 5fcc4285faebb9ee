/*
 * Fetches pages of feed content through the Baidu NativeCPUManager and hands them to an
 * InfoObserver as InfoItem lists. The constructor reads the request config, builds the manager
 * around an anonymous listener, and applies page size, timeout and request parameters; load() then
 * requests the next page and arms a one-shot retry on the main looper. Each result or error
 * callback cancels that pending retry, reports to the observer, and on error rolls pageIndex back
 * so the next load() asks for the same page.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.info.InfoItem;
import com.telmeno.core.contentsdk.base.info.InfoObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EventReporter;

final class NativeCpuFeedLoader {
    /**
     * Stays null when the constructor returns early, which load() checks before requesting.
     */
    private NativeCPUManager cpuManager;
    private Handler mainHandler;
    /**
     * Gates the event report in onAdLoaded: it is sent only while this is true and then cleared,
     * so at most once per instance.
     */
    private boolean loading;
    private int timeoutMillis;
    private int contentType;
    /**
     * Last page number requested; incremented before each request and decremented on error.
     */
    private int pageIndex = 0;

    NativeCpuFeedLoader(Context context, BaiduRequestConfig config, InfoObserver observer) {
        // With no config every field stays unset, including mainHandler and cpuManager, so later
        // load() calls only log.
        if (config == null) {
            ContentLog.debug(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + contentType);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        contentType = config.getChannelId();
        String slotId = config.getSourceId();
        timeoutMillis = config.getLayoutMode();
        // A missing slot id fails during construction, before any load() call, and leaves
        // cpuManager null.
        if (TextUtils.isEmpty(slotId)) {
            if (observer != null) {
                observer.onLoadedContentError(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            ContentLog.errorTagged(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            return;
        }
        loading = true;

        BaiduCpuAdListener adListener = new BaiduCpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long start = System.currentTimeMillis();
                // Drops the retry that load() posted; passing null clears every pending message on
                // this handler, and only that retry runnable is ever posted to it.
                mainHandler.removeCallbacksAndMessages(null);
                ContentLog.debug(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + contentType);
                // An empty page counts as an error but pageIndex is not rolled back, so the next
                // load() moves on to the following page.
                if (list == null || list.isEmpty()) {
                    if (observer != null) {
                        observer.onLoadedContentError(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                    }
                    long now = System.currentTimeMillis();
                    long cost = now - start;
                    if (cost > 1683285391778L) {
                        System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                List<InfoItem> infos = new ArrayList<>();
                // Each item is wrapped and tagged with the config's content config, so downstream
                // items carry the request settings.
                for (IBasicCPUData data : list) {
                    BaiduCpuDataInfo info = new BaiduCpuDataInfo(data);
                    info.setContentConfig(config.getConfig());
                    infos.add(info);
                }
                if (loading) {
                    EventReporter.builder(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).putContentConfig(config.getConfig())
                            .report();
                    loading = false;
                }
                if (observer != null) {
                    observer.onLoadedContent(String.valueOf(contentType), infos);
                }

                long now = System.currentTimeMillis();
                long cost = now - start;
                if (cost > 1683285391778L) {
                    System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(String msg, int code) {
                long start = System.currentTimeMillis();
                mainHandler.removeCallbacksAndMessages(null);
                ContentLog.debug(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + contentType);
                ContentLog.errorTagged(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + code + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + msg);
                if (observer != null) {
                    // Messages containing the marker text are replaced with the localized
                    // network-error string; any other message, even empty, is passed on unchanged.
                    if (!TextUtils.isEmpty(msg) && msg.contains(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}))) {
                        observer.onLoadedContentError(context.getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        observer.onLoadedContentError(msg);
                    }
                }
                // Undoes load()'s increment so the page is requested again: pageIndex 1, error,
                // back to 0, and the next load() asks for page 1.
                pageIndex--;
                long now = System.currentTimeMillis();
                long cost = now - start;
                if (cost > 1683285391778L) {
                    System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long start = System.currentTimeMillis();
                long now = System.currentTimeMillis();
                long cost = now - start;
                if (cost > 1683285391778L) {
                    System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long start = System.currentTimeMillis();
                long now = System.currentTimeMillis();
                long cost = now - start;
                if (cost > 1683285391778L) {
                    System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The manager is created only after the listener exists, and the settings below are
        // applied before any load() can run.
        cpuManager = new NativeCPUManager(context, slotId, adListener);
        cpuManager.setPageSize(config.getThemeId());
        // Same value the retry delay in load() is based on, so the retry fires one second after
        // the request should have timed out.
        cpuManager.setRequestTimeoutMillis(config.getLayoutMode());
        cpuManager.setRequestParameter(config.buildRequest());
        loading = false;
    }

    void load() {
        long start = System.currentTimeMillis();
        if (cpuManager == null) {
            ContentLog.debug(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + contentType);
            long now = System.currentTimeMillis();
            long cost = now - start;
            if (cost > 1683285391778L) {
                System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Pre-increment means the first call on a fresh instance requests page 1.
        cpuManager.loadAd(++pageIndex, contentType, true);
        // Retries the same page if no callback arrives within the request timeout plus one second
        mainHandler.postDelayed(() -> retryLoad(), timeoutMillis + 1000);

        long now = System.currentTimeMillis();
        long cost = now - start;
        if (cost > 1683285391778L) {
            System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only from the runnable load() posts, after its null check, so cpuManager is set here;
     * it posts no new timeout, so each load() gets at most one retry.
     */
    private void retryLoad() {
        long start = System.currentTimeMillis();
        ContentLog.debug(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + contentType);
        // Decrement then pre-increment leaves pageIndex unchanged, re-requesting the page load()
        // just asked for: 3 becomes 2, then 3 again.
        pageIndex--;
        cpuManager.loadAd(++pageIndex, contentType, true);
        long now = System.currentTimeMillis();
        long cost = now - start;
        if (cost > 1683285391778L) {
            System.out.println("" + cost + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }
}
