/*
 * Posts one custom-layout notification for the current drama under a fixed tag and id, and removes
 * it again. initNotification runs once per singleton: it registers RouterBroadcastReceiver, builds
 * the shared Notification.Builder whose tap opens NotificationPolytechnicActivity, attaches a
 * DramaNotificationRemoteViews and creates two channels. The show and refresh methods go through
 * notifyWithVibrate or notifyWithSound, which ask the remote views to bind data and post only when
 * that reports success. Every public show, refresh and cancel method does nothing while
 * DramaConfig reports a valid session. The builder, the remote views and rebuildCount are mutable
 * state shared by both notify paths.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.StatusBarUtils;
import com.syvetor.drama.R;
import com.syvetor.drama.util.DramaConfig;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ConfigConstants;
import unnamed.NotificationHelper;
import unnamed.ResultCallback;
import unnamed.SensorsEventReporter;
import unnamed.StringPair;

public class DramaNotificationManagement {

    public static final String ACTION_NOTIFICATION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CHANNEL_ID_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_SILENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEFAULT_CHANNEL_DESC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String DEFAULT_CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tag and id both come from NOTIFICATION_SEED, so posting, cancelling and the active check all
     * address the same notification.
     */
    private static final String NOTIFICATION_TAG = ConfigConstants.NOTIFICATION_SEED;
    /**
     * Parsed when the class loads; a seed that is not a decimal int throws NumberFormatException
     * and the class fails to initialize. A seed of "42" gives id 100042.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(ConfigConstants.NOTIFICATION_SEED) + 100000;
    /**
     * Once rebuildCount exceeds this, the next notify call replaces the remote views; after 11
     * successful posts the check 11 > 10 passes.
     */
    private static final int MAX_REBUILD_COUNT = 10;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile DramaNotificationManagement instance;
    private IDramaNotificationRemoteViews remoteViews;
    private Notification.Builder builder;
    /**
     * Counts successful posts since the current remote views were created; both notify paths
     * increment it.
     */
    private int rebuildCount;
    /**
     * Guards initNotification so the receiver registration and builder setup happen once.
     */
    private boolean initialized;

    /**
     * Channel definitions for the two posting paths; they are created in initNotification and
     * passed to each notify call.
     */
    private final StringPair vibrateChannel;
    private final StringPair soundChannel;

    private DramaNotificationManagement() {
        this.initialized = false;

        this.vibrateChannel = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.soundChannel = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both notify paths call this first, so it must stay idempotent.
     */
    public void initNotification() {
        if (initialized) return;
        initialized = true;
        final RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NOTIFICATION_CLICK);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Android 13 added the export flag; RECEIVER_NOT_EXPORTED limits delivery to this app's
        // own broadcasts, and older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContextHolder.getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContextHolder.getApplication().registerReceiver(receiver, filter);
        }
        // Although it carries ACTION_NOTIFICATION_CLICK, this intent is wrapped with getActivity,
        // so a tap starts the activity directly instead of reaching the receiver.
        final Intent intent = new Intent(ACTION_NOTIFICATION_CLICK);
        intent.setClass(AppContextHolder.getApplication(), NotificationPolytechnicActivity.class);
        final Application application = AppContextHolder.getApplication();
        // The Sensors Analytics hooks bracket PendingIntent creation: the first sees the intent,
        // the second the resulting PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // replace its extras.
        final PendingIntent contentIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new Notification.Builder(AppContextHolder.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(contentIntent);

        // Must come after the builder is assigned, because createRemoteViews calls setVisibility
        // and setContent on it.
        createRemoteViews();
        // The two channels are created with the same first flag and differ only in the last.
        NotificationHelper.getInstance(AppContextHolder.getApplication()).createChannel(vibrateChannel, true, true);
        NotificationHelper.getInstance(AppContextHolder.getApplication()).createChannel(soundChannel, true, false);
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }

        }

        return instance;
    }

    /**
     * With no remote views the callback never fires, so nothing is posted.
     */
    private void updateRemoteViews(ResultCallback<Boolean> resultCallback) {
        if (remoteViews != null) {
            remoteViews.subscribe(resultCallback);
        }
    }

    /**
     * VISIBILITY_PRIVATE hides the content on a secure lock screen; setContent makes the custom
     * layout the notification body.
     */
    private void createRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppContextHolder.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    private void notifyWithVibrate() {
        initNotification();
        // Replacing the views also drops the setter actions that a RemoteViews object keeps
        // recording across updates.
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            createRemoteViews();
        }

        updateRemoteViews(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // False means no drama could be bound, so any notification already shown is left
                // as it is.
                if (!success) {
                    return;
                }
                // bindDramaInfo can report success twice for one load, once for the text and again
                // when the cover arrives, so one load may post twice and add two to the count.
                rebuildCount++;
                // The builder is shared with notifyWithSound, so any sound that path set is
                // cleared here; the vibration pattern is the empty array.
                builder.setVibrate(new long[]{});
                builder.setSound(null);
                NotificationHelper
                        .getInstance(AppContextHolder.getApplication())
                        .notify(NOTIFICATION_TAG, NOTIFICATION_ID, vibrateChannel, builder, false, true);
            }
        });
    }

    private void notifyWithSound() {
        initNotification();
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            createRemoteViews();
        }

        updateRemoteViews(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (!success) {
                    return;
                }
                rebuildCount++;
                // Default notification sound with the platform's default audio attributes; the
                // vibration pattern is reset to empty for the same shared-builder reason.
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                builder.setVibrate(new long[]{});
                NotificationHelper
                        .getInstance(AppContextHolder.getApplication())
                        .notify(NOTIFICATION_TAG, NOTIFICATION_ID, soundChannel, builder, true, false);
            }
        });
    }

    /**
     * Scans posted notifications for a matching tag and id. From Android O it also requires
     * channel CHANNEL_ID_DEFAULT or CHANNEL_ID_ALT; below O the channel test stays true.
     */
    private static boolean hasActiveNotification() {
        NotificationManager notificationManager = (NotificationManager)
                AppContextHolder.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
        for (StatusBarNotification notification : activeNotifications) {
            boolean sameTag = TextUtils.equals(notification.getTag(), NOTIFICATION_TAG);
            boolean rightId = notification.getId() == NOTIFICATION_ID;

            boolean rightChannel = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                rightChannel = TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID_DEFAULT);
                if (!rightChannel) {
                    rightChannel = TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID_ALT);
                }
            }

            if (sameTag && rightId && rightChannel) {
                return true;
            }
        }

        return false;
    }

    public void showVibrateIfEnabled() {
        if (!DramaConfig.Companion.getInstance().isSessionValid()) {
            notifyWithVibrate();
        }
    }

    /**
     * Reposts only while a matching notification is still showing, so one the user dismissed is
     * not brought back.
     */
    public void refreshVibrateIfActive() {
        if (!DramaConfig.Companion.getInstance().isSessionValid() && hasActiveNotification()) {
            notifyWithVibrate();
        }
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }


    public void showSoundIfEnabled() {
        if (!DramaConfig.Companion.getInstance().isSessionValid()) {
            notifyWithSound();
        }
    }

    /**
     * Also gated on the session check, so with a valid session a posted notification stays up.
     */
    public void cancelNotification() {
        if (!DramaConfig.Companion.getInstance().isSessionValid()) {
            NotificationHelper.getInstance(AppContextHolder.getApplication())
                    .cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
    }


    /**
     * Registered by initNotification for two actions. Only the action compared below is handled;
     * any other action passes through after the analytics hook.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    // The views may be null, in which case the event is skipped but cancellation
                    // still runs.
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (remoteViews != null) {
                        SensorsEventReporter.trackExtendedEvent(
                                remoteViews.title,
                                remoteViews.content,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                remoteViews.jumpUrl);
                    }
                    // Cancelling goes through cancelNotification and is therefore skipped when the
                    // session is valid, while the status bar collapses regardless.
                    DramaNotificationManagement.getInstance().cancelNotification();
                    StatusBarUtils.collapseStatusBar(AppContextHolder.getApplication());
                }
            }
        }
    }
}
