package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces (px) the items of a linear list: {@code firstSpace} before the first, {@code space} between two,
 * {@code lastSpace} after the last, along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int firstSpace;
    private final int space;
    private final int lastSpace;

    public SpaceItemDecoration(int firstSpace, int space, int lastSpace) {
        this.firstSpace = firstSpace;
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) while a view is being removed; it then gets no leading space.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only the first item gets space before it; the others get their gap from the item above.
        int before = position == 0 ? firstSpace : 0;
        // A single-item list gets firstSpace before and lastSpace after, never space.
        int after = position == count - 1 ? lastSpace : space;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager, or a vertical LinearLayoutManager, gets top and bottom
        // offsets.
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
