package com.syvetor.basis.base.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;

/**
 * A {@link BaseTitleBarActivity} whose layout reaches under a transparent status bar.
 */
public abstract class BaseTransparentActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate, so the layout, title bar and initView are already in
        // place.
        BarUtils.transparentStatusBar(this);
    }
}
