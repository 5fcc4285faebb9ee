/*
 * Sends signed, encoded JSON POST requests through a shared OkHttp client and reports the outcome
 * through Volley-style listeners. post builds a signed header from common parameters, wraps and
 * encodes the body, and enqueues the call. The callbacks run on OkHttp's thread and decode the
 * response. Each outcome (success, server error code, missing body, exception, network failure) is
 * handed to the UI thread, where it is logged and then delivered. Every method also times itself
 * and prints only past a fixed threshold, without affecting the result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequester {
    /**
     * Tag used for every verbose log line written by logResponse and logFailure.
     */
    protected static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by getClient and then shared by every request, so all calls reuse its
     * connection pool and event listener.
     */
    private static OkHttpClient httpClient;

    public static OkHttpClient getClient() {
        long startTime=System.currentTimeMillis();   //获取开始时间

        // The first call builds the client with a 30 second connect timeout, the timing event
        // listener factory and retry on connection failure. Later calls return that same instance.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.createFactory())
                    .retryOnConnectionFailure(true)
                    .build();
        }

        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390120L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return httpClient;
    }

    /**
     * Returns at once. The outcome arrives later on the UI thread through listener or
     * errorListener, and either may be null to ignore that outcome. A null jsonRequest sends no
     * body, so the request keeps OkHttp's default GET method.
     */
    public static void post(Context context, final String url, final JSONObject jsonRequest, final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();   //获取开始时间

        // 1. Create headers
        JSONObject headerObj = com.telmeno.core.base.net.CommonRequestParams.build(context);
        // The client timestamp is added before signing, so the signature covers it. The signature
        // is added afterwards, so it is not part of what was signed. A JSONException skips the
        // remaining steps and the header goes out as built so far.
        try {
            headerObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis()); // use client time
            final String signature = EncodeUtils.sign(headerObj);
            headerObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (final JSONException e) {}
        // Captured once as a string so the callbacks can log exactly the header that was sent.
        final String headerJson = headerObj.toString();

        Headers.Builder headers = new Headers.Builder();
        // The whole header JSON travels as a single header value. addUnsafeNonAscii lets it carry
        // non-ASCII characters that OkHttp's usual header check would reject.
        headers.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);

        // 2. Create request
        Request.Builder requestBuilder = new Request.Builder()
                .url(url).headers(headers.build());
        if (jsonRequest != null) {
            // The caller's object is nested under a single key in an outer object. That outer
            // object is what EncodeUtils.encodeBody encodes as the body.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),EncodeUtils.encodeBody( jsonObject.toString())));
        }
        Request request = requestBuilder.build();

        // enqueue runs the call asynchronously. Both callbacks below run on an OkHttp worker
        // thread, which is why each delivery is posted to the UI thread.
        getClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        long startTime=System.currentTimeMillis();   //获取开始时间

                        if (errorListener != null) {
                            ThreadUtils2.runOnUiThread(() -> deliverFailure(call, e, errorListener));
                        }

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    private void deliverFailure(
                            final Call call, final IOException e, com.android.volley.Response.ErrorListener errorListener
                    ) {
                        long startTime=System.currentTimeMillis();   //获取开始时间
                        logFailure(call, headerJson, jsonRequest, e);
                        // Only the message of the IOException reaches the listener, wrapped in a
                        // plain VolleyError.
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onResponse(final Call call, final Response response) {
                        long startTime=System.currentTimeMillis();   //获取开始时间

                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // body.string reads the whole body into memory before
                                // EncodeUtils.decodeResponse turns it back into JSON text.
                                // Failures of either step land in the catch below.
                                JSONObject jsonObject = new JSONObject(EncodeUtils.decodeResponse(body.string()));
                                // optInt returns 0 when the key is missing or not numeric, so a
                                // response without an error code is treated as success.
                                int error_code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (error_code == 0) {
                                    if (listener != null) {
                                        ThreadUtils2.runOnUiThread(() -> deliverSuccess(call,  jsonObject, listener));
                                    }
                                } else {
                                    String error_msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // A non-zero code becomes a StarbabaServerError carrying that
                                    // code and the message field. The message is empty if the
                                    // field is absent.
                                    StarbabaServerError error = new StarbabaServerError();
                                    error.setErrorCode(error_code);
                                    error.setMessage(error_msg);

                                    if (errorListener != null) {
                                        ThreadUtils2.runOnUiThread(() -> deliverServerError(call, jsonObject, errorListener, error));
                                    }
                                }
                            } else {
                                // A missing body is reported as a ParseError that wraps a
                                // NullPointerException. The stack trace is copied so the
                                // VolleyError points here.
                                NullPointerException error = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                VolleyError volleyError = new ParseError(error);
                                volleyError.setStackTrace(error.getStackTrace());
                                if (errorListener != null) {
                                    ThreadUtils2.runOnUiThread(() -> deliverNullResponse(call, error, errorListener, volleyError));
                                }
                            }
                        } catch (final Exception e) {
                            if (AppLog.isEnabled()) {
                                e.printStackTrace();
                            }
                            VolleyError volleyError = new ParseError(e);
                            volleyError.setStackTrace(e.getStackTrace());
                            if (errorListener != null) {
                                ThreadUtils2.runOnUiThread(() -> deliverException(call, e, errorListener, volleyError));
                            }
                        }

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Logs the full decoded response, then hands the listener only the nested
                    // object under one key. optJSONObject gives null when that key is absent or
                    // not an object.
                    private void deliverSuccess(final Call call, final JSONObject jsonObject, com.android.volley.Response.Listener<JSONObject> listener) {
                        long startTime=System.currentTimeMillis();   //获取开始时间

                        logResponse(call, headerJson, jsonRequest, jsonObject);
                        listener.onResponse(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Logs the full response before delivering the error, so the server's reply is
                    // visible alongside the code.
                    private void deliverServerError(final Call call, final JSONObject jsonObject,
                                                    com.android.volley.Response.ErrorListener errorListener, StarbabaServerError error) {
                        long startTime=System.currentTimeMillis();   //获取开始时间

                        logResponse(call, headerJson, jsonRequest, jsonObject);
                        errorListener.onErrorResponse(error);

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Logs through logFailure, because there is no response JSON to show.
                    private void deliverNullResponse(final Call call, final NullPointerException error,
                                                     com.android.volley.Response.ErrorListener errorListener, VolleyError volleyError) {
                        long startTime=System.currentTimeMillis();   //获取开始时间

                        logFailure(call, headerJson, jsonRequest, error);
                        errorListener.onErrorResponse(volleyError);

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    // Logs the exception message with the request details, then delivers the
                    // prepared ParseError.
                    private void deliverException(final Call call, final Exception e,
                                                  com.android.volley.Response.ErrorListener errorListener, VolleyError volleyError) {
                        long startTime=System.currentTimeMillis();   //获取开始时间

                        logFailure(call, headerJson, jsonRequest, e);
                        errorListener.onErrorResponse(volleyError);

                        long endTime=System.currentTimeMillis(); //获取结束时间
                        if((endTime-startTime)>1683285390119L){
                            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                });

        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390120L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes nothing unless AppLog is enabled. It then logs, between two marker lines, the method,
     * URL, original request JSON (empty when none was sent), header JSON and decoded response.
     */
    private static void logResponse(final Call call, final String headerJson, final JSONObject jsonRequest, final JSONObject jsonObject) {

        long startTime=System.currentTimeMillis();   //获取开始时间

        if (AppLog.isEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());

            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonRequest == null ? "" : jsonRequest.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());

            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390120L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same layout as logResponse, except that the exception message takes the place of the
     * response JSON.
     */
    private static void logFailure(final Call call, final String headerJson, final JSONObject jsonRequest, final Exception e) {

        long startTime=System.currentTimeMillis();   //获取开始时间

        if (AppLog.isEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonRequest == null ? "" : jsonRequest.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);

            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime=System.currentTimeMillis(); //获取结束时间
        if((endTime-startTime)>1683285390120L){
            System.out.println(endTime-startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

}
