package com.syvetor.drama.util

import androidx.annotation.DimenRes
import com.syvetor.basis.utils.AppContextHolder

object DimenUtils {

    /**
     * Rounded to whole pixels; a non-zero dimension never rounds down to zero.
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int =
        AppContextHolder.getContext().resources.getDimensionPixelSize(id)

    /**
     * Not rounded, for callers that need fractional pixels.
     */
    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float =
        AppContextHolder.getContext().resources.getDimension(id)
}
