package com.syvetor.basis.net.download.update;

import android.app.PendingIntent;
import android.content.Context;

import com.syvetor.basis.utils.AppContextHolder;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.PackageUtils;

/** When the apk is saved, posts a notification whose tap opens the installer on it. */
public class NotificationInstallCreator implements DownloadListener {

    @Override
    public void onFinish(File destination) {
        Context context = AppContextHolder.get();
        // FLAG_IMMUTABLE is required when targeting Android 12 and later. Request code 0 is
        // reused, so FLAG_UPDATE_CURRENT lets a later apk's intent replace this one.
        PendingIntent install = PendingIntent.getActivity(context, 0, PackageUtils.buildInstallIntent(context, destination),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Id + 1, so that cancelling the progress notification does not remove this one.
        ForceUpdateHandler.manager(context).notify(ForceUpdateHandler.NOTIFICATION_ID + 1, ForceUpdateHandler.builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(destination.getName())
                .setContentIntent(install)
                .setAutoCancel(true)
                .build());
    }
}
