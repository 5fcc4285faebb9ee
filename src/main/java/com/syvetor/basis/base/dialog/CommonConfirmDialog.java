package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.syvetor.basis.R;

/** A question with a sub title and two buttons, A and B, each reported to the {@link OnBtnClickListener}. */
public class CommonConfirmDialog extends Dialog {
    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView btnA;
    private final TextView btnB;
    private OnBtnClickListener listener;

    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }

    public CommonConfirmDialog(Activity activity) {
        super(activity);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basis_common_confirm_dialog);
        // Transparent window, so only the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = findViewById(R.id.confirm_title);
        subTitleView = findViewById(R.id.confirm_sub_title);
        btnA = findViewById(R.id.confirm_btn_a);
        btnB = findViewById(R.id.confirm_btn_b);
        // A click does not close the dialog; the listener must dismiss it. With no listener a
        // click does nothing.
        btnA.setOnClickListener(v -> {
            if (listener != null) listener.onBtnAClick();
        });
        btnB.setOnClickListener(v -> {
            if (listener != null) listener.onBtnBClick();
        });
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setSubTitle(String text) {
        subTitleView.setText(text);
    }

    public void setBtnAText(String text) {
        btnA.setText(text);
    }

    public void setBtnBText(String text) {
        btnB.setText(text);
    }

    /**
     * Read at click time, so it may be set or replaced at any point.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }
}
