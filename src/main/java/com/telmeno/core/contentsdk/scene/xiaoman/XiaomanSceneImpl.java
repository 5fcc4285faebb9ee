/*
 * Fetches a scene configuration for one entrance and uses it to open the scene as a fragment or an
 * activity. init sends a network request keyed by entranceId; on success the response is stored in
 * sceneConfig, and, if a listener was given, an entrance is loaded from the registered module and
 * handed to it. createFragment and startActivity pass the stored config when it has arrived,
 * otherwise only the entrance id, so what they pass depends on whether init's request has
 * completed.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

import unnamed.PackageUtils;
import unnamed.XiaomanScene;

public final class XiaomanSceneImpl implements XiaomanScene {

    /**
     * Stays null until init's success handler runs, and is never cleared, so a failed request
     * leaves it null.
     */
    private SceneConfig sceneConfig;
    /**
     * Fixed at construction; it is the key of the config request and the fallback argument when no
     * config has arrived.
     */
    private final String entranceId;

    public XiaomanSceneImpl(String entranceId) {
        this.entranceId = entranceId;
    }

    @Override
    public void init(Context context, final XiaomanEntranceListener entranceListener) {
        long jj = System.currentTimeMillis();
        // A null context is replaced with the application, so the controller gets the caller's
        // context when one is given.
        SceneNetworkController controller = new SceneNetworkController(getContext(context));
        // Both listeners are attached before execute() sends the request, so neither result is
        // missed; init returns before either listener runs.
        controller.getXiaomanConfig(entranceId).setListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long jj2 = System.currentTimeMillis();
                // The cast assumes the request delivers a SceneConfig; any other type throws
                // ClassCastException here.
                handleConfig((SceneConfig) response);
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285388108L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            public void handleConfig(SceneConfig config) {
                long jj2 = System.currentTimeMillis();
                long jj = System.currentTimeMillis();
                // Stored before the listener is notified, so a listener that calls createFragment
                // or startActivity from onSuccess already sees the config.
                sceneConfig = config;
                long duration = System.currentTimeMillis() - jj;
                if (duration > 1683285388109L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With no listener the config is still stored, but no entrance is loaded.
                if (entranceListener != null) {
                    IXiaomanSceneModule module = ModuleRegistry.getModule(IXiaomanSceneModule.class);
                    // The entrance is looked up by the config's placeId, not by entranceId.
                    XiaomanEntrance res = module.loadEntrance(config.placeId);
                    entranceListener.onSuccess(res);
                }
                duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285388108L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long jj2 = System.currentTimeMillis();
                // The error is forwarded unchanged and sceneConfig is untouched, so later calls
                // fall back to passing entranceId.
                if (entranceListener != null) {
                    entranceListener.onError(error);
                }
                long duration = System.currentTimeMillis() - jj2;
                if (duration > 1683285388108L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).execute();
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285388109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public XiaomanFragment createFragment() {
        long jj = System.currentTimeMillis();
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle bundle = new Bundle();
        // Example: called before init's response arrives, the bundle carries only the entrance id
        // as a string; called after, it carries the whole SceneConfig as a Serializable under its
        // own key.
        if (sceneConfig == null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), entranceId);
        } else {
            bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig);
        }
        fragment.setArguments(bundle);
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285388109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void startActivity(Context context) {
        long jj = System.currentTimeMillis();
        context = getContext(context);
        Intent intent = new Intent(context, SceneXiaomanActivity.class);
        // Same choice as createFragment: the entrance id before a config arrives, the config
        // itself afterwards.
        if (sceneConfig == null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), entranceId);
        } else {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application used as fallback.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The launch is delegated to PackageUtils rather than calling context.startActivity
        // directly.
        PackageUtils.startActivitySafely(context, intent);
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285388109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Falls back to the application when no context is given.
    private Context getContext(Context context) {
        long jj = System.currentTimeMillis();
        // The application from AdCoreContext is returned in place of a null argument; a non-null
        // context is returned unchanged.
        if (context == null) {
            Application application = AdCoreContext.getApplication();
            long duration = System.currentTimeMillis() - jj;
            if (duration > 1683285388109L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return application;
        }
        long duration = System.currentTimeMillis() - jj;
        if (duration > 1683285388109L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
