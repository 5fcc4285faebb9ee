package com.syvetor.main.service;

import android.app.AlertDialog;
import android.content.Context;

import com.syvetor.basis.componentprovider.main.IDialogProvider;
import com.syvetor.main.R;

/**
 * The no-network dialog: it says the network is unavailable; once it is closed (its button or back), {@code onClose}
 * runs.
 */
public class DialogProvider implements IDialogProvider {

    @Override
    public void show(Context context, Runnable onClose) {
        // onClose runs on every dismissal, by the button, back or code, so it must not be null.
        new AlertDialog.Builder(context)
                .setMessage(R.string.main_no_network)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> onClose.run())
                .show();
    }
}
