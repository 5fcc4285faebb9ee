package com.syvetor.basis.net.download.update;

import com.syvetor.basis.utils.AppContextHolder;

import java.io.File;

/** Where downloaded apks are kept: a folder (by its path) under the app's apk folder, one file a name. */
public class ApkStorage {

    private final String apkPath;

    public ApkStorage(String apkPath) {
        this.apkPath = apkPath;
    }

    public File getDirectory() {
        return getDirectory(apkPath);
    }

    public static File getDirectory(String path) {
        File root = new File(AppContextHolder.get().getFilesDir(), "apk");
        // A null or empty path gives the apk folder itself.
        return path == null || path.isEmpty() ? root : new File(root, path);
    }

    /** The file name of a download's name (which may be its URL): characters a file name can't hold become '_'. */
    public static String toFileName(String name) {
        // valueOf turns a null name into "null". For example, "a b/c" becomes "a_b_c.apk", while
        // "x.apk" stays as it is.
        String fileName = String.valueOf(name).replaceAll("[^A-Za-z0-9._-]", "_");
        return fileName.endsWith(".apk") ? fileName : fileName + ".apk";
    }
}
