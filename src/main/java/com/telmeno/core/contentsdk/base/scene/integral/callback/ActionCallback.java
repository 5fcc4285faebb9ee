/*
 * Callback pair reporting an action's completion or a text message to its caller.
 */
package com.telmeno.core.contentsdk.base.scene.integral.callback;

public interface ActionCallback {
    void onComplete();
    void onMessage(String message);
}
