package com.syvetor.basis.componentprovider.main;

import android.content.Context;

public interface IDialogProvider {
    /**
     * Shows the no-network dialog; {@code onClose} runs when it is closed.
     */
    void show(Context context, Runnable onClose);
}
