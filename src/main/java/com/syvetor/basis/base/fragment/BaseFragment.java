package com.syvetor.basis.base.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Null while the fragment is not attached to an activity.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * @return true when this fragment has handled the back key, so the host does nothing more
     */
    public boolean onBackPressed() {
        return false;
    }
}
