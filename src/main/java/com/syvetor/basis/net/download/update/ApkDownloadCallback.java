package com.syvetor.basis.net.download.update;

import com.syvetor.basis.utils.LogUtils;

import java.io.File;

import unnamed.DownloadListener;

/** Logs an apk download: its start, the file it gave, or its failure. */
public class ApkDownloadCallback implements DownloadListener {

    private static final String TAG = "ApkDownload";

    /**
     * Only logs. It neither retries a failed download nor acts on the saved file.
     */
    @Override
    public void onStart() {
        LogUtils.log(TAG, "start");
    }

    @Override
    public void onFinish(File destination) {
        LogUtils.log(TAG, "saved " + destination);
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.log(TAG, "failed " + throwable);
    }
}
