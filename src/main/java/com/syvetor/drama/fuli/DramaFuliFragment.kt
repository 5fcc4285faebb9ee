/*
 * Hosts a routed child fragment. Once the view exists, ARouter builds a fragment from a decoded
 * route path with two extras, and the child fragment manager places it into R.id.container.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.vipgift.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation result is cast straight to Fragment. The string extra carries
        // DramaConstants.firstKey and the boolean extra is always true, both under decoded keys.
        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.firstKey)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation() as Fragment
        addFragment(fragment)
    }

    private fun addFragment(fragment: Fragment) {
        // replace drops any fragment already in the container, so only one child is held there;
        // commitAllowingStateLoss lets the commit run even after state is saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}
