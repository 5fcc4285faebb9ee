package com.syvetor.basis.net.download.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContextHolder;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.StringPair;

/**
 * Shows a download the user asked for in a notification with its progress, on the update channel
 * ({@link #getInstance()}), until it ends.
 */
public class ForceUpdateHandler implements DownloadListener {

    private static final StringPair CHANNEL = new StringPair("update", "update");
    /**
     * Id of the progress notification. NotificationInstallCreator posts the finished one at this
     * id + 1, so cancelling this one leaves that one on screen.
     */
    static final int NOTIFICATION_ID = 0x5d01;

    /** The update notifications' channel (id, name). */
    public static StringPair getInstance() {
        return CHANNEL;
    }

    /**
     * On Android 8 and later, a notification posted to a missing channel is not shown, so the
     * update channel is created here on first use.
     */
    static NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL.first) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL.first, CHANNEL.second,
                    NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    static Notification.Builder builder(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL.first) : new Notification.Builder(context);
    }

    @Override
    public void onStart() {
        // A total of 0 shows an indeterminate bar until the size is known.
        onProgress(0, 0);
    }

    @Override
    public void onProgress(long current, long total) {
        Context context = AppContextHolder.get();
        Notification notification = builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setProgress(100, total > 0 ? (int) (current * 100 / total) : 0, total <= 0)
                .setOngoing(true)
                .build();
        // The same id every time, so each call updates one notification instead of adding another.
        manager(context).notify(NOTIFICATION_ID, notification);
    }

    /**
     * The progress notification goes away whether the download ends or fails.
     */
    @Override
    public void onFinish(File destination) {
        manager(AppContextHolder.get()).cancel(NOTIFICATION_ID);
    }

    @Override
    public void onError(Throwable throwable) {
        manager(AppContextHolder.get()).cancel(NOTIFICATION_ID);
    }
}
