package com.syvetor.basis.net.download.update;

import java.io.File;

import unnamed.DownloadListener;

/** Hands a download's events (start, progress, file, failure) on to one listener. */
public class ProgressDispatcher implements DownloadListener {

    /**
     * Gets every event unchanged and in the order this dispatcher gets them.
     */
    private final DownloadListener listener;

    /**
     * listener must not be null, because every event calls it without a check.
     */
    public ProgressDispatcher(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onProgress(long current, long total) {
        listener.onProgress(current, total);
    }

    @Override
    public void onFinish(File destination) {
        listener.onFinish(destination);
    }

    @Override
    public void onError(Throwable throwable) {
        listener.onError(throwable);
    }
}
