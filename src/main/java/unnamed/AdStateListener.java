/*
 * Ad state callbacks for start, errors and a changed AuthUser, plus a constant key that is decoded
 * once when the interface loads.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdStateListener {
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    void onStart();
    void onError(String msg);
    void onStateChanged(AuthUser user);
}
