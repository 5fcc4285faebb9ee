/*
 * Shows the dramas of one heat category, chosen by a type name passed in the arguments, in a
 * two-column grid. onViewCreated reads the type name, builds the grid and asks the presenter for
 * all heat groups; the presenter's callback keeps only the group with a matching name and
 * refreshes the adapter. The fragment keeps a list of live holders so that scroll-stop and resume
 * events can be forwarded to them. Scrolling fades the grid's background in from transparent to
 * opaque.
 */
package com.syvetor.drama.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DecimalUtils
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.ViewStyler
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaEventTracker

class DramaHomeDetailFragment: BasePresenterFragment<DramaHomePresenter>(), HomeDramaListCallback {


  companion object {
    @JvmField
    val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stores typeName in the arguments bundle so that it can be read back in onViewCreated.
     */
    fun newInstance(typeName: String): DramaHomeDetailFragment {
      val fragment = DramaHomeDetailFragment()
      val bundle = Bundle()
      bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
      fragment.arguments = bundle
      return fragment
    }
  }



  /**
   * Looks the view up on every access, so it is null until the fragment's view exists.
   */
  private val mRecyclerView
    get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
  private var mAdapter: RecyclerView.Adapter<DramaHolder>? = null
  private val mDramaList = ArrayList<DramaProgress>()
  var mTypeName: String = ""
  /**
   * Holders that are currently live: added on creation, moved to the end on each bind and removed
   * on recycle, so each holder appears at most once.
   */
  private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
  /**
   * Starts at -1 so that the first move into the idle state counts as a change.
   */
  protected var recyclerViewOnScrollStateChangedLastState: Int = -1
  //滑动时背景透明度切换 0——255
  private var recyclerViewScrollY = 0//recyclerView滑动的距离
  /**
   * Scroll distance in pixels over which the background alpha rises from 0 to 255.
   */
  private val gradientHeight = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_584) //渐变的距离

  override fun layoutResID(): Int {
    return R.layout.gz_drama_home_detail_fragment
  }

  /**
   * The adapter is built before the data request, so a callback that arrives later can notify it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      mTypeName = it.getString(TYPE_NAME) ?: ""
    }
    initRecyclerView()
    requestData()
  }

  /**
   * Setting the callback here routes the presenter's results back to
   * allDramaListByHeatTypeCallback.
   */
  override fun newBasePresenter(): DramaHomePresenter {
    presenter = DramaHomePresenter()
    presenter.callback = this
    return presenter as DramaHomePresenter
  }

  private fun requestData() {
    LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    presenter.loadAllDramaListByHeatType()
  }

  /**
   * Only groups whose typeName equals mTypeName are used; if several match, the last non-empty one
   * wins. A null or empty list leaves the current items on screen.
   */
  override fun allDramaListByHeatTypeCallback(dramaList: List<DramaHeatGroup>) {
    dramaList.forEach {it->
        if (it.typeName == mTypeName) {
          if (it.dramaList != null && it.dramaList.isNotEmpty()) {
            mDramaList.clear()
            mDramaList.addAll(it.dramaList)
            mAdapter?.run { notifyDataSetChanged() }
          }
        }

    }
  }


  private fun initRecyclerView() {
    val recyclerView = mRecyclerView
    // Clears holders left from an earlier view, because those holders belonged to a grid that is
    // no longer shown.
    pageItemViewHolder.clear()

    recyclerView?.run {
      layoutManager = GridLayoutManager(context, 2)
      addItemDecoration(
        GridSpaceItemDecoration(
          2,
          DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_10),
          DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_4),
          DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_12),
          DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_12)
        )
      )
      mAdapter = object : RecyclerView.Adapter<DramaHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHolder {
          val dramaHolder: DramaHolder = DramaHolder(
            LayoutInflater.from(parent.context).inflate(
              R.layout.gz_drama_holder_home_detail,
              parent,
              false
            )
          )
          pageItemViewHolder.add(dramaHolder)
          // Gives the holder a reference to the grid that hosts it.
          dramaHolder.recyclerView = this@run
          return dramaHolder
        }

        override fun onViewRecycled(holder: DramaHolder) {
          super.onViewRecycled(holder)
          pageItemViewHolder.remove(holder)
        }

        override fun getItemCount(): Int {
          return mDramaList.size
        }

        override fun onBindViewHolder(holder: DramaHolder, position: Int) {
          holder.onBind(mDramaList[position], mTypeName, position)
          // Removing before adding moves a rebound holder to the end without creating a duplicate
          // entry.
          pageItemViewHolder.remove(holder)
          pageItemViewHolder.add(holder)
        }
      }

      addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          // Fires onScrollStop once for each transition into idle, not for repeated idle reports.
          if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
            pageItemViewHolder.forEach {
              it.onScrollStop()
            }
          }
          recyclerViewOnScrollStateChangedLastState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // dy is accumulated, so this tracks the total offset from the top.
          recyclerViewScrollY += dy
          var alphaShow = 255
          // Scales the offset linearly with integer division: for example, a gradientHeight of 584
          // and an offset of 292 give 292*255/584 = 127. Beyond gradientHeight the alpha stays at
          // 255.
          if (recyclerViewScrollY <= gradientHeight){
            alphaShow = (recyclerViewScrollY * 255) / gradientHeight
          }
          LogUtils.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alphaShow)
          val mutate: Drawable? = recyclerView.background

          // Changes the alpha on the background drawable itself.
          mutate?.alpha = alphaShow
        }
      })
      // Matches the alpha that a scroll offset of 0 would give.
      mRecyclerView?.background?.alpha = 0
      adapter = mAdapter
      setHasFixedSize(true)
    }
  }


  override fun onResume() {
    super.onResume()
    LogUtils.log(MY_TAG, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    // Forwards resume to every holder that is still live.
    pageItemViewHolder.forEach {
      it.onResume()
    }
  }

  inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {


    /**
     * Each lookup runs on first access and is then cached for the life of the holder.
     */
    val coverRiv by lazy {
      itemView.findViewById<ImageView>(R.id.cover_riv)
    }
    val hotTv by lazy {
      itemView.findViewById<TextView>(R.id.hot_tv)
    }
    val noV by lazy {
      itemView.findViewById<View>(R.id.no_v)
    }
    val tipTv by lazy {
      itemView.findViewById<TextView>(R.id.tip_tv)
    }
    val titleTv by lazy {
      itemView.findViewById<TextView>(R.id.title_tv)
    }
    val descTv by lazy {
      itemView.findViewById<TextView>(R.id.desc_tv)
    }



    fun onBind(progress: DramaProgress, typeName: String, position: Int) {
      super.onBind(progress, position)
      moduleName = (typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      // The module order is 1-based, so position 0 is reported as 1.
      moduleOrder = position + 1
      if (position < 3) {
        noV?.background
      }
      noV?.run {
        // The rank background is chosen from the 0-based position.
        ViewStyler.setRankBackground(this, position)
      }

      tipTv?.run {
        ViewStyler.setTipStyle(this, progress.gzType, progress.drama.type)
      }
      ImageLoader.load(itemView.context, coverRiv, progress.drama.coverImage)
      hotTv?.text = DecimalUtils.formatCount(progress.heatNum)
      titleTv?.text = progress.drama.title
      descTv?.text = progress.drama.desc
      // The click records an event with the 1-based rank, then opens the player with the drama id,
      // the module name and the same rank. It uses the fragment's mTypeName rather than the
      // typeName parameter.
      itemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          DramaEventTracker.trackExit(progress, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
          v?.run {
            DramaPlayActivity.launch(progress.drama.dramaId.toString(), mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
          }
          // Reports the click to the Sensors Data analytics SDK.
          SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
      })
    }
  }

}
