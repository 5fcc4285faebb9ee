package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthListener;

/**
 * Alipay sign-in. The Alipay SDK is not part of this build (no registry serves it and the code names none of its API),
 * so this answers as a plain stand-in: the sign-in fails and the listener is told so.
 */
public class AlipayAuthHelper {

    /**
     * This always fails. The listener, when given, gets onError. A null listener makes this a
     * no-op.
     */
    public static void loginAlipay(Activity activity, AlipayAuthListener listener) {
        if (listener != null) {
            listener.onError("Alipay sign-in is not available");
        }
    }
}
