/*
 * Callback that receives a failed load's error as a string.
 */
package com.telmeno.core.contentsdk.base;

public interface LoadErrorListener {
    void onLoadedError(String error);
}
