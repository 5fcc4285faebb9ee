/*
 * Contract for starting a login that reports its progress to a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginService {
    void login(String nothing, Context c, LoginCallback loginCallback);
}
