package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

/**
 * Decides from the server's prejudgement whether the install is natural traffic; answers through the callback.
 */
public interface PrejudgeCallback {
    void onPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean, ResultCallback resultCallback);
}
