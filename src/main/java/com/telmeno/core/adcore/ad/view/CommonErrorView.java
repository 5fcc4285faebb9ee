package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;

/** The error state of a page: a message and a button that tries again. */
public class CommonErrorView extends LinearLayout {

    private final Button retryButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    /**
     * Built in code, not from a layout: the message sits above the button, both centred.
     */
    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.content_sdk_error_message);
        addView(message);
        retryButton = new Button(context);
        retryButton.setText(R.string.common_error_view_retry);
        addView(retryButton);
    }

    /**
     * Sets the retry action; without a listener the button does nothing when tapped.
     */
    public void setRetryListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
