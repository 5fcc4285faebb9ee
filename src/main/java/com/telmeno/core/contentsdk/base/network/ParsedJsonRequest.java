/*
 * Adapts OkHttpJsonRequest to typed results. It owns one such request and registers itself as both
 * of that request's listeners. Outcomes are handed on to listeners through ThreadHelper tasks. A
 * success goes to the raw JSON listener captured from the superclass, and also, through the
 * optional ResponseParser, to the typed listener. An error is wrapped once and sent to the raw and
 * caller error listeners. Params building is forwarded to the inner request, so both objects
 * report the same values. ensureLoggedIn may hold back execute until a login completes, while
 * execute and cancel simply forward.
 */
package com.telmeno.core.contentsdk.base.network;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.contentsdk.base.ContentLog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThreadHelper;

public final class ParsedJsonRequest<T> extends BaseNetRequest implements Response.ErrorListener, Response.Listener {

    /**
     * Does the network work. It is created in the constructor and never replaced, so execute and
     * cancel always act on the same instance.
     */
    private final OkHttpJsonRequest request;

    /**
     * Copied once from the superclass field in the constructor, so later changes to that field are
     * not seen here. When null, raw delivery is skipped.
     */
    private final Response.Listener<JSONObject> rawListener;

    /**
     * Copied once from the superclass field in the same way; when null, it is skipped in
     * onErrorResponse.
     */
    private final Response.ErrorListener rawErrorListener;
    /**
     * Without a parser, the typed listener is never called, even when one is set.
     */
    private ResponseParser<T, JSONObject> parser;
    private Response.Listener<T> listener;
    /**
     * Set by setErrorListener and called after rawErrorListener within the same task.
     */
    private Response.ErrorListener callerErrorListener;
    /**
     * Holds the string returned by the most recent buildParams call.
     */
    private String lastParams;

    /**
     * The inner request gets the same config, so its params and header match this object's.
     * Registering this object as both of its listeners makes onResponse and onErrorResponse the
     * only ways results reach callers.
     */
    protected ParsedJsonRequest(ContentRequestBuilder config) {
        super(config.httpClient);
        request = new OkHttpJsonRequest(config);
        this.rawListener = super.responseListener;
        this.rawErrorListener = super.errorListener;
        request.setResponseListener(this);
        request.setErrorListener(this);
    }

    /**
     * Delegates to the inner request, so the result includes its config.headers merge; a copy is
     * kept in lastParams.
     */
    @Override
    protected String buildParams(boolean isOverride) throws JSONException {
        long startTime = System.currentTimeMillis();
        lastParams = request.buildParams(isOverride);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastParams;
    }

    /**
     * Forwarded so that what callers read here and the body the inner request sends come from the
     * same object.
     */
    @Override
    protected JSONObject getBaseParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result = request.getBaseParams();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        deliverResponse((JSONObject) response);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the caller's thread, which is the OkHttp callback thread when the inner request is
     * the caller. Only the listener calls move to ThreadHelper tasks.
     */
    public void deliverResponse(final JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (rawListener != null) {
            ThreadHelper.submit(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    rawListener.onResponse(response);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1683285391748L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Parsing runs here, before any submit, and may receive null. An exception from parse
        // reaches the caller of deliverResponse, and the typed listener is then never called,
        // though raw delivery was already submitted.
        if (parser != null) {
            final T t = parser.parse(response);
            if (listener != null) {
                ThreadHelper.submit(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        listener.onResponse(t);
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1683285391748L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Wrapped once on the calling thread, so both listeners receive the same object.
        final VolleyError wrapped = NetworkErrors.wrapVolleyError(error);
        // Both listeners run in one task, raw first; a null listener is skipped.
        ThreadHelper.submit(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (rawErrorListener != null) {
                    rawErrorListener.onErrorResponse(wrapped);
                }
                if (callerErrorListener != null) {
                    callerErrorListener.onErrorResponse(wrapped);
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1683285391748L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Package-private, so only code in this package can attach a parser; returns this for
     * chaining.
     */
    ParsedJsonRequest<T> setParser(ResponseParser<T, JSONObject> parser) {
        long startTime = System.currentTimeMillis();
        this.parser = parser;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ParsedJsonRequest<T> setListener(Response.Listener<T> listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Returns a wildcard type, so chaining after this call loses T.
     */
    public ParsedJsonRequest<?> setErrorListener(Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.callerErrorListener = errorListener;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    // Logs in through the ad head first when no user id is known, then sends the request
    public final void ensureLoggedIn() {
        long startTime = System.currentTimeMillis();
        IUserService userService;
        // If the user service cannot be obtained, the failure is only logged. The method then
        // returns without sending the request or notifying any listener.
        try {
            userService = ServiceManager.getService(IUserService.class);
        } catch (Exception e) {
            ContentLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1683285391749L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WxUserLoginResult res = userService.getWxUserInfo();
        // A null login result and a null or empty user id are treated the same way: both trigger a
        // login.
        if (TextUtils.isEmpty(res == null ? null : res.getUserId())) {
            userService.loginByAdHead(new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    long startTime = System.currentTimeMillis();
                    onLoginResult((WxUserLoginResult) response);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1683285391749L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The login result is not inspected, so any successful login callback sends the
                // request. Here execute resolves to the enclosing ParsedJsonRequest's method.
                public void onLoginResult(WxUserLoginResult result) {
                    long startTime = System.currentTimeMillis();
                    execute();
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1683285391749L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    // A login failure reaches the same wrapped-error path as a request failure,
                    // and the request is not sent.
                    ParsedJsonRequest.this.onErrorResponse(error);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1683285391749L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A known user id sends the request at once, with no login round trip.
            execute();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void execute() {
        long startTime = System.currentTimeMillis();
        request.execute();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the inner request, which clears its listeners, so later results no longer reach
     * this object. Tasks already submitted to ThreadHelper still run. A login still pending from
     * ensureLoggedIn will call execute afterwards, and that result goes nowhere.
     */
    public final void cancel() {
        long startTime = System.currentTimeMillis();
        request.cancel();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391749L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
