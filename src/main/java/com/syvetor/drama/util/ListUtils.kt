/*
 * Splits a list into consecutive sublists of size elements each, and the last sublist holds
 * whatever remains.
 */
package com.syvetor.drama.util

class ListUtils {
    companion object {
        fun <T> chunk(list: List<T>, size: Int): List<List<T>> {
            val totalSize = list.size
            // Rounds up the division. For example, 10 items with size 4 give 3 groups covering
            // 0–4, 4–8 and 8–10.
            val totalGroups = (totalSize + size - 1) / size
            val result = ArrayList<List<T>>(totalGroups)
            for (i in 0 until totalGroups) {
                val startIndex = i * size
                val endIndex = if ((i + 1) * size >= totalSize) totalSize else (i + 1) * size
                // subList returns views backed by the source list, so later changes to the source
                // show through them.
                result.add(list.subList(startIndex, endIndex))
            }
            return result
        }
    }
}
