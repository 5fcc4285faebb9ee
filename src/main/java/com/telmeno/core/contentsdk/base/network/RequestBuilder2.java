package com.telmeno.core.contentsdk.base.network;

import android.content.Context;

import com.android.volley.Response;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {

    final com.telmeno.core.base.net.NetRequest.Builder httpClient;
    Map<String, String> headers;

    static RequestBuilder2 create(Context context){
        long mStartTime = System.currentTimeMillis();
        RequestBuilder2 mRequestBuilder = new RequestBuilder2(context);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  mRequestBuilder;
    }

    private RequestBuilder2(Context context){
        this.httpClient = com.telmeno.core.base.net.NetRequest.requestBuilder(context);
    }

    public RequestBuilder2 setUrl(String url){
        long mStartTime = System.currentTimeMillis();
        httpClient.url(url);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setJsonBody(JSONObject body){
        long mStartTime = System.currentTimeMillis();
        httpClient.json(body);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setJsonArrayBody(JSONArray body){
        long mStartTime = System.currentTimeMillis();
        httpClient.jsonArray(body);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> l){
        long mStartTime = System.currentTimeMillis();
        httpClient.success(l);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setErrorListener(Response.ErrorListener l){
        long mStartTime = System.currentTimeMillis();
        httpClient.fail(l);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setRetryPolicy(com.android.volley.RetryPolicy policy){
        long mStartTime = System.currentTimeMillis();
        httpClient.retryPolicy(policy);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setMethod(int method){
        long mStartTime = System.currentTimeMillis();
        httpClient.method(method);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 setTimeout(int timeoutMs){
        long mStartTime = System.currentTimeMillis();
        httpClient.timeout(timeoutMs);
        long mEndTime = System.currentTimeMillis();
        long mConsumeTime = mEndTime - mStartTime;
        if (mConsumeTime > 1683285391750L){
            System.out.println(mConsumeTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public RequestBuilder2 addHeader(String header, String value) {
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
