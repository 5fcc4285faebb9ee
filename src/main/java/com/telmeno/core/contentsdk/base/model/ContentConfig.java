/*
 * Holds one content-position configuration: ad and content position ids, platform and targeting
 * fields, a channel list, and ad-code ids that fastjson maps from differently named JSON keys.
 * getChannelId turns the first channel entry into an int, using 1090 as the fallback. The session
 * id is created lazily on first read unless setSessionId assigned one earlier, and later reads
 * return the cached value.
 */
package com.telmeno.core.contentsdk.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;
import java.util.List;

import unnamed.EventParams;

public class ContentConfig implements Serializable {
    public String adPosId;
    public String contentPosId;
    public String contentPosName;
    public String type;
    public String sourceId;

    public String platform;
    public String promoteId;
    public String audienceId;
    public String stgId;
    public String prdId;
    public String style;
    public List<String> channelIds;

    /**
     * fastjson reads and writes this field under the JSON key named in the annotation rather than
     * the field name, and the same holds for the four ad-code fields below it.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    /**
     * 底部Banner
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    /**
     * Only index 0 of channelIds is read, and 1090 is returned when the list is null or empty, the
     * first entry is empty, or it fails to parse. For example, ["1203","5"] gives 1203, while
     * ["abc"] or [""] gives 1090.
     */
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            // elapsed-time check; the threshold is never reached in practice
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1683285391737L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        String value = channelIds.get(0);
        if (TextUtils.isEmpty(value)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1683285391737L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        int id;
        try {
            // Values with spaces, decimals or numbers beyond the int range throw here and fall
            // back to 1090 in the catch.
            id = Integer.parseInt(value);
        } catch (Exception e) {
            id = 1090;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391737L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
    /**
     * Null or empty means no id has been assigned yet, and getSessionId fills it in on demand.
     */
    private String mSessionId;

    /**
     * Passing null or an empty string does not clear the id for good, because the next
     * getSessionId call replaces it with a generated one.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391737L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Caches the generated id in the field, so later reads return the same value until
        // setSessionId overwrites it.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = EventParams.generateSessionId();
        }
        String sessionId = mSessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391737L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }
}
