/*
 * Ties a presenter to a fragment's lifecycle. newBasePresenter runs before the base onCreate, and
 * resume and pause reach the presenter after the superclass calls. The presenter's onDestroy fires
 * when the fragment's view is destroyed, not when the fragment itself is.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.MvpPresenter;

public abstract class BasePresenterFragment<T extends MvpPresenter> extends LayoutBaseFragment {
    protected T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }
}
