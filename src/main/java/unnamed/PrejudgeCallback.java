package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

/**
 * Decides, from the server's guess before activation, whether the device counts as natural traffic; the app hands
 * one to the ad core ({@link NatureChannelChecker}).
 */
public interface PrejudgeCallback {

    /**
     * The answer goes through resultCallback rather than a return value, so it may come later.
     */
    void onPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean, ResultCallback resultCallback);
}
