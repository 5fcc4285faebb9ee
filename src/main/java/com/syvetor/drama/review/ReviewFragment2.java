/*
 * Hosts two child pages in a ViewPager and draws its own tab bar as a RecyclerView grid with one
 * column per tab. initData fetches each page fragment through ARouter and wraps it, with a title
 * and a pair of icons, in a TabItem. It hands the same tabs list to both the tab adapter and the
 * CommonFragmentAdapter, so a list index is both a tab position and a page position. Tab clicks go
 * to setCurrentItem, which moves the pager, pauses or resumes a CSJVideoFragment page if one is
 * present, and flips the selected flags that TabAdapter reads when it binds. The views must be
 * found before initData runs, because it uses them at once.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.adapter.FragmentTab;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.StatusBarUtil;

public class ReviewFragment2 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    /**
     * Single source of truth for tabs and pages; each item's selected flag is the only selection
     * state, and refreshTabUI keeps exactly one flag set after every setCurrentItem call.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    @Override
    protected int layoutResID() {
        // This layout must contain the viewPager and rl_tab ids that initView looks up.
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setLightStatusBar(getHostActivity());
        // Order matters: initData dereferences viewPager and rlTab, so calling it before initView
        // would throw a NullPointerException.
        initView(view);
        initData();
    }

    private void initData() {
        tabAdapter = new TabAdapter();

        rlTab.setAdapter(tabAdapter);

        // navigation() returns an Object; the cast assumes the decoded route resolves to a
        // LayoutBaseFragment, and any other result throws a ClassCastException here.
        LayoutBaseFragment tab1 = (LayoutBaseFragment) ARouter
                .getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .navigation();
        TabItem<LayoutBaseFragment> item1 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab1);
        // bindTab picks one of these two drawables from the item's selected flag.
        item1.selectedIcon = R.drawable.review2_tab_look_sj_select;
        item1.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(item1);

        // The second page receives a string argument built from the configured base URL plus a
        // decoded suffix, and a boolean argument set to false, under two decoded keys.
        LayoutBaseFragment tab2 = (LayoutBaseFragment) ARouter
                .getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NetConfig.getBaseUrl(AppContextHolder.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> item2 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab2);
        item2.selectedIcon = R.drawable.review2_tab_look_wd_select;
        item2.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(item2);

        // The span count equals the tab count, so all tabs share one row in equal columns; with
        // the two tabs built above, that is two columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The adapter starts with an empty list, so this diff reports every tab as inserted. Both
        // checks use TabItem.equals, which includes the mutable selected flag, so two snapshots of
        // one tab taken before and after a selection change count as different items.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
                    @Override
                    protected boolean areItemsTheSame(
                            @NonNull TabItem<LayoutBaseFragment> oldItem,
                            @NonNull TabItem<LayoutBaseFragment> newItem) {
                        return oldItem.equals(newItem);
                    }

                    @Override
                    protected boolean areContentsTheSame(
                            @NonNull TabItem<LayoutBaseFragment> oldItem,
                            @NonNull TabItem<LayoutBaseFragment> newItem) {
                        return oldItem.equals(newItem);
                    }
                });
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);

        // A limit of tabs.size() - 1 keeps every page alive; with two tabs it is 1. With a single
        // tab it would be 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);

        // All three callbacks are empty, so swiping the pager leaves the tab flags and icons
        // unchanged; only setCurrentItem updates them.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The click position is a grid position and indexes tabs directly, because both adapters
        // share the same list.
        tabAdapter.setOnItemClickListener((adapter1, view, position) -> {
            setCurrentItem(position);
        });

        // Starts on the first page and marks tab 0 selected. No tab is selected before this call,
        // so tab 0 gets a change notification.
        setCurrentItem(0);
    }

    /**
     * index must be a valid position in tabs. The pager moves first and the tab flags are
     * repainted afterwards.
     */
    private void setCurrentItem(int index) {
        // Only the first video tab is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = tabs.get(i).fragment;
            // A CSJVideoFragment page is resumed when it becomes the shown page and paused
            // otherwise. Other page types get no call.
            if (fragment instanceof CSJVideoFragment) {
                if (index == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                // Stops after the first CSJVideoFragment, so at most one page is ever resumed or
                // paused.
                break;
            }
        }
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    /**
     * Notifies only the tabs whose flag actually flips. For example, moving from tab 0 to tab 1
     * clears tab 0 and sets tab 1, giving two notifications, while selecting tab 1 again notifies
     * nothing. A null payload reaches the bind as an empty payload list.
     */
    private void refreshTabUI(int index) {
        for (int j = 0; j < tabs.size(); j++) {
            if (j == index) {
                if (!tabs.get(j).selected) {
                    tabs.get(j).selected = true;
                    tabAdapter.notifyItemChanged(j, null);
                }
            } else {
                if (tabs.get(j).selected) {
                    tabs.get(j).selected = false;
                    tabAdapter.notifyItemChanged(j, null);
                }
            }
        }
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Wraps one page for CommonFragmentAdapter through FragmentTab. equals and hashCode cover all
     * five fields, including the mutable selected flag, so an item's hash changes whenever its
     * selection changes.
     */
    private static final class TabItem<T extends BaseFragment> implements FragmentTab {

        public int selectedIcon;
        public int unselectedIcon;
        public boolean selected;
        public final String title;
        private final T fragment;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIcon == tabItem.selectedIcon && unselectedIcon == tabItem.unselectedIcon && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    private static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with an empty list; initData fills it through setNewDiffData.
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder,
                               @Nullable TabItem<LayoutBaseFragment> item) {
            bindTab(holder, item);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper,
                                       @Nullable TabItem<LayoutBaseFragment> item,
                                       @NonNull List<Object> payloads) {
            bindTabPayload(helper, item, payloads);
        }

        protected void bindTab(@NonNull BaseViewHolder holder,
                               @Nullable TabItem<LayoutBaseFragment> item) {
            // Text, colour and icon all follow item.selected. Color.parseColor throws
            // IllegalArgumentException for a colour string it cannot parse.
            holder.setText(R.id.tv_tab_text, item.title);
            holder.setTextColor(R.id.tv_tab_text,
                    Color.parseColor(item.selected
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
            holder.setImageResource(R.id.iv_tab_icon,
                    item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        protected void bindTabPayload(@NonNull BaseViewHolder helper,
                                      @Nullable TabItem<LayoutBaseFragment> item,
                                      @NonNull List<Object> payloads) {
            // Runs the base payload handling first, then reapplies the same three bindings as
            // bindTab.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text,
                    Color.parseColor(item.selected
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon,
                    item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
