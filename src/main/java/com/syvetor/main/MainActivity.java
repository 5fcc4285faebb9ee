package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.main.DramaMainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStartEvent;
import unnamed.MainPageEvent;
import unnamed.NetworkStateEvent;
import unnamed.UpdateCheckEvent;
import unnamed.VipStatusEvent;

/**
 * The main screen and the landing screen of a push: hosts the business module's main fragment and hands its
 * lifecycle to the module's hooks.
 */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        mainService = ComponentHub.ApiProvider.getInstance().getMainService();
        // Registered before any of the module's hooks run.
        EventBus.getDefault().register(this);
        mainService.onCreate(this, savedInstanceState);
        if (mainService.setNeedShowCutout()) {
            mainService.setDarkColor(this);
        } else {
            mainService.setLightColor(this);
        }
        // The launching intent goes through the same hook as later ones, so a push that starts the
        // activity is handled like one that reaches it while running.
        mainService.onNewIntent(this, getIntent());
        // After recreation the fragment manager restores the fragment; adding one here would
        // replace it with a fresh instance.
        if (savedInstanceState == null) {
            showMainFragment();
        }
        mainService.getRemoteConfig(null);
    }

    /** The business module's main fragment; when ARouter refuses its path or finds no route, the drama main fragment. */
    private void showMainFragment() {
        try {
            mainService.getReviewFragment(this, null, this::addFragment);
        } catch (HandlerException refused) {
            Log.w("MainActivity", "the main fragment's route: " + refused.getMessage());
        }
        // The module may add nothing or throw before adding; the drama main fragment then fills
        // the container so it is not left empty.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            addFragment(new DramaMainFragment());
        }
    }

    private void addFragment(LayoutBaseFragment fragment) {
        // Commits at once and allows state loss, so the check after it already sees the fragment,
        // and a commit after state is saved does not throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent rather than the launching one.
        setIntent(intent);
        mainService.onNewIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mainService.onPostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainService.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches this activity while the module tears down.
        EventBus.getDefault().unregister(this);
        mainService.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The module decides whether the default back handling runs; it receives that handling as
        // a callback.
        mainService.onBackPressed(this, MainActivity.super::onBackPressed, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppStart(AppStartEvent event) {
        mainService.getRemoteConfig(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNetworkState(NetworkStateEvent event) {
        // The sticky event is removed once received, so it is not delivered again to a later
        // subscriber or a recreated activity.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatus(VipStatusEvent event) {
        mainService.initTabData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPage(MainPageEvent event) {
        // Shows the main fragment only while the container is empty, so repeated events add
        // nothing.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            showMainFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateCheck(UpdateCheckEvent event) {
        // The sticky event is removed once received, so it is not delivered again to a later
        // subscriber or a recreated activity.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
