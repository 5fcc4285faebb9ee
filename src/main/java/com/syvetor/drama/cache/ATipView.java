package com.syvetor.drama.cache;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.basis.utils.ImageLoader;
import com.syvetor.drama.R;

import unnamed.TaskScheduler;

public class ATipView extends FrameLayout {

    private final Context context;
    private TextView messageView;
    private ImageView iconView;

    private String tipKey;
    private String htmlText;
    private String iconUrl;

    public ATipView(Context context) {
        this(context, null);
    }

    public ATipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.gz_a_tip, this, true);
        bindViews();

        setVisibility(GONE);
    }

    private void bindViews() {
        messageView = findViewById(R.id.tv_tip);
        iconView = findViewById(R.id.iv_icon);
    }

    public void setContent(String key, String tip, String icon) {
        tipKey = key;
        htmlText = tip;
        iconUrl = icon;
    }

    public void showDelayed(String key) {
        // 稍作延迟后再展示
        TaskScheduler.runDelayed(() -> showForKey(key), 100);
    }

    private void showForKey(String key) {
        if (TextUtils.isEmpty(htmlText) || TextUtils.isEmpty(key) || !key.equals(tipKey)) {
            setVisibility(GONE);
            return;
        }

        messageView.setText(Html.fromHtml(htmlText));

        // 加载icon
        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
        } else {
            ImageLoader.load(getContext().getApplicationContext(), iconView, iconUrl, SizeUtils.dp2px(36), SizeUtils.dp2px(36));
            iconView.setVisibility(VISIBLE);
        }

        attachToTopActivity();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }

    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public void attachToTopActivity() {
        View decorView = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
        final String tag = getClass().getName();
        if (decorView instanceof ViewGroup) {
            decorView.post(() -> attachTo(decorView, tag));
        }
    }

    private void attachTo(View decorView, String tag) {
        ATipView oldView = decorView.findViewWithTag(tag);
        if (oldView != null) {
            // view已经添加过了，不需要再添加
            if (oldView == this) {
                return;
            }
            ((ViewGroup) decorView).removeView(oldView);
        }
        setTag(tag);

        removeFromParent();
        ((ViewGroup) decorView).addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bringToFront();
    }
}
