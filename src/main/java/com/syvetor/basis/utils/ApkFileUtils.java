package com.syvetor.basis.utils;

import android.content.Context;

import java.io.File;

public class ApkFileUtils {

    /** Whether the file at {@code path} is a whole, readable APK. */
    public static boolean isFileAvailable(Context context, String path) {
        File file = new File(path);
        // Parsing the archive rejects a partial download even when the file is not empty.
        return file.isFile() && file.length() > 0
                && context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }
}
