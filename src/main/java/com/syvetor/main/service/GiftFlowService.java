package com.syvetor.main.service;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.main.IGiftFlowService;
import com.syvetor.main.R;

import unnamed.TaskScheduler;

/**
 * Tells the user how the VIP gift flow ended: when the flow got as far as asking for the gift, a dialog on the screen
 * in front says whether it was granted. A flow that ended before (not eligible, or no value in time) shows nothing.
 */
public class GiftFlowService implements IGiftFlowService {

    @Override
    public void onFlowFinished(boolean openDialog, boolean giftSuccess) {
        // Without a dialog request nothing is shown, whatever giftSuccess says.
        if (!openDialog) {
            return;
        }
        // The top activity is looked up when the posted task runs, not when this method is called.
        TaskScheduler.post(() -> {
            Activity activity = ActivityUtils.getTopActivity();
            // With no activity in front the result is not shown, and it is not tried again.
            if (activity == null) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(giftSuccess ? R.string.main_vip_gift_granted : R.string.main_vip_gift_failed)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
    }

    /**
     * A dismissed flow has nothing to tell the user.
     */
    @Override
    public void onFlowDismissed() {
    }
}
