// Stand-in for DSBridge-Android (wendu.dsbridge.DWebView), served only by JitPack: a WebView through which JavaScript
// calls the Java objects added with addJavascriptObject. JavaScript calls _dsbridge.call("namespace.method",
// '{"data": ..., "_dscbstub": "callbackName"}'); a @JavascriptInterface method (arg, CompletionHandler) answers later
// through the handler, which calls window.callbackName(value); a method (arg) answers at once with {"code":0,"data":value}.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            synchronized (javaScriptObjects) {
                javaScriptObjects.put(namespace == null ? "" : namespace, object);
            }
        }
    }

    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                    && types.length == (async ? 2 : 1) && (!async || types[1] == CompletionHandler.class)) {
                return method;
            }
        }
        return null;
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                int dot = methodName.lastIndexOf('.');
                Object target;
                synchronized (javaScriptObjects) {
                    target = javaScriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                }
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                String callback = args.optString("_dscbstub", null);
                Method async = target == null || callback == null ? null : findMethod(target, name, true);
                Method sync = target == null || async != null ? null : findMethod(target, name, false);
                Method method = async != null ? async : sync;
                if (method == null) {
                    Log.w(TAG, "no JavaScript method " + methodName);
                    return ret.toString();
                }
                Object data = args.opt("data");
                Object arg = method.getParameterTypes()[0].isInstance(data) ? data : null;
                if (async != null) {
                    async.invoke(target, arg, new JsCallback(callback));
                    ret.put("code", 0);
                } else {
                    Object value = sync.invoke(target, arg);
                    ret.put("code", 0);
                    ret.put("data", value == null ? JSONObject.NULL : value);
                }
            } catch (Exception e) {
                Log.e(TAG, "call " + methodName + " failed", e);
            }
            return ret.toString();
        }
    }

    private final class JsCallback implements CompletionHandler {
        private final String callbackName;

        JsCallback(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void complete(String value) {
            send(value, true);
        }

        @Override
        public void setProgressData(String value) {
            send(value, false);
        }

        private void send(String value, boolean last) {
            JSONObject payload = new JSONObject();
            try {
                payload.put("code", 0);
                payload.put("data", value == null ? JSONObject.NULL : value);
            } catch (JSONException ignored) {
            }
            evaluateJavascript("window." + callbackName + "(" + payload + ".data);"
                    + (last ? "delete window." + callbackName + ";" : ""));
        }
    }
}
