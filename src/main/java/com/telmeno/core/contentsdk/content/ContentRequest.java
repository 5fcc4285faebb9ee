/*
 * Carries one config fetch from sending to its result. Chained setters store a content ID, an
 * optional activity and one typed target. fetchConfig then sends the ID through
 * ContentNetworkController, with this object registered as both the success and the error
 * listener. On success, dispatchConfig uses the target's runtime type and the returned platform
 * string to pick a module from ModuleRegistry. A platform that does not fit the target type is
 * shown to the user and then passed to onErrorResponse, so the target's own listener hears of it
 * just as it would a network failure. All setters must run before fetchConfig, because the
 * callbacks read these fields only when the response arrives.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.LoadErrorListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.module.ActivityModule;
import com.telmeno.core.contentsdk.base.module.EntranceModule;
import com.telmeno.core.contentsdk.base.module.InfoModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.module.ShowModule;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;

import unnamed.NovelConfig;
import unnamed.VideoConfig;

class ContentRequest implements Response.ErrorListener, Response.Listener<ContentConfig> {

    /**
     * Built per request in the constructor; the config fetch is sent through it.
     */
    private final ContentNetworkController networkController;
    /**
     * Held as the application context; the info modules receive this rather than an activity.
     */
    private final Context appContext;
    /**
     * Holds a NovelConfig, VideoConfig, InfoConfig or null, and the last set*Target call wins. Its
     * runtime type picks both the dispatch branch and the getter that supplies the error listener.
     */
    private Object target;
    /**
     * Set only through setActivity, so it stays null for info requests; the video and novel
     * modules receive it as it is.
     */
    private Activity activity;
    private String contentId;

    @Override
    public void onResponse(ContentConfig response) {
        long start_time = System.currentTimeMillis();
        dispatchConfig(response);
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * context is dereferenced here, so a null context fails with a NullPointerException before any
     * request exists.
     */
    ContentRequest(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    // Routes the loaded config to the module of the returned platform, by kind of target
    public void dispatchConfig(ContentConfig config) {
        long start_time = System.currentTimeMillis();
        // config must be non-null. A null platform matches no constant, because equals(null) is
        // false, so it lands in the error branch of whichever target type is set.
        final String platform = config.platform;
        if (target instanceof NovelConfig) {
            NovelConfig novelConfig = (NovelConfig) this.target;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // For example, a novel target whose platform string equals XIAOMAN's goes to
                // EntranceModule.launch; the same string under a video target would reach the
                // error branch instead.
                ModuleRegistry.getModule(EntranceModule.class).launch(activity, novelConfig, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ShowModule.class).launch(activity, novelConfig, config);
            } else {
                // The message is built around the unmatched platform, shown as a toast, and then
                // wrapped in a VolleyError. Reusing onErrorResponse means the caller's listener
                // gets the same callback as for a network failure.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.toastAndError(error);
                onErrorResponse(new VolleyError(error));
            }
        } else if (target instanceof VideoConfig) {
            VideoConfig videoConfig = (VideoConfig) this.target;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // InfoModule serves two roles: openScene for video targets here and loadInfo for
                // info targets below.
                ModuleRegistry.getModule(InfoModule.class).openScene(activity, videoConfig, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // KS_VIDEO and KS_SHOP both go to ActivityModule.openScene with identical
                // arguments; only the platform string differs.
                ModuleRegistry.getModule(ActivityModule.class).openScene(activity, videoConfig, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ActivityModule.class).openScene(activity, videoConfig, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.toastAndError(error);
                onErrorResponse(new VolleyError(error));
            }
        } else if (target instanceof InfoConfig) {
            InfoConfig infoConfig = (InfoConfig) this.target;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Info modules get appContext rather than the activity, since info requests never
                // set one.
                ModuleRegistry.getModule(LoaderModule.class).loadInfo(appContext, infoConfig, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                ContentLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(InfoModule.class).loadInfo(appContext, infoConfig, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.toastAndError(error);
                // A target of none of the three types, or a null one, skips every branch here: no
                // module is called and no error is reported.
                onErrorResponse(new VolleyError(error));
            }
        }
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long start_time = System.currentTimeMillis();
        // A null error is replaced by a fixed decoded message; otherwise getMessage is used, and
        // it may itself be null.
        final String message = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        LoadErrorListener listener = null;

        // Each config type supplies its listener through a different getter: getHost for novels,
        // getIcon for video and getListener for info.
        if (target instanceof NovelConfig) {
            listener = ((NovelConfig)target).getHost();
        } else if (target instanceof VideoConfig) {
            listener = ((VideoConfig)target).getIcon();
        } else if (target instanceof InfoConfig) {
            listener = ((InfoConfig)target).getListener();
        }

        // With no target, or a target without a listener, the error is dropped at this point.
        if (listener != null) {
            listener.onLoadedError(message);
        }

        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each setter returns this so the loader can chain them before fetchConfig.
     */
    ContentRequest setInfoTarget(InfoConfig target) {
        long start_time = System.currentTimeMillis();
        this.target = target;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ContentRequest.this;
    }

    ContentRequest setVideoTarget(VideoConfig target) {
        long start_time = System.currentTimeMillis();
        this.target = target;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ContentRequest.this;
    }

    ContentRequest setNovelTarget(NovelConfig target) {
        long start_time = System.currentTimeMillis();
        this.target = target;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ContentRequest.this;
    }

    ContentRequest setContentId(String contentId) {
        long start_time = System.currentTimeMillis();
        this.contentId = contentId;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ContentRequest.this;
    }

    ContentRequest setActivity(Activity activity) {
        long start_time = System.currentTimeMillis();
        this.activity = activity;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ContentRequest.this;
    }

    void fetchConfig() {
        long start_time = System.currentTimeMillis();
        // The raw casts register this object as both the success and the error listener of the
        // request the controller builds, and execute sends it; the result arrives later through
        // onResponse or onErrorResponse.
        networkController.getContentConfig(contentId)
                .setListener((Response.Listener) this).setErrorListener((Response.ErrorListener) this)
                .execute();
        long end_time = System.currentTimeMillis();
        if (end_time - start_time >  1683285388102L){
            System.out.println(end_time - start_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
