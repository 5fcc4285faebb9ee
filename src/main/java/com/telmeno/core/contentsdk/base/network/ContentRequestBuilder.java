/*
 * Collects the settings for one HTTP request by forwarding each setter call to a
 * NetRequest.Builder obtained from the Context given to create(), while keeping request headers in
 * its own map. Every setter returns this same instance, so a caller chains create(), any number of
 * setters, and then build(). build() passes the builder itself, with its package-private
 * httpClient and headers fields, to the ParsedJsonRequest constructor. Because the constructor is
 * private, create() is the only way to get an instance, and each call to it starts a fresh
 * NetRequest.Builder.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;

import com.android.volley.Response;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentRequestBuilder {

    /**
     * Delegate that receives every setter's value; it is final, so all setters on one instance
     * change the same underlying builder in place.
     */
    final com.telmeno.core.base.net.NetRequest.Builder httpClient;
    /**
     * Stays null until addHeader() is first called, so build() may pass a null map when no header
     * was added.
     */
    Map<String, String> headers;

    /**
     * Package-private factory that wraps the private constructor; each call returns a new,
     * independent builder.
     */
    static ContentRequestBuilder create(Context context){
        long mStartTime = System.currentTimeMillis();
        ContentRequestBuilder mRequestBuilder = new ContentRequestBuilder(context);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  mRequestBuilder;
    }

    private ContentRequestBuilder(Context context){
        this.httpClient = com.telmeno.core.base.net.NetRequest.requestBuilder(context);
    }

    /**
     * The URL is forwarded unchanged; calling this again simply repeats the url() call on the same
     * delegate.
     */
    public ContentRequestBuilder setUrl(String url){
        long mStartTime = System.currentTimeMillis();
        httpClient.url(url);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * Sets a JSONObject body through json(); setJsonArrayBody() uses the separate jsonArray() call
     * on the same delegate.
     */
    public ContentRequestBuilder setJsonBody(JSONObject body){
        long mStartTime = System.currentTimeMillis();
        httpClient.json(body);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public ContentRequestBuilder setJsonArrayBody(JSONArray body){
        long mStartTime = System.currentTimeMillis();
        httpClient.jsonArray(body);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * The listener is typed for JSONObject responses and is handed straight to success() on the
     * delegate.
     */
    public ContentRequestBuilder setSuccessListener(Response.Listener<JSONObject> l){
        long mStartTime = System.currentTimeMillis();
        httpClient.success(l);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * Forwarded to fail(); the listener receives Volley's error type.
     */
    public ContentRequestBuilder setErrorListener(Response.ErrorListener l){
        long mStartTime = System.currentTimeMillis();
        httpClient.fail(l);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * The Volley RetryPolicy object is passed through to retryPolicy() as given.
     */
    public ContentRequestBuilder setRetryPolicy(com.android.volley.RetryPolicy policy){
        long mStartTime = System.currentTimeMillis();
        httpClient.retryPolicy(policy);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * The int is passed straight through to method() with no range check here.
     */
    public ContentRequestBuilder setMethod(int method){
        long mStartTime = System.currentTimeMillis();
        httpClient.method(method);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * The timeout value, in milliseconds as the parameter name says, goes to timeout() without
     * validation.
     */
    public ContentRequestBuilder setTimeout(int timeoutMs){
        long mStartTime = System.currentTimeMillis();
        httpClient.timeout(timeoutMs);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * Headers are kept locally, not forwarded, and the map is created on first use; a repeated
     * header name replaces its earlier value, since HashMap.put overwrites.
     */
    public ContentRequestBuilder addHeader(String header, String value) {
        long mStartTime = System.currentTimeMillis();
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put(header, value);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * T is chosen by the caller's type context; each call constructs a new ParsedJsonRequest from
     * this same builder and its current fields.
     */
    public <T> ParsedJsonRequest<T> build(){
        long mStartTime = System.currentTimeMillis();
        ParsedJsonRequest<T> mParsedJsonRequest = new ParsedJsonRequest<T>(this);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  mParsedJsonRequest;
    }


}
