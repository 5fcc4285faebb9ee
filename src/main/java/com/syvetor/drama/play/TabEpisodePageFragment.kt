/*
 * Shows one page of episodes as a three-column grid and reports which episode was tapped. The
 * caller must set episodes, currentIndex and onItemClickListener before the view is created,
 * because onViewCreated reads them once to build the adapter. The adapter highlights the cell
 * whose index equals currentIndex and styles the other cells by their locked flag. A tap position
 * is mapped back into episodes and the item is handed to the listener.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaProgress.EpisodeItem
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.vipgift.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    var episodes: List<EpisodeItem>? = null
    var currentIndex: Int? = null
    var onItemClickListener: ((EpisodeItem?) -> Unit)? = null
    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)

        // currentIndex is copied into the adapter here, so changing the field later does not move
        // the highlight.
        tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex)

        this.tabEpisodePageAdapter?.setNewData(this.episodes)

        // The span count of 3 must match the GridLayoutManager below so that the 8dp spacing lines
        // up with the columns.
        rvContent.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                DimenUtils.getDimension(R.dimen.gz_dp_8),
                DimenUtils.getDimension(R.dimen.gz_dp_8),
                DimenUtils.getDimension(R.dimen.gz_dp_8),
                DimenUtils.getDimension(R.dimen.gz_dp_8),
            )
        )

        this.tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.invoke(this.episodes?.get(position))
        }

        rvContent.layoutManager = GridLayoutManager(context, 3)
        rvContent.adapter = tabEpisodePageAdapter
    }

    class TabEpisodePageAdapter(val currentIndex: Int?) :
        BaseQuickAdapter<EpisodeItem, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        override fun convert(holder: BaseViewHolder, item: EpisodeItem?) {
            item?.let {
                it.title?.let { title ->
                    holder.setText(R.id.tv_title, title)
                }
                // The current episode gets the selected background and its own text color whether
                // or not it is locked.
                if (it.index == currentIndex) {//选中
                    holder.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )

                    holder.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                } else {
                    // Locked and unlocked cells use the same background drawable and differ only
                    // in text color.
                    if (it.locked) {//锁定

                        holder.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        )

                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {//解锁
                        holder.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        )

                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    }
                }
            }
        }

    }
}
