package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/** The withdraw functions of the server: the withdraw list, the records, and the withdraw itself. */
public class WithdrawNetController extends BaseNetController {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void fetchWithdrawList(String taskId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The list and the records send the same body; only the path differs.
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body("taskId", taskId), listener, errorListener);
    }

    public void fetchWithdrawRecords(String taskId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body("taskId", taskId), listener, errorListener);
    }

    /**
     * envType and wechatId are sent as given. A null wechatId leaves the key out, because org.json
     * removes a key put with null.
     */
    public void submitWithdraw(int envType, String taskId, String wechatId, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        JSONObject body = body("taskId", taskId);
        try {
            body.put("envType", envType);
            body.put("wechatId", wechatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }

    /**
     * The same as submitWithdraw() but without envType.
     */
    public void submitWxWithdraw(String taskId, String wechatId, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        JSONObject body = body("taskId", taskId);
        try {
            body.put("wechatId", wechatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }

    private static JSONObject body(String key, String value) {
        JSONObject body = new JSONObject();
        try {
            // A null value leaves the key out of the body.
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The caller's listeners get the result as it is; nothing is handled here.
        requestBuilder().url(getUrl(path)).json(body).success(listener).fail(errorListener)
                .method(Request.Method.POST).build().request();
    }
}
