package com.syvetor.basis.componentprovider.account;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The signed-in user: started at app start, asked for its token and id, and for the user info on the server.
 */
public interface IUserService {
    void init();

    String getToken();

    String getUserId();

    /**
     * Answers through Volley's listener types: the JSON reply, or the error.
     */
    void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
