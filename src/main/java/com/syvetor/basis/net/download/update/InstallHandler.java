package com.syvetor.basis.net.download.update;

import com.syvetor.basis.utils.AppContextHolder;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.PackageUtils;

/** Opens the system installer on the downloaded apk. */
public class InstallHandler implements DownloadListener {

    /**
     * Acts only once the apk is saved.
     */
    @Override
    public void onFinish(File destination) {
        PackageUtils.installApk(AppContextHolder.get(), destination);
    }
}
