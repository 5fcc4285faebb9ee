package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdTimingListener;

/**
 * Loads the ad of the position typed in the tools panel into this page and shows it; the page closes with the ad.
 */
public class SplashTestActivity extends Activity {

    /**
     * The class name as extra key keeps it apart from other extras.
     */
    static final String EXTRA_POSITION = SplashTestActivity.class.getName();

    private AdWorker adWorker;

    public static void start(Context context, String position) {
        Intent intent = new Intent(context, SplashTestActivity.class).putExtra(EXTRA_POSITION, position);
        // A context that is not an Activity has no task to start the page in, so Android needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // The callbacks read adWorker; it is assigned here, before load() below can lead to any of
        // them.
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(EXTRA_POSITION)), params, new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows only once loaded; the ad goes into the container set as banner container
                // above.
                adWorker.show(SplashTestActivity.this);
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                // Every ending (load failed, show failed, skipped, closed) finishes the page, and
                // onDestroy then releases the worker.
                Toast.makeText(SplashTestActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                finish();
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                finish();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the page ended; adWorker is always set by onCreate.
        adWorker.destroy();
    }
}
