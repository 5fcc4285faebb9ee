/*
 * Exposes the content entry points: each show call becomes a one-shot ContentRequest, and each
 * entrance call is handed to a lazily created factory. The show methods take a content ID from the
 * config (the key, label or extra, depending on its type) and pass it to the request along with
 * the typed target. They then call fetchConfig and return at once; the outcome arrives later
 * through the request's own listeners. The two create methods share the `source` field, so one
 * factory serves both kinds of entrance.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.info.InfoConfig;

import unnamed.NovelConfig;
import unnamed.VideoConfig;
import unnamed.EntranceFactory;
import unnamed.JuXiangWanEntrance;
import unnamed.XiaomanScene;

final class ContentLoaderImpl implements ContentCallback {

    /**
     * Null until the first create call builds a ContentFactory; that same instance is then reused
     * by both create methods.
     */
    private EntranceFactory source ;

    /**
     * Passes the activity on only as a plain Context and never calls setActivity, so the info
     * branch of the request works with the application context alone.
     */
    @Override
    public void showInfoPage(Activity activity, InfoConfig configure) {
        long start_time = System.currentTimeMillis();
        showInfoPageInContext(activity, configure);
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388101L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showInfoPageInContext(Context context, InfoConfig configure) {
        long start_time = System.currentTimeMillis();
        // A null config gives a null content ID and a null target; the request is still sent, but
        // on response no dispatch branch matches and no error listener is found.
        final String contentId = configure == null ? null : configure.getKey();
        // No reference to the request is kept here; it reaches the result only because fetchConfig
        // registers it as both listeners.
        new ContentRequest(context)
                .setContentId(contentId)
                .setInfoTarget(configure)
                .fetchConfig();
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388101L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAdBanner(Activity host, VideoConfig config) {
        long start_time = System.currentTimeMillis();
        final String contentId = config == null ? null : config.getLabel();
        new ContentRequest(host)
                .setActivity(host)
                .setContentId(contentId)
                .setVideoTarget(config)
                .fetchConfig();
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388101L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAdView(Activity host, NovelConfig config) {
        long start_time = System.currentTimeMillis();
        // Novel requests take their content ID from getExtra, while video requests use getLabel
        // and info requests use getKey.
        final String contentId = config == null ? null : config.getExtra();
        new ContentRequest(host)
                .setActivity(host)
                .setContentId(contentId)
                .setNovelTarget(config)
                .fetchConfig();
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388101L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public XiaomanScene createXiaomanEntrance(String productCode) {
        long start_time = System.currentTimeMillis();
        XiaomanScene xiaomanEntrance = null;
        // The factory is created on first use here and in createJuXiangWanEntrance, so whichever
        // method is called first builds it.
        if (source == null){
            source = new ContentFactory();
        }
        // productCode is passed through unchanged, and whatever the factory returns, null
        // included, is returned as is.
        xiaomanEntrance = source.createXiaomanEntrance(productCode);
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388101L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return xiaomanEntrance;
    }

    @Override
    public JuXiangWanEntrance createJuXiangWanEntrance(String productCode) {
        long start_time = System.currentTimeMillis();
        JuXiangWanEntrance juxiangwanEntrance = null;
        if (source == null){
            source = new ContentFactory();
        }
        juxiangwanEntrance = source.createJuXiangWanEntrance(productCode);
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388101L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return juxiangwanEntrance ;
    }
}
