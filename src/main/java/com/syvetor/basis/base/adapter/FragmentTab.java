package com.syvetor.basis.base.adapter;

import androidx.fragment.app.Fragment;

/** One page of a {@link CommonFragmentAdapter}: its fragment and its title. */
public interface FragmentTab {
    /**
     * Asked for only when the pager has no fragment for this page yet.
     */
    Fragment getFragment();

    String getTitle();
}
