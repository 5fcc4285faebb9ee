package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import unnamed.DramaInfo
import unnamed.DramaListener

/**
 * The short-drama content: the drama lists and the player widget of one drama.
 */
interface IDramaService {
    /**
     * The list comes through callback, not as a return value.
     */
    fun loadDramaList(context: Context, callback: (List<DramaInfo>) -> Unit)

    fun loadDramaListByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit)

    /**
     * gzDramaInfoList takes a single DramaInfo. onIGZDPDramaListener may be null, and the player
     * arrives through callback.
     */
    fun openWidget(
        context: Context,
        gzDramaInfoList: DramaInfo,
        widgetMargin: Int,
        marginLeftAndRight: Int,
        backClick: (View?) -> Unit,
        onIGZDPDramaListener: DramaListener?,
        callback: (DPWidgetPlayer) -> Unit
    )
}
