package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A request to the SDK server: the body is the request data, the SDK's common params travel in one header
 * (the "token" handed to {@link #createRequest}). Sent through the shared Volley queue.
 */
public abstract class BaseNetRequest<SELF, T> {

    /** The header that carries the common params. */
    protected static final String PARAMS_HEADER = "params";

    protected Context mContext;
    protected RequestQueue requestQueue;
    protected String url;
    protected JSONObject requestData;
    protected JSONArray requestArray;
    /**
     * Volley sends this method as POST when there is a body and as GET otherwise.
     */
    protected int method = Request.Method.DEPRECATED_GET_OR_POST;
    protected Response.Listener<T> listener;
    protected Response.Listener<JSONObject> responseListener;
    protected Response.ErrorListener errorListener;
    protected RetryPolicy retryPolicy;
    protected int successCode;
    protected int requestMode;
    protected Object tag;

    @SuppressWarnings("unchecked")
    protected BaseNetRequest(BaseBuilder builder) {
        mContext = builder.context;
        requestQueue = builder.requestQueue;
        url = builder.url;
        requestData = builder.postParams;
        requestArray = builder.postArray;
        method = builder.method;
        // Both fields get the same builder listener; the casts are unchecked, so a listener of
        // another type fails only when a response reaches it.
        listener = (Response.Listener<T>) builder.listener;
        responseListener = (Response.Listener<JSONObject>) builder.listener;
        errorListener = builder.errorListener;
        retryPolicy = builder.retryPolicy;
        successCode = builder.successCode;
        tag = builder.tag;
    }

    /**
     * Leaves url, data and listeners at their defaults.
     */
    protected BaseNetRequest(Context context) {
        mContext = context;
    }

    /**
     * null unless a subclass names its function; getUrl passes it on to NetUtils.buildUrl.
     */
    protected String getFunName() {
        return null;
    }

    protected String getUrl(String path, String query) {
        return NetUtils.buildUrl(NetUtils.getHost(), getFunName(), path, query);
    }

    protected NetRequest.Builder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    /** The body of the request. */
    protected JSONObject getBaseParams() {
        // Hands out requestData itself, not a copy, so changes to it alter the body of the next
        // request.
        return requestData == null ? new JSONObject() : requestData;
    }

    /** The common params as JSON text; with isOverride the request data's values take the place of common ones. */
    protected String buildParams(boolean isOverride) throws JSONException {
        // Starts from the common params; with isOverride a key also in requestData takes the
        // request's value, e.g. a request prdId replaces the common one.
        JSONObject params = CommonRequestParams.build(mContext);
        if (isOverride && requestData != null) {
            Iterator<String> keys = requestData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, requestData.get(key));
            }
        }
        return params.toString();
    }

    /** The Volley request: JSON body, answer parsed as a JSON object, or handed on as text when the request has no body. */
    protected Request<?> createRequest(String token, JSONObject jsonRequest) {
        // A JSON object body wins over the array; as request() passes requestData, the array is
        // sent only when there is no requestData.
        String body = jsonRequest != null ? jsonRequest.toString() : requestArray != null ? requestArray.toString() : null;
        // A request without any body gets the answer as raw text instead of JSON.
        return new BodyRequest(method, url, body, token, body == null, this::deliver, errorListener);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object response) {
        // Without a listener the answer is dropped.
        if (listener != null) {
            ((Response.Listener<Object>) listener).onResponse(response);
        }
    }

    public void request() {
        String token;
        try {
            token = buildParams(false);
        } catch (JSONException e) {
            // If the params cannot be built the request still goes, just without the params
            // header.
            token = null;
        }
        Request<?> request = createRequest(token, requestData);
        // Without a policy of its own the request keeps Volley's default one.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // The tag lets BaseNetController.destroy() cancel the request through cancelAll.
        request.setTag(tag);
        // A queue given to the builder wins over the shared one.
        RequestQueue queue = requestQueue != null ? requestQueue : RequestQueueProvider.getRequestQueue(mContext);
        queue.add(request);
    }

    public void execute() {
        request();
    }

    static class BodyRequest extends JsonRequest<Object> {

        private final String token;
        private final boolean asText;

        BodyRequest(int method, String url, String body, String token, boolean asText,
                    Response.Listener<Object> listener, Response.ErrorListener errorListener) {
            super(method, url, body, listener, errorListener);
            this.token = token;
            this.asText = asText;
        }

        @Override
        public Map<String, String> getHeaders() {
            // A new map on each call; the only header added is the params one, and only when there
            // is a token.
            Map<String, String> headers = new HashMap<>();
            if (token != null) {
                headers.put(PARAMS_HEADER, token);
            }
            return headers;
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                // Charset from the response headers, PROTOCOL_CHARSET when they name none.
                String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                // On a request with a body, an answer that is not a JSON object becomes a
                // ParseError for errorListener.
                Object result = asText ? text : new JSONObject(text);
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException | JSONException e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    public abstract static class BaseBuilder {

        protected Context context;
        protected RequestQueue requestQueue;
        protected String url;
        protected JSONObject postParams;
        protected JSONArray postArray;
        protected int method = Request.Method.DEPRECATED_GET_OR_POST;
        protected Response.Listener<?> listener;
        protected Response.ErrorListener errorListener;
        protected RetryPolicy retryPolicy;
        protected int successCode;
        protected Object tag;

        protected BaseBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public abstract BaseNetRequest build();
    }
}
