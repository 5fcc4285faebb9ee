/*
 * Hosts a fragment obtained from an ARouter route inside its own layout. Once the view is created,
 * it resolves the route with a string key and a boolean flag, then places the result in the child
 * container.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.vipgift.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.secondKey)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
            .navigation().let {
                // The cast throws if navigation returns null or an object that is not a Fragment.
                addFragment(it as Fragment)
            }

    }

    /**
     * Replaces any current child in R.id.container and caps it at RESUMED. commitAllowingStateLoss
     * avoids throwing after state is saved, but the change may then be lost on restore.
     */
    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}
