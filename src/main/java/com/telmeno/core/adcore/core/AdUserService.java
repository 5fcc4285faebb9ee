package com.telmeno.core.adcore.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.services.IUserService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's user: the server signs the device in by its request head (no account needed) and the answer is kept
 * on the device, with the time of the first sign-in (when the user was attributed) and whether WeChat or Alipay was
 * bound through the ad core ({@link AdCoreContext#loginWx}, {@link AdCoreContext#loginAli}).
 */
final class AdUserService extends BaseNetController implements IUserService {

    private static final String PREFS = "telmeno_ad_user";
    private static final String KEY_USER = "user";
    private static final String KEY_ATTRIBUTION_TIME = "attribution_time";
    private static final String KEY_WX_BOUND = "wx_bound";
    private static final String KEY_ALI_BOUND = "ali_bound";

    private final SharedPreferences prefs;
    private WxUserLoginResult user;

    AdUserService(Context context) {
        super(context);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Restores the last saved sign-in. Falling back to an empty user means getUserInfo never
        // returns null.
        WxUserLoginResult saved = getWxUserInfo();
        user = saved != null ? saved : new WxUserLoginResult();
    }

    /** The ad core's one user: the signed-in one, or an empty one before the first sign-in. */
    WxUserLoginResult getUserInfo() {
        return user;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        String saved = prefs.getString(KEY_USER, null);
        // Null until the first successful sign-in has been saved.
        return saved == null ? null : JSON.parseObject(saved, WxUserLoginResult.class);
    }

    @Override
    public boolean hasBindWxInfo() {
        return prefs.getBoolean(KEY_WX_BOUND, false);
    }

    @Override
    public boolean hasBindAliInfo() {
        return prefs.getBoolean(KEY_ALI_BOUND, false);
    }

    /**
     * These flags are only ever set to true here and never cleared.
     */
    void onWxBound() {
        prefs.edit().putBoolean(KEY_WX_BOUND, true).apply();
    }

    void onAliBound() {
        prefs.edit().putBoolean(KEY_ALI_BOUND, true).apply();
    }

    @Override
    public long getUserAttributionTime() {
        // Stays 0 until the first successful sign-in.
        return prefs.getLong(KEY_ATTRIBUTION_TIME, 0L);
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        requestBuilder()
                .url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .json(new JSONObject())
                .method(Request.Method.POST)
                .success((Response.Listener<JSONObject>) response -> {
                    // The in-memory user and the saved JSON are both replaced on every successful
                    // sign-in.
                    user = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                    SharedPreferences.Editor editor = prefs.edit().putString(KEY_USER, response.toString());
                    // The time is written only on the first success, so later sign-ins keep the
                    // original attribution time.
                    if (!prefs.contains(KEY_ATTRIBUTION_TIME)) {
                        editor.putLong(KEY_ATTRIBUTION_TIME, System.currentTimeMillis());
                    }
                    // apply() writes to disk in the background. The listener still sees the
                    // updated in-memory user.
                    editor.apply();
                    listener.onResponse(user);
                })
                .fail(errorListener)
                .build()
                .request();
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder()
                .url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .json(body)
                .method(Request.Method.POST)
                .success(listener)
                .fail(errorListener)
                .build()
                .request();
    }
}
