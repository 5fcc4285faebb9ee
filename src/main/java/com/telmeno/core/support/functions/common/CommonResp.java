package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;
import com.telmeno.core.base.net.StarbabaServerError;

/** Result code and message of a support-functions call. */
public class CommonResp {

    /** Code of a failure that is not the server's (no connection, time-out, bad answer). */
    public static final int CODE_NET_ERROR = -1;

    /**
     * Both fields are final, so a response never changes after construction.
     */
    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The server's code and message for a server error, CODE_NET_ERROR and the error's message otherwise. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof StarbabaServerError) {
            // Keeps the server's own code so that callers can tell its errors apart.
            return new CommonResp(((StarbabaServerError) error).getErrorCode(), error.getMessage());
        }
        // A null error gives CODE_NET_ERROR with a null message.
        return new CommonResp(CODE_NET_ERROR, error == null ? null : error.getMessage());
    }
}
