/*
 * Implements SplashController with no behaviour: every method does nothing, load never calls its
 * callback, and isReady always returns false.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.SplashConfig;

public class DefaultSplashController implements SplashController {

    @Override
    public void attach(Activity activity) {

    }

    @Override
    public void load(SplashConfig config , Callback2 callback) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public boolean isReady() {
        return false;
    }



    @Override
    public void release() {

    }
}
