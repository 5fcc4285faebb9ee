/*
 * Wraps a scene module taken from the module registry. preload requests the scene config for the
 * stored config id over the network; on success it stores the config and passes it with the
 * activity to the module's startSdk, and on failure it sends the error message to the callback.
 * startActivity sets the label and listener on the module before running the same preload path, so
 * both are in place before startSdk can run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.integral.callback.ActionCallback;
import com.telmeno.core.contentsdk.base.scene.integral.callback.JuXiangWanLabel;

public final class JuXiangWanScene implements JuXiangWanEntrance {
    private final String configId;
    private IJuXiangWanSceneModule sceneModule;
    /**
     * Null until the first successful response; each later response replaces it.
     */
    private SceneConfig sceneConfig;


    public JuXiangWanScene(String configId) {
        this.configId = configId;
        sceneModule = ModuleRegistry.getModule(IJuXiangWanSceneModule.class);
    }

    // Fetches the scene config and starts the SDK with it once it arrives.
    @Override
    public void preload(final Activity activity, final ActionCallback callback) {
        new SceneNetworkController(activity.getApplicationContext()).getJuXiangWanConfig(configId)
                .setListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleConfig((SceneConfig) response);
            }

            public void handleConfig(SceneConfig sceneConfig) {
                JuXiangWanScene.this.sceneConfig = sceneConfig;
                sceneModule.startSdk(activity, JuXiangWanScene.this.sceneConfig);
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The callback may be null; on success it is not called here.
                if (callback != null) {
                    callback.onMessage(error.getMessage());
                }
            }
        }).execute();
    }

    @Override
    public void startActivity(Activity activity, JuXiangWanLabel label, ActionCallback callback) {
        // Done before preload so the module is configured before the asynchronous response
        // arrives.
        sceneModule.setShowModule(label);
        sceneModule.setListener(callback);
        preload(activity, callback);
    }

    /**
     * Falls back to the application from AdCoreContext when the given context is null.
     */
    private Context getContext(Context context) {
        if (context == null) {
            return AdCoreContext.getApplication();
        }
        return context;
    }
}
