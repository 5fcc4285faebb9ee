/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer that shows either a progress row or a
 * no-more row. Pull-to-refresh and scrolling to the bottom become calls on a LoadMoreListener.
 * Every constructor builds the view tree through initView, and the view registers itself as the
 * list's scroll listener. onScroll records the position, and onScrollStateChanged fires onLoadMore
 * when the list settles at its end. The loading flag is set when a load starts and blocks further
 * loads until finishLoadMore or updateFooterState clears it, so the caller must call one of them
 * after data arrives.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DimensionUtils;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener{

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long A = System.currentTimeMillis();
        // A load starts only when all four conditions hold: the row after the last visible one
        // equals the total count, the list is idle, a listener exists, and no load is running. For
        // example, with 20 items, first visible 14 and 6 visible, lastVisibleIndex is 20, which
        // equals totalCount.
        if (totalCount == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && !loading) {
            // Set before calling the listener so that a repeated idle event cannot fire a second
            // onLoadMore while this one is pending.
            loading = true;
            // The progress row and the no-more row share the same footer slot, so one is shown and
            // the other hidden.
            footerContainer.setVisibility(VISIBLE);
            loadingView.setVisibility(VISIBLE);
            endView.setVisibility(GONE);

            loadMoreListener.onLoadMore();
        }
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long A = System.currentTimeMillis();
        // totalItemCount counts the footer view added to the list, so reaching it means the footer
        // row is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        totalCount = totalItemCount;
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onLoadMore is called when the list settles at its end, or when the no-more row is tapped
     * under the same conditions. onRefresh is called on a pull-down gesture.
     */
    public interface LoadMoreListener {
        void onLoadMore();

        void onRefresh();
    }

    /**
     * Every constructor calls initView, so the child views exist however the view is created.
     */
    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the hierarchy: this layout holds the SwipeRefreshLayout, which holds the ListView.
     * The list's footer is a FrameLayout stacking the no-more row and the progress row. Both rows
     * start GONE.
     */
    private void initView(Context context) {
        long A = System.currentTimeMillis();
        LinearLayout layout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView textView = new TextView(context);

        TextView noMoreTexView = new TextView(context);
        LinearLayout noMoreLayout = new LinearLayout(context);

        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);

        // These handles let the load methods switch between the two footer rows later.
        loadingView = layout;
        endView = noMoreLayout;
        // The color is parsed once and applied to both messages.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        noMoreTexView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        noMoreTexView.setTextColor(textColor);
        noMoreTexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setVisibility(GONE);

        noMoreLayout.setOrientation(HORIZONTAL);
        noMoreLayout.setGravity(Gravity.CENTER);
        noMoreLayout.setVisibility(GONE);

        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams layoutParams3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        android.view.ViewGroup.LayoutParams lpr2 = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Six dp converted to pixels, used as margin only around the no-more text.
        int val = DimensionUtils.dpToPx(6.0F);
        layoutParams3.setMargins(val, val, val, val);

        layout.addView(progressBar, layoutParams1);
        layout.addView(textView, layoutParams2);

        noMoreLayout.addView(noMoreTexView, layoutParams3);

        // The no-more row is added first and the progress row second, so the progress row draws on
        // top if both are visible.
        footerContainer.addView(noMoreLayout, layoutParams5);
        footerContainer.addView(layout, layoutParams4);
        // The footer is attached while the list has no adapter yet; callers set the adapter later
        // through getListView.
        listView.addFooterView(footerContainer);

        refreshLayout.addView(listView, lpr2);
        addView(refreshLayout, lp);
        // A refresh only forwards to the listener; it does not change the loading flag or the
        // footer.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long A = System.currentTimeMillis();
                if (loadMoreListener != null) {
                    loadMoreListener.onRefresh();
                }
                long B = System.currentTimeMillis() - A;
                if (B > 1683285388098L) {
                    System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Registering as scroll listener is what drives the end-of-list detection in onScroll and
        // onScrollStateChanged.
        listView.setOnScrollListener(this);
        noMoreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long A = System.currentTimeMillis();
                // Replays an idle scroll event (0 is SCROLL_STATE_IDLE), so a tap retries loading
                // only if the list is still at its end and nothing is loading.
                ContentBaiduInfoLoadView.this.onScrollStateChanged(listView, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long B = System.currentTimeMillis() - A;
                if (B > 1683285388098L) {
                    System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the pull-down gesture on or off; load-more detection is unaffected.
     */
    public void setRefreshEnabled(boolean enabled) {
        long A = System.currentTimeMillis();
        refreshLayout.setEnabled(enabled);
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新是否加载
     */
    public void setRefreshing(boolean refreshing) {
        long A = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取是否刷新的状态
     */
    public boolean isRefreshing() {
        long A = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * 状态过渡
     */
    public void finishLoadMore() {
        // Resets both modes at once. It stops the refresh spinner, clears loading so the next
        // scroll to the end can load again, and hides the whole footer.
        long A = System.currentTimeMillis();
        setRefreshing(false);
        loading = false;
        footerContainer.setVisibility(GONE);
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a load completes. The branch reads loading before it is cleared below, which is
     * how it tells a finished load-more from a finished refresh.
     */
    public void updateFooterState() {
        long A = System.currentTimeMillis();
        if (loading) {
            //是加载更多时，加载完成后，显示没有更多状态
            footerContainer.setVisibility(VISIBLE);
            endView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            //下拉刷新时，加载刷新
            footerContainer.setVisibility(GONE);
            setRefreshing(false);
        }
        loading = false;
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreListener loadMoreListener;
    /**
     * True from the moment onLoadMore is requested until finishLoadMore or updateFooterState runs;
     * while true, further end-of-list events are ignored.
     */
    private boolean loading = false;
    private ViewGroup footerContainer;
    private View endView;
    private View loadingView;

    private int lastVisibleIndex; //表示当前显示的最后一条的下一条位置值
    /**
     * Item count from the last onScroll, footer included; compared with lastVisibleIndex to detect
     * the end.
     */
    private int totalCount;

    /**
     * 设置加载更多监听
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        // With a null listener, neither load-more nor refresh is forwarded, and no load-more
        // starts.
        long A = System.currentTimeMillis();
        this.loadMoreListener = loadMoreListener;
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取listview
     */
    public ListView getListView() {
        // The caller attaches its adapter to the returned list. Its scroll listener is already
        // this view, so replacing that listener would stop load-more detection.
        long A = System.currentTimeMillis();
        long B = System.currentTimeMillis() - A;
        if (B > 1683285388098L) {
            System.out.println("" + B + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }
}
