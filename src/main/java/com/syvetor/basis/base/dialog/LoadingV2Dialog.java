package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;

/** A loading box: a spinner, or the image of {@link #setImageUrl(String)}; its colour may be given. */
public class LoadingV2Dialog extends Dialog {
    private final ImageView imageView;
    private final ProgressBar progressBar;
    protected final TextView messageView;

    public LoadingV2Dialog(Context context) {
        // 0 means no colour: the layout's own box background stays.
        this(context, 0);
    }

    public LoadingV2Dialog(Context context, @ColorRes int bgColor) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.basis_loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // bgColor is a colour resource id, resolved here; it is not a colour value.
        if (bgColor != 0) {
            findViewById(R.id.loading_box).setBackgroundColor(ContextCompat.getColor(context, bgColor));
        }
        imageView = findViewById(R.id.loading_image);
        progressBar = findViewById(R.id.loading_progress);
        messageView = findViewById(R.id.loading_message);
    }

    public void setImageUrl(String url) {
        // Null or empty falls back to the spinner; a URL swaps the spinner for the image.
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // Loads in the background; the view is shown at once and fills in when the image
            // arrives.
            Glide.with(getContext()).load(url).into(imageView);
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
