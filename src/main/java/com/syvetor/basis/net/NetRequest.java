package com.syvetor.basis.net;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.utils.ByteCompressor;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A JSON request to the app's server: POST with a body, GET without. An encrypted request sends its body
 * compressed and Base64-coded (as the app's encrypted payloads are). A failed answer reaches the error
 * listener with the server's message.
 */
public class NetRequest extends JsonObjectRequest {

    private boolean encrypted;

    public NetRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // A null body selects GET and any body selects POST, so an empty object still sends "{}".
        super(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public String getBodyContentType() {
        // The encrypted body is Base64 text, not JSON, and the content type says so.
        return encrypted ? "text/plain; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        byte[] body = super.getBody();
        if (!encrypted || body == null) {
            return body;
        }
        // Compressed first, then Base64-coded without line breaks, so the body is one line of
        // text.
        return Base64.encode(ByteCompressor.compress(body, 3), Base64.NO_WRAP);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        // Every network error passes through ServerMessageError, so errorListener sees the
        // server's message.
        return ServerMessageError.from(error);
    }

    /** A failed answer that carries the server's message (its "msg"/"message" field, or the body text). */
    public static class ServerMessageError extends VolleyError {

        private final String serverMessage;

        ServerMessageError(NetworkResponse response, String serverMessage) {
            super(response);
            this.serverMessage = serverMessage;
        }

        @Override
        public String getMessage() {
            return serverMessage;
        }

        static VolleyError from(VolleyError error) {
            NetworkResponse response = error.networkResponse;
            // Without a response body there is no message to read, so the original error is passed
            // on.
            if (response == null || response.data == null || response.data.length == 0) {
                return error;
            }
            return new ServerMessageError(response, messageOf(new String(response.data, StandardCharsets.UTF_8)));
        }

        static String messageOf(String body) {
            try {
                JSONObject json = new JSONObject(body);
                // "msg" wins over "message", and the whole body is used if neither is present. For
                // example, {"message":"x"} gives "x".
                return json.optString("msg", json.optString("message", body));
            } catch (Exception e) {
                // A body that isn't a JSON object is used as it is.
                return body;
            }
        }
    }
}
