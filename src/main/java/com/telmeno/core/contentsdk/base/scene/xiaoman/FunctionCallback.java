/*
 * Callback letting hosted content close its activity or pass up a page title.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

public interface FunctionCallback {

    void onFinishActivity();

    void onReceivedTitle(String title);
}
