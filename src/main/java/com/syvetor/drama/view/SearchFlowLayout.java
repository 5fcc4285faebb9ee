/*
 * Shows search-history strings as a flow of styled, clickable tag views and keeps the string list
 * and the view list in step. setTags replaces the whole list and queues a full rebuild, while
 * addTag puts a new unique tag at the front, caps the list at ten and queues matching single-view
 * edits. The string list changes at once on the caller's thread, but every view change is posted
 * to the view's message queue, so the views catch up in the order the posts were made. Each tag
 * view reports clicks to the listener that was set when the view was built.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.syvetor.drama.util.DimenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：搜索历史标签集合
 */
public class SearchFlowLayout extends FlowLayout {

    /**
     * Current tag strings, newest first after addTag; copy-on-write, so a loop over it does not
     * throw if the list is changed at the same time.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    /**
     * Tag views kept in the same order as the child views, so index 0 and the last index match the
     * first and last tags.
     */
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    private SearchFlowLayout.OnTagClickListener tagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // A null list is ignored and leaves the current tags and views untouched.
        if (tags == null) {
            return;
        }
        // The elements are copied into the field rather than the list being kept, so later edits
        // to the caller's list do not reach this view.
        this.tags.clear();
        this.tags.addAll(tags);
        // 加入主线程队列
        post(this::refreshTags);
    }

    private void refreshTags() {
        // Rebuilds from scratch: the view list and the children are both emptied, then one view
        // per tag is added in list order.
        tagViews.clear();
        // 全部移除
        removeAllViews();
        for (int i = 0; i < this.tags.size(); i++) {
            // Each view takes the listener set at this moment; a later setTagClickListener does
            // not reach views already built.
            TagTextView tagTextView = new TagTextView(getContext(), this.tags.get(i), getTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    /**
     * 添加一个 tag，已存在时返回 false
     */
    public boolean addTag(String tag) {
        // Null, empty and whitespace-only tags are rejected; for example "  " trims to length 0
        // and returns false.
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }
        // 判断是否已存在
        for (String t : tags) {
            if (tag.equals(t)) {
                return false;
            }
        }
        // 超过 10 个，删除尾部的
        int size = tags.size();
        // With ten tags already present the last one is dropped before the new one goes in front,
        // so the list stays at ten: t0..t9 plus x becomes x, t0..t8.
        if (size >= 10) {
            tags.remove(size - 1);
            // 加入主线程队列
            post(this::removeTagView);
        }
        tags.add(0, tag);

        // Posted after any removal, so the tail view is removed before the new head view is added,
        // and the view list again mirrors tags.
        post(() -> insertTagView(tag));
        return true;
    }

    // 只移除尾部 view
    private void removeTagView() {
        // Takes the last entry out of tagViews and detaches that same view, keeping both lists the
        // same length.
        removeView(tagViews.remove(tagViews.size() - 1));
    }

    private void insertTagView(String tag) {
        // 插入头部
        TagTextView tagView = new TagTextView(getContext(), tag, getTagClickListener());
        // Inserted at index 0 in both tagViews and the children, so the newest tag shows first.
        tagViews.add(0, tagView);
        addView(tagView, 0);
    }

    public List<String> getTags() {
        // Returns the backing list itself, not a copy; changing it directly does not update the
        // views.
        return tags;
    }

    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface OnTagClickListener {
        /**
         * tag 的点击回调
         */
        void onTagClick(String tag);
    }


    /**
     * Single tag chip with a fixed style, the tag as its text and an optional click handler.
     */
    static class TagTextView extends AppCompatTextView {

        public TagTextView(Context context, String tag, OnTagClickListener onTagClickListener) {
            super(context);
            tagViewInit(tag, onTagClickListener);
        }

        public TagTextView(Context context) {
            super(context);
            // Built without a tag or listener, these constructors only apply the style; no text or
            // click handler is set.
            tagViewInit(null, null);
        }

        public TagTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            tagViewInit(null, null);
        }

        public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            tagViewInit(null, null);
        }

        private void tagViewInit(String tag, OnTagClickListener onTagClickListener) {
            applyStyle();
            // 设置事件
            if (onTagClickListener != null) {
                // A click reports the tag string captured at construction, then passes the view to
                // the Sensors Data click tracker.
                setOnClickListener((v) -> {
                    onTagClickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (tag != null) {
                setText(tag);
            }
        }

        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            // Text is 14sp and centred, with gz_dp_8 padding left and right, gz_dp_4 padding top
            // and bottom, and a drawable background.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_4),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_4)
            );
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }
    }
}
