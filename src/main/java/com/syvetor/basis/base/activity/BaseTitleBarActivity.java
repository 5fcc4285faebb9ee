package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen made of {@link #layoutResID()} under a title bar built from {@link #titleBarOptions()} (none when null),
 * set up by {@link #initView()} once the layout is in place.
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    protected abstract int layoutResID();

    protected abstract TitleBarOptions titleBarOptions();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the title bar is read and before initView, so initView finds
        // its views.
        setContentView(layoutResID());
        ActionBar titleBar = getSupportActionBar();
        // Null when the theme has no action bar; titleBarOptions() is then never called.
        if (titleBar != null) {
            TitleBarOptions options = titleBarOptions();
            if (options == null) {
                titleBar.hide();
            } else {
                titleBar.setTitle(options.title);
                // The up arrow leads to onSupportNavigateUp, which acts as the back key.
                titleBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        initView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
