/*
 * Callback contract for one ad's lifecycle (load, ready, show, click, close, error), plus a
 * session identifier that callers can read and set.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentAdType;

public interface AdEventListener {
    void onAdLoad();
    void onAdReady(ContentAdType showType);
    void onAdShow(ContentAdType showType);
    void onAdClick(ContentAdType showType);
    void onAdClose();
    void onAdError(ContentAdType showType, String msg);

    String getSessionId();
    void setSessionId(String id);
}
