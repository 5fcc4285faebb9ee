/*
 * Sends a JSON POST through OkHttp and reports the outcome to the Volley-style listeners held in
 * BaseNetRequest. execute builds the request and enqueues it on the client from
 * HttpClientProvider. The body comes from getBaseParams. One header carries buildParams(false)
 * merged with the config.headers entries. The callback routes a response to handleResponse and a
 * failure to deliverError. handleResponse unwraps the server envelope: a code equal to successCode
 * sends an inner object to responseListener, and any other code becomes a StarbabaServerError.
 * Every error path ends in deliverError, which drops the error while no error listener is set, and
 * cancel clears both listeners.
 */
package com.telmeno.core.contentsdk.base.network;

import android.text.TextUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.utils.ByteUtils;
import com.telmeno.core.contentsdk.base.ContentLog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class OkHttpJsonRequest extends BaseNetRequest {

    /**
     * Read in buildParams for its headers map; its httpClient is used only to construct the
     * superclass.
     */
    private ContentRequestBuilder config;

    /**
     * The call from the latest execute. Each execute overwrites it, so cancel can reach only the
     * most recent call.
     */
    private Call call;

    OkHttpJsonRequest(final ContentRequestBuilder config) {
        super(config.httpClient);
        this.config = config;
    }

    /**
     * Writes the superclass field that handleResponse reads; ParsedJsonRequest registers itself
     * here from its constructor.
     */
    void setResponseListener(Listener<JSONObject> responseListener) {
        long startTime = System.currentTimeMillis();
        super.responseListener = responseListener;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error counterpart: deliverError reads this field and does nothing while it is null.
     */
    void setErrorListener(ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        super.errorListener = errorListener;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public so that ParsedJsonRequest can call it on its wrapped instance, since BaseNetRequest
     * lives in another package. The result is the base JSON string with config.headers merged in.
     */
    @Override
    public String buildParams(boolean isOverride) throws JSONException {
        long startTime = System.currentTimeMillis();
        String rawJson = super.buildParams(isOverride);
        Map<String, String> headers = config.headers;
        // With nothing to merge into, or nothing to merge, the base string is returned unchanged,
        // including a null or empty one.
        if (TextUtils.isEmpty(rawJson) || headers == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1683285391747L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rawJson;
        }
        // Adds the configured entries that the base params do not already contain
        JSONObject json = new JSONObject(rawJson);
        // Keys already in the params win: base params holding a=1 with headers {a=2, b=3} give an
        // object holding a=1 and b=3.
        for (String key : headers.keySet()) {
            if (!json.has(key)) {
                json.put(key, headers.get(key));
            }
        }
        String result = json.toString();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates unchanged. It is public for the same reason as buildParams, because
     * ParsedJsonRequest forwards its own getBaseParams here.
     */
    @Override
    public JSONObject getBaseParams() {
        long startTime = System.currentTimeMillis();
        JSONObject params = super.getBaseParams();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Uses HttpClientProvider.getClient() rather than the client handed to the superclass. Body
     * and headers are built at this moment, so they reflect the params as of this call. The method
     * returns at once, and results arrive on OkHttp's callback thread.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        call = HttpClientProvider.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            // Transport failures such as timeouts go straight to deliverError without a cancel
            // check. After cancel the error listener is null, so the error is dropped there.
            @Override
            public void onFailure(Call call, IOException ioException) {
                long startTime = System.currentTimeMillis();
                deliverError(ioException);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1683285391747L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                // A response that arrives after cancel is discarded without reading its body.
                if (call.isCanceled()) {
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1683285391747L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                handleResponse(response);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1683285391747L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels and clears only a call that is still live, but always clears both listeners. A later
     * execute still sends a request, yet nothing here sets the listeners again, so its result
     * reaches no one.
     */
    public final void cancel() {
        long startTime = System.currentTimeMillis();
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        responseListener = null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the whole body into one string and parses it as a JSON envelope. Read and parse
     * failures go to deliverError just like transport errors.
     */
    private void handleResponse(final Response response) {
        long startTime = System.currentTimeMillis();
        ResponseBody body = response.body();
        // Response.body() may be null in OkHttp; that case is reported as an error instead of
        // being dereferenced.
        if (body == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1683285391747L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            String data = ByteUtils.bytesToString(body.bytes());
            JSONObject json = new JSONObject(data);
            // optInt gives 0 when the field is missing or not numeric, so such a payload is judged
            // by comparing 0 with successCode.
            int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                // optJSONObject gives null when the field is absent or not an object, so the
                // success listener can receive null.
                JSONObject resp = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (responseListener != null) {
                    responseListener.onResponse(resp);
                }
            } else {
                // optString gives an empty string when the message is missing. The server's code
                // and message reach the listener inside StarbabaServerError.
                String msg = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StarbabaServerError serverError = new StarbabaServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(msg);
                deliverError(serverError);
            }
        } catch (JSONException | IOException e) {
            deliverError(e);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the exception through NetworkErrors.convertException; a null conversion result is
     * not passed on.
     */
    private void deliverError(Exception e) {
        long startTime = System.currentTimeMillis();
        if (errorListener == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1683285391747L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        VolleyError volleyError = NetworkErrors.convertException(e);
        if (volleyError != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POSTs to the inherited url. buildBody and buildHeaders each call back into the overridden
     * params methods.
     */
    private Request buildRequest() {
        long startTime = System.currentTimeMillis();
        Request request = new Request.Builder().url(url)
                .post(buildBody()).headers(buildHeaders()).build();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    // The serialized params travel as a single header; an empty header set is used when there are none
    private Headers buildHeaders() {
        long startTime = System.currentTimeMillis();
        String params = null;
        try {
            params = buildParams(false);
        } catch (JSONException e) {
            ContentLog.debugThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // A JSONException leaves params null. Like an empty string, that falls through to the
        // empty header set, and the request is still sent.
        if (params != null && !params.isEmpty()) {
            // addUnsafeNonAscii lets the JSON value keep non-ASCII characters that
            // Headers.Builder.add would reject.
            Headers headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), params).build();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1683285391747L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Headers headers = Headers.of();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    private RequestBody buildBody() {
        long startTime = System.currentTimeMillis();
        // The body holds the base params alone; the config.headers entries reach the server only
        // inside the header from buildHeaders.
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), getBaseParams().toString());
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1683285391747L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
