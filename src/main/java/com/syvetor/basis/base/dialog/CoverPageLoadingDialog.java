package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

/** A loading box with a message, over the page. */
public class CoverPageLoadingDialog extends LoadingV2Dialog {

    public CoverPageLoadingDialog(Activity activity, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        // No colour given, so the layout's own box background stays.
        super(activity);
        messageView.setText(message);
        // A null or empty message hides the line instead of leaving a blank one.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
