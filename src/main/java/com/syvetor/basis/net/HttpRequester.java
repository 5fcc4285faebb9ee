package com.syvetor.basis.net;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * JSON requests over OkHttp, answered on the main thread through Volley's listener types.
 */
public class HttpRequester {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads; every listener call is posted here so callers get it
     * on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Call request(String url, JSONObject body, final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener) {
        // Always a POST. body must not be null, because its toString is sent.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> errorListener.onErrorResponse(new VolleyError(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // bytes() reads and closes the body, so this path needs no other close.
                byte[] data = response.body().bytes();
                if (!response.isSuccessful()) {
                    // A non-2xx answer goes to errorListener with the server's message, as a
                    // failed NetRequest does.
                    VolleyError error = NetRequest.ServerMessageError.from(new VolleyError(
                            new NetworkResponse(response.code(), data, false, 0, Collections.emptyList())));
                    MAIN.post(() -> errorListener.onErrorResponse(error));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(new String(data, "UTF-8"));
                    MAIN.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    MAIN.post(() -> errorListener.onErrorResponse(new VolleyError(e)));
                }
            }
        });
        return call;
    }

    /** A GET whose answer nobody waits for. */
    public static void get(String url) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Closed to release the connection, since nobody reads the body.
                response.close();
            }
        });
    }
}
