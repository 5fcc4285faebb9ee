/*
 * Handles a tap on the drama notification. When the launching intent carries the expected action,
 * it reports a tracking event with the current notification's title, content and jump address. It
 * then opens the drama play page, either at once or, if the provider reports busy, after the
 * provider next reports not busy. Whatever the action, it collapses the status bar and finishes in
 * the same onCreate, so it shows no screen of its own.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.StatusBarUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.vipgift.StringDecoder;

import kotlin.Unit;

import unnamed.ResultCallback;
import unnamed.SingleArgCallback;
import unnamed.SensorsEventReporter;
import unnamed.TaskScheduler;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

            //点击通知
            IDramaNotificationRemoteViews dramaNotificationRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // The remote views can be null; the tap is then not tracked, but navigation still goes
            // ahead.
            if (dramaNotificationRemoteViews != null) {
                SensorsEventReporter.trackExtendedEvent(dramaNotificationRemoteViews.title, dramaNotificationRemoteViews.content, StringDecoder.decode(new byte[]{}, new byte[]{}), dramaNotificationRemoteViews.jumpUrl);
            }
            boolean drama = ComponentHub.ApiProvider.getInstance().getProvider().isBusy();
            if (!drama) {
                jumpToDramaPagePlay();
            } else {
                // While busy, a listener waits for a status callback and unregisters itself on the
                // first one whatever its value, so a first status of true drops the jump.
                ComponentHub.ApiProvider.getInstance().getProvider().addStatusListener(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean status) {
                        if (!status) {
                            // The jump is posted 100 ms after the provider reports not busy,
                            // instead of running inside the listener callback.
                            TaskScheduler.postDelayed(() -> {
                                jumpToPlay();
                            }, 100);
                        }
                        ComponentHub.ApiProvider.getInstance().getProvider().removeStatusListener(this);
                    }

                    private void jumpToPlay() {
                        jumpToDramaPagePlay();
                    }
                });
            }

        }
        StatusBarUtils.collapseStatusBar(AppContextHolder.getContext());
        finish();
    }

    /**
     * Asks the data center for the newest id asynchronously; when one arrives, it builds an
     * ARouter postcard that carries the id and one fixed string as extras.
     */
    private void jumpToDramaPagePlay() {
        //跳转到剧本页面并播放本集
        DramaDataCenter.Companion.getInstance().loadNewestId(
            (SingleArgCallback<String, Unit>) (s) -> {
                if (s != null) {
                    Postcard postcard = ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(s))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When no DramaPlayActivity is in the activity stack, one more string extra
                    // and an int extra set to 1 are added.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is posted through the scheduler instead of running directly
                    // inside the data-center callback.
                    TaskScheduler.post(postcard::navigation);
                }
                // Returns null to satisfy the Kotlin Unit return type; a null id skips navigation
                // entirely.
                return null;
            });
    }
}
