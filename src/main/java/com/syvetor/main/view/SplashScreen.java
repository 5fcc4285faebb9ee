package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.syh.RequestCallback;
import com.syvetor.basis.componentprovider.syh.SyhTask;
import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.main.MainActivity;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SplashAdEvent;

/**
 * The opening screen: asks for the privacy agreement once, shows the splash ad, then opens {@link MainActivity}.
 */
public class SplashScreen extends AppCompatActivity {

    private SyhTask splashTask;
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash);
        EventBus.getDefault().register(this);
        if (AppSettings.getInstance().isPrivacyAgreed()) {
            loadSplashAd();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setSubTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnAText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setBtnBText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setCancelable(false);
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
                AppSettings.getInstance().agreePrivacy();
                AdCoreContext.init(getApplication(), AdCoreContext.getParams());
                loadSplashAd();
            }

            @Override
            public void onBtnBClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void loadSplashAd() {
        RequestConfig config = new RequestConfig();
        config.setActivity(this);
        config.setPosId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.setContainer((ViewGroup) findViewById(R.id.splash_container));
        config.setCallback(new RequestCallback() {
            @Override
            public void onAdLoaded() {
                splashTask.show(SplashScreen.this);
            }

            @Override
            public void onAdFailed(String msg) {
                goMain();
            }

            @Override
            public void onAdShowFailed() {
                goMain();
            }

            @Override
            public void onAdClosed() {
                goMain();
            }
        });
        splashTask = ComponentHub.ApiProvider.getInstance().getSyhService().create(config);
        splashTask.load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSplashAd(SplashAdEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        goMain();
    }

    private void goMain() {
        if (leaving) return;
        leaving = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (splashTask != null) splashTask.destroy();
        super.onDestroy();
    }
}
