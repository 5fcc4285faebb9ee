package com.syvetor.syhsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.syh.ICacheComponent;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.basis.utils.AppContextHolder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The syh service of this app: its tasks load and show ads through the ad core. {@link #create} hands out the one task
 * of a position (so a later request for the position refreshes the same ad), {@link #createTask} a new one each time;
 * the loaded ads of cache requests are the valid caches.
 */
public class SyhService implements ISyhService, ICacheComponent {

    /**
     * Keyed by position. Tasks from createTask are never kept here, so they never count as valid
     * caches.
     */
    private final Map<String, SyhAdTask> tasks = new ConcurrentHashMap<>();

    static Context appContext() {
        return AppContextHolder.getContext();
    }

    /**
     * The ad position a request is for: its position id, else its url, else its cache key.
     */
    private static String positionOf(RequestConfig config) {
        if (!TextUtils.isEmpty(config.getPosId())) {
            return config.getPosId();
        }
        if (!TextUtils.isEmpty(config.getUrl())) {
            return config.getUrl();
        }
        // A request with none of the three maps to "", so all such requests share one task.
        return config.getCacheKey() == null ? "" : config.getCacheKey();
    }

    @Override
    public SyhTask create(RequestConfig config) {
        String position = positionOf(config);
        SyhAdTask task = tasks.get(position);
        // The first request of a position keeps its config; a later one only replaces the
        // callback, and a null callback leaves the old one in place.
        if (task == null) {
            task = new SyhAdTask(config, position);
            tasks.put(position, task);
        } else if (config.getCallback() != null) {
            task.setCallback(config.getCallback());
        }
        return task;
    }

    @Override
    public SyhTask createTask(RequestConfig config) {
        return new SyhAdTask(config, positionOf(config));
    }

    /**
     * Opens the app's launch Activity.
     */
    @Override
    public void launch(Activity activity) {
        AdCoreParams params = AdCoreContext.getParams();
        // Does nothing unless the ad core has been given params with a launch Activity.
        if (params != null && params.getActivityClass() != null) {
            activity.startActivity(new Intent(activity, params.getActivityClass()));
        }
    }

    @Override
    public Collection<ValidCache> getValidCaches(String cacheKey, int max) {
        List<ValidCache> caches = new ArrayList<>();
        for (SyhAdTask task : tasks.values()) {
            RequestConfig config = task.getRequestConfig();
            // max counts only the caches added; with a max of 0 or less the result is empty.
            if (caches.size() < max && config.isCacheEnabled() && TextUtils.equals(cacheKey, config.getCacheKey())
                    && task.isReady()) {
                // Example: position "p1" after its third loaded ad gives the id "p1#3".
                caches.add(new ValidCache(task.getPosition() + "#" + task.getLoadCount(),
                        task.getWorker().getSucceedLoader().getEcpm(), task.getPosition(), task.getWorker().getAdInfo()));
            }
        }
        return caches;
    }
}
