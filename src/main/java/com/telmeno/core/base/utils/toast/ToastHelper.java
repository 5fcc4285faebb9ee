package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static Toast makeText(Context context, String text, int duration) {
        // The application context keeps no activity alive through the toast.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void show(Context context, String text) {
        show(context, text, false);
    }

    /** Shows the text from any thread; longDuration picks Toast.LENGTH_LONG. */
    public static void show(Context context, String text, boolean longDuration) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        final int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // On the main thread the toast shows at once. From other threads it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeText(context, text, duration).show();
        } else {
            MAIN.post(() -> makeText(context, text, duration).show());
        }
    }
}
