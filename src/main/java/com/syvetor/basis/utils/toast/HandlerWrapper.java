package com.syvetor.basis.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands in for a Toast's own handler: a toast whose window token is already gone (Android 7.1)
 * is dropped instead of crashing the app.
 */
public class HandlerWrapper extends Handler {

    private final Handler wrapped;

    public HandlerWrapper(Handler wrapped) {
        // Runs on the wrapped handler's looper, so messages stay on the toast's thread.
        super(wrapped.getLooper());
        this.wrapped = wrapped;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // Only BadTokenException is caught; any other exception still reaches the looper.
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Handler.dispatchMessage ends here, so the toast's own message handling still runs.
        wrapped.handleMessage(msg);
    }
}
