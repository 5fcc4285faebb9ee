package com.syvetor.basis.componentprovider.web;

import wendu.dsbridge.DWebView;

/**
 * A JavaScript interface module added to a web page; its @JavascriptInterface methods are what the page calls.
 */
public interface WebBridgeModule {
    /**
     * Both calls are given the DWebView the module is added to.
     */
    void onCreate(DWebView webView);

    void onDestroy(DWebView webView);
}
