/*
 * Serializable scene record that links a scene to its record id, ad ids, content source id and
 * platform name. Every getter returns its public field exactly as stored and fills in no default.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

public class SceneConfig implements Serializable {
    /**
     * 记录id
     */
    public String id;
    /**
     * 场景id
     */
    public String sceneId;
    /**
     * 广告id
     */
    public String adId;
    /**
     * 广告插屏id
     */
    public String adInsertId;
    /**
     * 内容来源id
     */
    public String placeId;
    /**
     * 内容平台的名字
     */
    public String platformName;

    /**
     * Returns the record id unchanged, which is null if it was never set; unlike
     * ContentConfig.getSessionId, nothing is generated lazily here.
     */
    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = id;
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391739L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the scene id as stored, with no parsing or fallback value.
     */
    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = sceneId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391739L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the ad id as stored, kept separate from the insert ad id returned by getAdInsertId.
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391739L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the insert ad id as stored, which may be null when the scene has no insert ad.
     */
    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adInsertId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391739L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the content source id unchanged.
     */
    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = placeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391739L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the platform name as stored; nothing here checks it against the constants in
     * ContentPlatform.
     */
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = platformName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285391739L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
