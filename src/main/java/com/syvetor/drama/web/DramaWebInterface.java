/*
 * Exposes DramaProgress history to H5 pages through a DSBridge JavaScript interface: dramaHistory
 * asks the shared DramaDataCenter for items and answers the page with them as a JSON string.
 */
package com.syvetor.drama.web;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.web.WebBridgeModule;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;

import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import unnamed.SingleArgCallback;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class DramaWebInterface implements WebBridgeModule {
    /**
     * The web view needs no setup or teardown here; both lifecycle hooks are empty.
     */
    @Override
    public void onCreate(DWebView view) {

    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    /**
     * 针对H5页面使用的剧历史记录API
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject args, CompletionHandler handler){
        DramaDataCenter dramaDataCenter = DramaDataCenter.Companion.getInstance();
        // The page gets its answer only from inside this callback, through handler.complete.
        dramaDataCenter.loadItemsBySpan(new SingleArgCallback() {
            @Override
            public Object invoke(Object o) {
                // The raw argument is cast to a list of DramaProgress and passed to onResult,
                // which serialises it with fastjson and completes the bridge call; returning null
                // satisfies the Unit return type.
                return onResult((List) o);
            }

            public Unit onResult(List<? extends DramaProgress> e) {
                handler.complete(JSON.toJSONString(e));
                return null;
            }
        });


    }
}
