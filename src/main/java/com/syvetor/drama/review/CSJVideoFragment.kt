/*
 * Hosts a draw-style video widget, obtained as a fragment from the app's ad provider, inside this
 * fragment's layout. Once the view exists, the provider loads the widget with no-op callbacks and
 * hands back a fragment, which is stored and swapped into the container. Later pause and resume
 * calls reach that child as hidden-state changes.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentHub
import com.syvetor.drama.R
import unnamed.AdViewCallbacks

class CSJVideoFragment :LayoutBaseFragment() {

    /**
     * Null until the provider's callback delivers a fragment, so onVideoPause and onVideoResume do
     * nothing before then.
     */
    private var csjFragment: Fragment? = null
    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the layout is inflated because addFragment targets
        // R.id.container.
        buildDrawWidget();
    }

    private fun buildDrawWidget() {

        ComponentHub.ApiProvider.getInstance().getAdProvider()
            .loadDrawWidget(context,true,2, EmptyAdCallbacks()) { view, adListener ->
            csjFragment = view; addFragment(view)
        }
    }

    fun onVideoPause(){
        csjFragment?.onHiddenChanged(true)
    }

    fun onVideoResume(){
        csjFragment?.onHiddenChanged(false)
    }

    private fun addFragment(fragment: Fragment) {
        // replace drops any earlier child, setMaxLifecycle lets the new one reach RESUMED, and
        // commitAllowingStateLoss still commits if the callback arrives after state was saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    // No-op callbacks: supplies an empty container and ignores all ad events.
    class EmptyAdCallbacks : AdViewCallbacks {
        override fun createView(container: ViewGroup): View {
            return FrameLayout(container.context)
        }

        override fun registerClickViews(
            view: View, keys: List<String>, startIndex: Int, count: Int,
            resultReporter: AdViewCallbacks.ResultReporter, fillInfo: Map<String, *>
        ) {
        }

        override fun onAdReady() {}

        override fun onAdClick(fillInfo: Map<String, *>) {}

        override fun onAdClose(fillInfo: Map<String, *>) {}

        override fun onAdFailed(code: Int, fillInfo: Map<String, *>?) {}

        override fun onAdShow(fillInfo: Map<String, *>?) {}

    }
}
