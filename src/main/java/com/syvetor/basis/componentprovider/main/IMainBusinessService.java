package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.PresetInfo;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.LaunchListener;
import unnamed.TaskStateListener;

/**
 * What a business module does for the host's main page: its lifecycle hooks, colours, tab content and debug page.
 */
public interface IMainBusinessService extends IProvider {
    DebugModel createDebugModel();

    void setDarkColor(Activity activity);

    void setLightColor(Activity activity);

    /**
     * Despite the set prefix, it returns a flag and sets nothing.
     */
    boolean setNeedShowCutout();

    void onAppOncreateWorkInMainProcess();

    void appInner360Interface(JSONObject json);

    void onResume();

    void onPause();

    void getRemoteConfig(TaskStateListener listener);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    /**
     * The module decides; both outcomes are handed over as runnables for it to call.
     */
    void onBackPressed(Activity activity, Runnable confirmAction, Runnable cancelAction);

    void onNewIntent(Activity activity, Intent intent);

    void onPostResume(Activity activity);

    /**
     * Boxed: an implementation may return null, which throws if auto-unboxed.
     */
    Boolean allowEntryAd();

    boolean supportBulkyInstallAd();

    /**
     * Returned directly, unlike getReviewFragment.
     */
    LayoutBaseFragment getBulkyFragment(AdConfig adConfig);

    /**
     * The fragment comes back through addFragmentListener, so it may arrive later or not at all.
     */
    void getReviewFragment(Activity activity, AdConfig adConfig, AddFragmentListener addFragmentListener);

    void updatePresetInfo(PresetInfo bean);

    void onSwitchChanged(boolean enabled);

    boolean isFeatureEnabled(String key);

    void initTabData();

    void release();

    boolean supportVideoJcFullScreen();

    /**
     * SensorMainBusinessService answers this at once.
     */
    void addLaunchListener(LaunchListener listener);

    interface AddFragmentListener {
        void addFragment(LayoutBaseFragment fragment);
    }
}
