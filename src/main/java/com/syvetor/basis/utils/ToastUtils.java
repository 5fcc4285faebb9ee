package com.syvetor.basis.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.syvetor.basis.utils.toast.Api25Toast;

/**
 * Toasts that survive the Android 7.1 BadTokenException (see Api25Toast).
 */
public class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The application context keeps the toast from holding on to an activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        // Only API 25 gets the replaced handler; every other version keeps the toast's own.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.replaceHandler(toast);
        }
        return toast;
    }

    /**
     * An alias of makeText.
     */
    public static Toast make(Context context, String text, int duration) {
        return makeText(context, text, duration);
    }

    public static void showToast(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * An alias of showToast.
     */
    public static void show(Context context, String text) {
        showToast(context, text);
    }
}
