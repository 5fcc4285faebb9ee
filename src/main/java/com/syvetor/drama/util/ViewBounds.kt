/*
 * Reports a view's window position and size as [x, y, width, height], or null while either
 * dimension is not positive, such as before layout.
 */
package com.syvetor.drama.util

import android.view.View

class ViewBounds {
    companion object {
    /**
     * Java sees this extension as viewBounds, which keeps it apart from the static
     * getViewBounds(View).
     */
    @JvmName("viewBounds")
    fun View.getViewBounds(): IntArray? = getViewBounds(this)

    @JvmStatic
    fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], width, height)
    }
}
}
