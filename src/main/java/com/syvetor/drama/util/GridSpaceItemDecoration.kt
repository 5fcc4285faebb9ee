package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间距、行间距，以及左右两边的边距；每列分到的宽度相同
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val leftEdge: Float,
    private val rightEdge: Float
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, horizontalSpacing: Int, verticalSpacing: Int, leftEdge: Int, rightEdge: Int) :
            this(spanCount, horizontalSpacing.toFloat(), verticalSpacing.toFloat(), leftEdge.toFloat(), rightEdge.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or added has no adapter position; skipping it avoids a negative
        // column.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Every cell gives up the same total inset, each, so all columns stay equally wide. For
        // example, 3 columns with spacing 10 and edges of 20 give each = 20, and (left, right)
        // insets of (20,0), (10,10) and (0,20).
        val each = (leftEdge + rightEdge + (spanCount - 1) * horizontalSpacing) / spanCount
        val left = leftEdge + column * (horizontalSpacing - each)
        outRect.left = left.toInt()
        outRect.right = (each - left).toInt()
        // The first row gets no top gap; every later row gets verticalSpacing above it.
        outRect.top = if (position >= spanCount) verticalSpacing.toInt() else 0
    }
}
