/*
 * Declares nine lifecycle and outcome callbacks that each receive a String-to-Object data map,
 * plus reportWithCode, which also passes an integer code and a message.
 */
package unnamed;

import java.util.Map;

public interface EventListener2 {
    void onStart(Map<String, Object> data);

    void onPause(Map<String, Object> data);

    void onResume(Map<String, Object> data);

    void onStop(Map<String, Object> data);

    void onDestroy(Map<String, Object> data);

    void onError(Map<String, Object> data);

    void onSuccess(Map<String, Object> data);

    void onCancel(Map<String, Object> data);

    void onComplete(Map<String, Object> data);

    void reportWithCode(int code,String message,Map<String, Object> data);
}
