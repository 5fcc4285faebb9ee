/*
 * Styles list items. A rank view gets a medal background for the first three ranks and is hidden
 * for any other rank. A tip badge gets its background and text color from the tip's text.
 * Visibility, background and color changes are posted through TaskScheduler.runOnMainThread, so
 * they happen after these methods return. Drawables are loaded from the context held by
 * AppContextHolder.
 */
package com.syvetor.drama.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.basis.utils.AppContextHolder
import com.syvetor.drama.R
import com.syvetor.vipgift.StringDecoder
import unnamed.TaskScheduler

object ViewStyler {
    /**
     * rank counts from zero: 0, 1 and 2 choose the first, second and third backgrounds.
     */
    fun setRankBackground(rankView: View, rank: Int) {
        when (rank) {
            0 -> {
                TaskScheduler.runOnMainThread {
                    rankView.visibility = View.VISIBLE
                    rankView.background =
                        AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_no1_bg)
                }
            }
            1 -> {
                TaskScheduler.runOnMainThread {
                    rankView.visibility = View.VISIBLE
                    rankView.background =
                        AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_no2_bg)
                }
            }
            2 -> {
                TaskScheduler.runOnMainThread {
                    rankView.visibility = View.VISIBLE
                    rankView.background =
                        AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_no3_bg)
                }
            }
            else -> {
                // Any other rank, including a negative one, sets GONE so the view takes no layout
                // space.
                TaskScheduler.runOnMainThread {
                    rankView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only show equal to 0 displays the tip; any other value hides it.
     */
    fun setTipStyle(tipView: TextView, show: Int, tip: String) {
        if (show == 0) {
            // The text is set at once on the calling thread, while the background, color and
            // visibility follow in a posted task.
            tipView.text = tip
            // Checks the tip against four labels in order, and the first match wins. The branches
            // differ only in drawable and text color.
            when (tip) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    TaskScheduler.runOnMainThread {
                        tipView.background =
                            AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_type_tip_bg_3)
                        // If parseColor cannot read the string, it throws IllegalArgumentException
                        // inside the posted task, not in setTipStyle.
                        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        tipView.visibility = View.VISIBLE
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    TaskScheduler.runOnMainThread {
                        tipView.background =
                            AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_type_tip_bg_4)
                        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        tipView.visibility = View.VISIBLE
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    TaskScheduler.runOnMainThread {
                        tipView.background =
                            AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_type_tip_bg_2)
                        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        tipView.visibility = View.VISIBLE
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    TaskScheduler.runOnMainThread {
                        tipView.background =
                            AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_type_tip_bg_1)
                        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        tipView.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Tip text that matches no label is still shown, with the default badge.
                    TaskScheduler.runOnMainThread {
                        tipView.background =
                            AppCompatResources.getDrawable(AppContextHolder.getContext() as Context, R.drawable.drama_type_tip_bg_default)
                        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        tipView.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            TaskScheduler.runOnMainThread {
                // Only the visibility changes. Text from an earlier call stays on the hidden view.
                tipView.visibility = View.GONE
            }
        }
    }
}
