/*
 * Configures and manages Android WebViews. Two setup paths apply JavaScript, zoom, cache and
 * content settings, and one of them also routes URL loading and page-finished events to a caller's
 * callback. Views set up by setupWebView are kept in a static list of weak references, so
 * setBlockNetworkImageForAll can toggle image loading across every live view; the class lock
 * guards that list. Other helpers open URLs through intents, post JSON bodies, normalize and
 * encode URLs, run scripts and tear views down. Page lifecycle events reach page script through
 * evaluateJs, which chooses evaluateJavascript or a loadUrl fallback by API level.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.basis.utils.ViewHelper;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Decoded once at class load; encodeUrl returns it when URL encoding throws.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Permissive setup: file access, database and geolocation are on, and the view is registered
     * for global image blocking. context must be non-null because it resolves the database
     * directory. If the view has no settings object, the method returns early and leaves the view
     * only partly configured.
     */
    public static void setupWebView(Context context, DWebView webView, boolean enableCdp) {
        if (webView == null) {
            return;
        }
        // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in the
        // process, not only this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(enableCdp);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates this private app directory if it is absent; the web database files live
        // there.
        String databasePath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setGeolocationEnabled(true);
        // Registering here lets setBlockNetworkImageForAll reach this view;
        // setupWebViewWithCallback does not register its view.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // This takes effect only below API 17; see removeJavascriptInterfaces.
        WebViewUtils.removeJavascriptInterfaces(webView);
        ViewHelper.configure(webView);
        DeviceInfo2.setExtraInfo(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    // Weakly held web views, used to toggle image blocking on all of them at once
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Adds the view once, comparing by identity. While scanning, it collects null or cleared
     * references. If the same view is already present, it returns without adding and without
     * pruning. Example: with [A, cleared, B], registering B returns early and leaves the cleared
     * entry; registering C removes that entry and yields [A, B, C].
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<WeakReference<DWebView>>();
            }
            // Stale entries are collected and removed after the loop because removing from an
            // ArrayList during for-each iteration throws ConcurrentModificationException.
            List<WeakReference<DWebView>> deleteRefs = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    deleteRefs.add(ref);
                    continue;
                }
                if (ref.get() == null) {
                    deleteRefs.add(ref);
                    continue;
                }
                if (ref.get() == webView) {
                    return;
                }
            }
            webViews.removeAll(deleteRefs);
            webViews.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Restricted setup: file, database and geolocation access are off, there is no over-scroll,
     * and a WebViewClient defers to callback. The view is not registered, so
     * setBlockNetworkImageForAll never reaches it. callback may be null, and then the client keeps
     * default behavior.
     */
    public static void setupWebViewWithCallback(DWebView webView, boolean enableCdp, final WebViewCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(enableCdp);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        WebViewUtils.removeJavascriptInterfaces(webView);
        DeviceInfo2.setExtraInfo(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Installed last, so it replaces any client set earlier. It is skipped along with the
        // settings when getSettings returns null.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The callback decides first. Returning true stops the WebView from loading url;
                // otherwise the default decision applies.
                if (callback != null && callback.shouldOverrideLoad(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    // The callback runs before the superclass hook.
                    callback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Hooks for setupWebViewWithCallback. shouldOverrideLoad returns true to cancel a navigation,
     * and onPageLoaded is called when a page finishes.
     */
    public interface WebViewCallback {
        boolean shouldOverrideLoad(WebView webView, String url);

        void onPageLoaded(WebView webView, String url);
    }

    /**
     * Sets blockNetworkImage on every live registered view and prunes cleared references along the
     * way. It does nothing before the first registration.
     */
    public static void setBlockNetworkImageForAll(boolean value) {
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }
            List<WeakReference<DWebView>> deleteRefs = new ArrayList<WeakReference<DWebView>>();
            for (WeakReference<DWebView> ref : webViews) {
                if (ref == null) {
                    deleteRefs.add(ref);
                    continue;
                }
                DWebView webView = ref.get();
                if (webView == null) {
                    deleteRefs.add(ref);
                    continue;
                }
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(value);
                }
            }
            webViews.removeAll(deleteRefs);
        }
    }

    /**
     * Removes three named JavaScript interfaces, but only below API 17 (JELLY_BEAN_MR1); on later
     * releases the call does nothing.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true when the URL was handled outside the WebView; url must be non-null. A URL with
     * either of the two leading prefixes is launched by intent only if it also ends with a given
     * suffix, and true is returned only if that launch did not throw. Otherwise false lets the
     * WebView load it. Any other URL is always consumed: special schemes are dropped, and the rest
     * are launched with failures ignored.
     */
    public static boolean handleUrlIntent(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                }
            }
        } else {
            if (isSpecialScheme(url)) {
                return true;
            }
            // Any other scheme is handed to the system
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
            }
            // Returns true even when no activity could handle the intent, so the WebView never
            // loads these URLs itself.
            return true;
        }
        return false;
    }

    /**
     * Null counts as special. Three prefixes are tested together and a fourth separately; any
     * match makes handleUrlIntent return true without launching anything.
     */
    private static boolean isSpecialScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Puts json under one decoded key next to two decoded keys set to 0, then POSTs the UTF-8
     * bytes of that envelope. If a put fails, the error is printed and the request still goes out
     * with the keys already added.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = param.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // The same URL and body go to the analytics helper after posting.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * From API 15 the view is detached from its parent, cast to ViewGroup. Its children are then
     * cleared and it is destroyed, so it must not be used afterwards.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Runs script only when it has non-whitespace content. Any exception from the view is printed,
     * not thrown.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-null url that contains either of two decoded substrings; null is not
     * treated as invalid.
     */
    public static boolean isInvalidUrl(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * When url starts with one decoded prefix, another decoded prefix is added in front. The URL
     * is then returned as-is if it matches isValidUrl's pattern, otherwise encodeUrl's result is
     * returned. url must be non-null.
     */
    public static String normalizeUrl(String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    public static boolean isValidUrl(String url) {
        // The pattern is compiled on every call from a decoded, trimmed string. matches requires
        // the whole trimmed url to match, not just part of it.
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        Matcher m = p.matcher(url.trim());
        boolean matches = m.matches();
        return matches ? true : matches;
    }

    /**
     * Returns a decoded prefix followed by url, form-encoded by URLEncoder with a decoded charset
     * name. If that charset is unsupported, it returns fallbackUrl.
     */
    public static String encodeUrl(String url) {
        String encodedUrl;
        try {
            encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedUrl = fallbackUrl;
        }
        return encodedUrl;
    }

    /**
     * Steps back one history entry when there is one; true tells the caller the back action was
     * consumed.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The three notify methods and dispatchStateChange each send one decoded event name through
     * evaluateJs.
     */
    public static void notifyPageHidden(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyPageVisible(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyPageDestroyed(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * show chooses between two event names, so one method covers both visibility changes.
     */
    public static void dispatchStateChange(DWebView webView, boolean show) {
        evaluateJs(webView, show ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends eventName to a decoded script prefix; webView must be non-null. From API 19 the
     * script runs through evaluateJavascript with no result callback. Earlier releases lack that
     * call, so the same script is loaded as a URL and also reported to the analytics helper.
     */
    private static void evaluateJs(DWebView webView, String eventName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }
}
