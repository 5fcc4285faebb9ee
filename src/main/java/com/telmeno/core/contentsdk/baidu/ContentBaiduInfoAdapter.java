package com.telmeno.core.contentsdk.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimedInfoProxy;
import unnamed.ValueSource;
import unnamed.ValueWrapper;

/** The rows of the Baidu info list: a content item in a Baidu item view, an ad slot in an ad item view. */
final class ContentBaiduInfoAdapter extends BaseAdapter {

    private List<ValueSource> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.OnDislikeListener mDislikeListener;

    void setData(List<ValueSource> data) {
        // Keeps the caller's list, not a copy, and nothing here calls notifyDataSetChanged. A null
        // list makes getCount throw.
        mData = data;
    }

    void setDislikeListener(ContentBaiduInfoItemXmView.OnDislikeListener listener) {
        mDislikeListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ValueSource getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView hand each row only a recycled view of its own class.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getView: ValueWrapper items are type 1 and get the Xm view, all others
        // are type 0.
        return getItem(position) instanceof ValueWrapper ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ValueSource item = getItem(position);
        if (item instanceof ValueWrapper) {
            // A convertView of the other class is not reused; a new view is made.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind, so a recycled view made before setDislikeListener still gets the
            // current listener.
            view.setListener(mDislikeListener);
            view.showItem((ValueWrapper) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Every item that is not a ValueWrapper must be a TimedInfoProxy, or this cast throws.
        TimedInfoProxy proxy = (TimedInfoProxy) item;
        view.bind(proxy);
        // Runs on every bind, so an item is attached again to whichever recycled view shows it.
        proxy.attachView(view);
        return view;
    }
}
