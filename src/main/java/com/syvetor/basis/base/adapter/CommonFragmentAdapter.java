package com.syvetor.basis.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages a ViewPager through the fragments of a list of tabs. */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends FragmentTab> tabs;

    public CommonFragmentAdapter(FragmentManager fm, List<? extends FragmentTab> tabs) {
        // Only the page on screen is resumed; the others stop at started, so onResume means a page
        // is visible.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held as passed; change it only together with notifyDataSetChanged.
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
