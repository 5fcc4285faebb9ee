/*
 * Contract for a splash loader: attach an Activity, load a SplashConfig and report a string code
 * through Callback2, take messages, report readiness, and release.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.SplashConfig;

public interface SplashController {

    interface Callback2 {
        void onResult(String code);
    }
    void attach(Activity activity);
    void load(SplashConfig config, Callback2 callback);
    void onMessage(String msg);
    boolean isReady();
    void release();
}
