package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose view is the layout {@link #layoutResID()}.
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    protected abstract int layoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager adds the view to the container itself; attaching here would
        // add it twice.
        return inflater.inflate(layoutResID(), container, false);
    }
}
