/*
 * Sends a protobuf message over Volley and turns the server's protobuf envelope into a typed
 * message for the caller. A caller gets a Builder from create, which fixes the response prototype
 * and request queue; the caller adds a request message and the inherited settings, then builds a
 * ProtoNetRequest. When createRequest is called, it wraps the state in the nested
 * ProtobufVolleyRequest, which sends the message as the body and the token as a header, and keeps
 * the raw response bytes. On delivery it reads the envelope and either builds a message of the
 * prototype's type or turns a nonzero code or a parse failure into an error. Both outcomes come
 * back through the outer deliverResponse or deliverError, which log them and forward them to the
 * listeners inherited from the base class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtoNetRequest<T extends Message> extends BaseNetRequest<ProtoNetRequest<T>, T> {

    /**
     * Message serialized as the HTTP body; may be null, in which case the request is sent without
     * a body.
     */
    private final com.google.protobuf.Message requestMessage;
    /**
     * Instance used only for its type: its newBuilderForType creates the builder that the
     * envelope's data payload is merged into.
     */
    private final T responsePrototype;

    /**
     * Entry point for callers: pairs the context's shared RequestQueue from RequestQueueProvider
     * with the response prototype, so every request built from this Builder decodes into T.
     */
    public static <T extends Message> Builder<T> create(Context context, T responsePrototype) {
        long startTime = System.currentTimeMillis();
        Builder<T> result = new Builder<T>(context, RequestQueueProvider.getRequestQueue(context)).setResponsePrototype(responsePrototype);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1683285390121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the request message and prototype from the builder after the base constructor has
     * copied the common settings, and sets the inherited requestMode to 0 whatever the builder
     * held.
     */
    protected ProtoNetRequest(Builder<T> builder) {
        super(builder);
        requestMessage = builder.requestMessage;
        responsePrototype = builder.responsePrototype;
        requestMode = 0;
    }

    /**
     * Builds the Volley request that actually goes on the wire; the token is captured by both
     * listeners, so it reaches the header and the outer log lines unchanged.
     */
    @Override
    protected Request<?> createRequest(String token, JSONObject jsonRequest) {
        long startTime = System.currentTimeMillis();
        // 回调的处理，会调到这里的集中响应统一处理
        final Object _this = this;
        // The inner request calls these listeners, which hand the result back to this outer object
        // so logging and the caller's listeners are handled in one place; the raw cast is needed
        // because _this is held as Object.
        Response.Listener<Message> delegateSuccessListener = new Response.Listener<Message>() {
            @Override
            public void onResponse(Message response) {
                ((ProtoNetRequest) _this).deliverResponse(token, response);
            }
        };
        Response.ErrorListener delegateErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((ProtoNetRequest) _this).deliverError(token, error);
            }
        };

        // 生成真正请求的对象
        ProtobufVolleyRequest<T> request = new ProtobufVolleyRequest(method, url, token,
                this.requestMessage, responsePrototype, delegateSuccessListener, delegateErrorListener);
        // A caller-set policy wins; otherwise the default is a 30000 ms timeout with one retry and
        // a backoff multiplier of 1.0, so the retry's timeout grows to 30000 + 30000 × 1.0 = 60000
        // ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        }

        // Verbose trace of the outgoing call (method, url, body and token), written only when
        // logging is enabled so the JSON printing costs nothing otherwise.
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Inherited requestData is logged when present; otherwise the protobuf message is
            // printed as JSON, or an empty string when there is none.
            if (requestData != null) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString());
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1683285390121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Receives the already decoded message from the inner request's success listener, logs the
     * request alongside the response as JSON, then hands it on to the caller's listener.
     */
    private void deliverResponse(String token, Message response) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? JsonFormat.printToString(response) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no success listener set, the response is logged and then dropped.
        if (listener != null) {
            listener.onResponse((T) response);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1683285390121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives server, parse and network errors alike from the inner request, logs them with the
     * request details and the error's message, then forwards them to the caller's error listener
     * if one is set.
     */
    private void deliverError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1683285390121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * protobuf格式的网络请求类
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {

        /**
         * Same value Volley uses for Request.Method.GET.
         */
        public static final int METHOD_GET = 0;
        private final Response.Listener<T> successListener;
        private final String token;
        /**
         * Serialized lazily in getBody, so changes to a mutable message before sending would be
         * sent; a built Message is immutable.
         */
        private final MessageLite body;
        private final Object lock = new Object();
        private final T responsePrototype;

        /**
         * Volley keeps the error listener itself, so its deliverError reaches the outer object;
         * the success listener is kept here because delivery of typed messages is done by hand.
         */
        public ProtobufVolleyRequest(int method, String url, String token, MessageLite body, T responsePrototype, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.body = body;
            this.successListener = listener;
            this.responsePrototype = responsePrototype;
        }

        /**
         * Returns the content type produced by StringDecoder; it is rebuilt on each call and takes
         * no input from the request.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String
                    result =
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390120L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A non-empty token yields a fresh map holding that single header, which replaces rather
         * than extends the headers the superclass would give.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // TextUtils.isEmpty treats both null and "" as no token, and in that case the
            // superclass's headers are used.
            if (!TextUtils.isEmpty(token)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), token);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1683285390121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }

            Map<String,String> result = super.getHeaders();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Volley calls this to get the request payload; a null body means no payload is written.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (this.body != null) {
                byte[] result = this.body.toByteArray();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1683285390121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Runs on Volley's worker thread and does no protobuf parsing; it only passes the raw
         * bytes along with cache headers parsed from the response, so envelope errors surface
         * later in deliverResponse.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]>
                        result =
                        Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1683285390121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                // Any failure while parsing the cache headers becomes a ParseError, which Volley
                // routes to the error listener.
                Response<byte[]> result = Response.error(new ParseError(e));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1683285390121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return result;
            }
        }

        /**
         * 解析protobuf响应：成功时回调监听器，否则分发错误
         */
        @Override
        protected void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
                // Every response is wrapped in a NetProtobuf.Response envelope: code 0 means
                // success and the payload sits in data, while any other code carries a message in
                // msg.
                try {
                    NetProtobuf.Response respProtoc = NetProtobuf.Response.parseFrom(response);
                    AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + JsonFormat.printToString(respProtoc));

                    // Only code 0 counts as success; for example code 0 with a payload builds a T,
                    // while code 1001 with msg "x" becomes an error with code 1001 and message
                    // "x".
                    if (respProtoc.getCode() == 0) {
                        if (this.successListener != null) {
                            Response.Listener<T> currentListener;
                            synchronized (lock) {
                                currentListener = successListener;
                            }
                            // Merges the data bytes into a fresh builder of the prototype's type;
                            // bytes that do not parse as that type throw
                            // InvalidProtocolBufferException and take the ParseError path below.
                            currentListener.onResponse((T) responsePrototype.newBuilderForType().mergeFrom(respProtoc.getData()).build());
                        }
                    } else {
                        // A nonzero code is reported as a server error carrying the code and
                        // message, sent through Volley's deliverError to the outer deliverError.
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(respProtoc.getCode());
                        error.setMessage(respProtoc.getMsg());
                        this.deliverError(error);
                    }
                } catch (InvalidProtocolBufferException e) {
                    if (AppLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    // Envelope or payload bytes that are not valid protobuf become a ParseError,
                    // and copying the stack trace keeps the original failure point visible in
                    // logs.
                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    this.deliverError(error);
                }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the protobuf-specific parts, the request message and the response prototype, to the
     * common settings kept by BaseBuilder.
     */
    public static class Builder<T extends Message> extends BaseNetRequest.BaseBuilder {

        /**
         * Optional; left null, the request has no body.
         */
        private com.google.protobuf.Message requestMessage;
        private T responsePrototype;

        private Builder(Context context, RequestQueue mRequestQueue) {
            super(context, mRequestQueue);
        }

        /**
         * Accepts any Message type, since the request type need not match the response type T.
         */
        public <M extends Message> Builder<T> setRequestMessage(M requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390120L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private so that only create sets the prototype, which ties each Builder to one response
         * type.
         */
        private Builder<T> setResponsePrototype(T prototype) {
            long startTime = System.currentTimeMillis();
            this.responsePrototype = prototype;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390120L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Satisfies the base builder's contract with the base return type; build2 gives the same
         * object typed as ProtoNetRequest<T>.
         */
        @Override
        public BaseNetRequest build() {
            long startTime = System.currentTimeMillis();
            ProtoNetRequest<T> result = build2();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390120L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Checks the inherited settings before construction: a missing url throws
         * IllegalArgumentException, and missing postParams default to an empty JSONObject.
         */
        public ProtoNetRequest<T> build2() {
            long startTime = System.currentTimeMillis();
            // Filled in before the constructor runs, so the base class never sees null post
            // parameters.
            if (postParams == null) {
                postParams = new JSONObject();
            }

            // Fails at build time rather than at send time when no url has been set.
            if (url == null) {
                IllegalArgumentException
                        result =
                        new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1683285390120L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw result;
            }

            // The constructor reads this builder's fields, so any setter called after build2 has
            // no effect on the returned request.
            ProtoNetRequest<T> result = new ProtoNetRequest<T>(this);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1683285390120L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
