// Stand-in for the draw-video widget of the ByteDance short-drama SDK behind the ad provider (no registry serves it).
// Like the drama service's stand-in it has no videos: its widget is an empty vertical feed, so it reaches no ad slot
// and asks the host's ad callbacks for no ad view, and the ad lifecycle it hands the host has nothing to follow. The
// SDK has nothing to start once the ad SDK is up.
package com.syvetor.thridggsdk

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.syh.IAdProvider
import unnamed.AdViewCallbacks

class DPAdProvider : IAdProvider {
    override fun loadDrawWidget(
        context: Context?, autoPlay: Boolean, count: Int, callbacks: AdViewCallbacks,
        callback: IAdProvider.DrawWidgetCallback
    ) {
        val widget = DrawWidget()
        callback.onWidget(widget, widget)
    }

    override fun onAdSdkInitFinished() {
    }

    class DrawWidget : Fragment(), AdViewCallbacks.AdLifecycleListener {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onAdLoaded() {}

        override fun onAdClicked() {}

        override fun onAdClosed() {}

        override fun onAdSkipped() {}
    }
}
