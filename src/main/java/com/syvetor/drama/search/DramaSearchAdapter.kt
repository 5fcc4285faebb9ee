/*
 * Shows a list of drama progress entries as search results, filling each row with a cover, title,
 * description and an episode-count line, and opening the play screen when a row is tapped. Data
 * enters through setNewData, which replaces the backing list and rebinds every row, while
 * clearData empties it. The adapter keeps the holders it has created or bound, minus the recycled
 * ones, so the host's onScrollStop and onResume reach each of them. recyclerView and
 * adapterModuleName are copied into holders at creation and bind time, so set them before rows
 * appear.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaEventTracker

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    private val mList: MutableList<DramaProgress> = mutableListOf()
    /**
     * Highlighted inside titles when needSpannableString is true, and passed on to the play screen
     * when a row is tapped.
     */
    var mSearchKey = ""
    var needSpannableString: Boolean = false

    /**
     * Replaces the contents rather than appending, so an empty newList leaves the adapter empty;
     * later changes to the caller's list do not reach mList.
     */
    fun setNewData(newList: List<DramaProgress>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    /** Module name used for exposure and click reporting of the items. */
    var adapterModuleName: String = ""
    var recyclerView: RecyclerView? = null

    /**
     * Notifies only when something was removed, so clearing an already empty adapter causes no
     * rebind.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    var recyclerViewOnScrollStateChangedLastState = -1
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    fun onScrollStop() {
        pageItemViewHolder.forEach { it.onScrollStop() }
    }

    fun onResume() {
        pageItemViewHolder.forEach { it.onResume() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolder(view)
        pageItemViewHolder.add(holder)
        // The reference is copied once here, so assigning recyclerView afterwards does not reach
        // holders that already exist.
        holder.recyclerView = recyclerView

        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        holder.onBind(mList[position], position)

        // Removing before adding keeps a single entry per holder when it is rebound without being
        // recycled, since a MutableList allows duplicates.
        pageItemViewHolder.remove(holder)
        pageItemViewHolder.add(holder)
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: RoundImageView by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val titleTv: TextView by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val descTv: TextView by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        val totalNoTv: TextView by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }

        val goToWatchTv: TextView by lazy {
            itemView.findViewById(R.id.go_to_watch_tv)
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(item: DramaProgress, i: Int) {
            super.onBind(item, i)
            this.moduleName = adapterModuleName
            // Order is 1-based, so position 0 is reported as 1, matching the value passed on
            // click.
            this.moduleOrder = i + 1
            ImageLoader.load(itemView.context, coverRiv, item.drama.coverImage)

            var title = item.drama.title
            if (needSpannableString) {
                // indexOf is case-sensitive and finds only the first match; for example, the key
                // "ab" in "xabab" colours indices 1 to 3. An empty key gives index 0 and a
                // zero-length span.
                val indexF = title.indexOf(mSearchKey)
                if (indexF == -1) {
                    titleTv.text = title
                } else {
                    val builder = SpannableString(title)
                    builder.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), indexF, indexF + mSearchKey.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTv.text = builder
                }
            } else {
                titleTv.text = title
            }

            descTv.text = item.drama.desc
            // Status 0 picks one suffix; any other status picks a different text followed by the
            // total again.
            val updateReadyT = if (item.drama.status == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.drama.total + ""
            }
            totalNoTv.text = "" + item.drama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updateReadyT
            // Captures item and i at bind time; a rebind installs a new listener. The exit event
            // is sent before the play screen is launched.
            itemView.setOnClickListener {
                DramaEventTracker.trackExit(item, adapterModuleName, i + 1)

                if (it != null) {
                    DramaPlayActivity.launch(
                        item.drama.dramaId.toString(),
                        adapterModuleName,
                        i + 1,
                        mSearchKey,
                        it.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    companion object {

    }
}
