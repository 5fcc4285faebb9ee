/*
 * Gives activities built on the transparent base the same presenter wiring as the title-bar
 * variant. newBasePresenter is called before super.onCreate, and resume, pause and destroy reach
 * the presenter only after the superclass has handled them.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import com.syvetor.basis.base.activity.BaseTransparentActivity;

import unnamed.MvpPresenter;

public abstract class BaseTransparentPresenterActivity<T extends MvpPresenter> extends BaseTransparentActivity {
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.presenter = newBasePresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract T newBasePresenter();

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
