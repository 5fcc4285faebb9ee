/*
 * Groups the integer error codes for network failures, all in the range -11110005 to -11110001,
 * with two strings that StringDecoder builds once when the interface is initialized.
 */
package com.telmeno.core.contentsdk.base.network;

import com.syvetor.vipgift.StringDecoder;

public interface NetworkConstants {
    /**
     * NetworkErrors.convertException attaches these codes to StarbabaServerError instances, and
     * UNKNOWN_ERROR is the fallback for any exception type it does not match.
     */
    interface ErrorCodes{
        /**
         * 未知错误
         */
        int UNKNOWN_ERROR = -11110001;

        /**
         * JSON解析错误
         */
        int JSON_ERROR = -11110002;

        /**
         * 服务器连接出错
         */
        int CONNECT_ERROR = -11110003;
        /**
         * 超时
         */
        int TIMEOUT_ERROR = -11110004;
        /**
         * 网络出错
         */
        int NETWORK_ERROR = -11110005;
    }

    interface MessageStrings{
        String MESSAGE_TEXT =  StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String DEFAULT_TEXT =  StringDecoder.decode(new byte[]{}, new byte[]{});

}
