package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/** An error that the server answered with: its error code and message. */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    /**
     * This is kept apart from VolleyError's own message. getMessage returns null until setMessage
     * is called.
     */
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
