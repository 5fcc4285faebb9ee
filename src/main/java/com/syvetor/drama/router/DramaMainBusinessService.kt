/*
 * Supplies the drama module's answers to the main business hooks: bar styling, notification setup,
 * a permission gate for remote config, a delayed notification prompt and choice of the review
 * fragment. onResume and onPause share one main-thread handler and the paused flag, so the prompt
 * fires only after five uninterrupted seconds in the foreground. onNewIntent and onPostResume
 * share stickyPosted and launchExtra, letting each new intent trigger one sticky DramaTabEvent.
 * Many remaining hooks return Unit, null or false.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.PresetInfo
import com.syvetor.basis.utils.AppContextHolder
import com.syvetor.basis.utils.AppStatusUtils
import com.syvetor.basis.utils.DisplayCutoutHelper
import com.syvetor.drama.R
import com.syvetor.drama.debug.DebugSettings
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.DramaConfig
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.DramaTabEvent
import unnamed.TaskStateListener

class DramaMainBusinessService : SensorMainBusinessService() {

    /**
     * Built lazily on the main looper; both onResume and onPause clear every pending callback on
     * it before doing anything else.
     */
    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Starts false, is set by the first onPostResume and reset by onNewIntent, so posting happens
     * at most once per intent.
     */
    private var stickyPosted = false
    private var launchExtra: String? = null
    /**
     * Read again inside the delayed runnable as a second check beside the handler cleanup.
     */
    private var paused = false

    override fun createDebugModel(): DebugModel = DebugSettings.createDebugModel()

    override fun init(context: Context?) {
    }

    override fun setDarkColor(activity: Activity) {
        // Dark styling hides the status bar and paints the navigation bar with color_ffffff;
        // setLightColor restores only the status bar.
        DisplayCutoutHelper.applyCutout(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun setLightColor(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun setNeedShowCutout(): Boolean = true

    override fun onAppOncreateWorkInMainProcess() {
        DramaNotificationManagement.getInstance().initNotification()
    }

    override fun appInner360Interface(json: JSONObject?) {
        // A null json or a missing nested object skips both setters, while a missing field stores
        // an empty string.
        json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.apply {
            DramaConfig.instance.setSessionId(optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            DramaConfig.instance.setDeviceId(optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        }
    }

    override fun onResume() {
        paused = false
        // Clearing first keeps prompts from stacking: resume, pause at 3 s, then resume again
        // restarts the full 5000 ms wait.
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        // Runs only if onPause() has not been called within five seconds.
        openNotificationNotifyMaxHandler.postDelayed({ if (!paused) DramaNotificationManagement.getInstance().showSoundIfEnabled() }, 5000)
    }

    override fun onPause() {
        paused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
    }

    override fun getRemoteConfig(listener: TaskStateListener?) {
        // If permission is needed the listener gets onStart, then onResume on approval or onStop
        // on rejection; otherwise it gets only onPause. A null listener does not stop the request.
        if (DramaCheckPermissionActivity.needRequestPermission(AppContextHolder.getApplication())) {
            listener?.onStart()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.PermissionCallback {
                override fun onAllowed() {
                    listener?.onResume()
                }
                override fun onRejected() {
                    listener?.onStop()
                }
            })
        } else {
            listener?.onPause()
        }
    }

    override fun onCreate(activity: Activity?, savedInstanceState: Bundle?) = Unit

    override fun onStop(activity: Activity?) = Unit

    override fun onDestroy(activity: Activity?) = Unit

    override fun onBackPressed(activity: Activity?, confirmAction: Runnable?, cancelAction: Runnable?) = Unit

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
        stickyPosted = false
        // A null intent or absent extra leaves launchExtra null, so the next onPostResume posts
        // nothing.
        launchExtra = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onPostResume(activity: Activity?) {
        if (!stickyPosted) {
            // The flag is set before the posted block runs, so a second onPostResume in the
            // meantime queues no duplicate.
            Handler(Looper.getMainLooper()).post {
                launchExtra?.let { EventBus.getDefault().postSticky(DramaTabEvent(it)) }
            }
            stickyPosted = true
        }
    }

    override fun allowEntryAd(): Boolean? = null

    override fun supportBulkyInstallAd(): Boolean = false

    override fun getBulkyFragment(adConfig: AdConfig?): LayoutBaseFragment? = null

    override fun getReviewFragment(
        activity: Activity?,
        adConfig: AdConfig?,
        addFragmentLister: IMainBusinessService.AddFragmentListener?
    ) {
        // Only a LayoutBaseFragment reaches the listener; any other or null navigation result is
        // ignored.
        val fragment = if (AppStatusUtils.getInstance().isSwitchOn()) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
        } else {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
        }
        if (fragment is LayoutBaseFragment) addFragmentLister?.addFragment(fragment)
    }

    override fun updatePresetInfo(bean: PresetInfo?) = Unit

    override fun onSwitchChanged(enabled: Boolean) = Unit

    override fun isFeatureEnabled(key: String?): Boolean = false

    override fun initTabData() = Unit

    override fun release() = Unit

    override fun supportVideoJcFullScreen(): Boolean = false
}
