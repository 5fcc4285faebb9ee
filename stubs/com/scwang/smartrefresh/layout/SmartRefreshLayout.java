// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), served only by JitPack/jcenter
// (Central's 2.x moved to other packages). It hands the pull-to-refresh on to the served androidx SwipeRefreshLayout:
// the content declared inside it in XML is moved into one, a pull calls the OnRefreshListener, and finishRefresh stops
// the spinner. The given header is not shown: the spinner takes its place.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SmartRefreshLayout treats an inflated child that implements RefreshHeader as its header.
        // Here every child inflated after the SwipeRefreshLayout, header or not, is moved into it
        // as content.
        while (getChildCount() > 1) {
            View content = getChildAt(1);
            removeViewAt(1);
            swipeRefreshLayout.addView(content);
        }
    }

    /** The served SwipeRefreshLayout shows its own spinner, so the header is not added to the view tree. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        return this;
    }
}
