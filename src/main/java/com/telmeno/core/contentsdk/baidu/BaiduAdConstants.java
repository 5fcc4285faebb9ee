/*
 * Holds three integer dp sizes and one text constant from StringDecoder, visible only inside this
 * package because the interface is package-private.
 */
package com.telmeno.core.contentsdk.baidu;

import com.syvetor.vipgift.StringDecoder;

interface BaiduAdConstants {
    int PRIMARY_SIZE_DP = 1090;
    int FALLBACK_SIZE_DP = 1080;
    int SECONDARY_SIZE_DP = 1090;

    String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
