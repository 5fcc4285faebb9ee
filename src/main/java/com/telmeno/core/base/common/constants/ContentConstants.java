package com.telmeno.core.base.common.constants;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

/**
 * DOWNLOAD_DIR is a type name for Environment's public directories, not a path; IMAGE_CACHE_PATH
 * is fixed when the class loads.
 */
public final class ContentConstants {

    /** Public folder (Environment's type) that downloaded apps go to. */
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    /** Folder of the image disk cache. */
    public static final String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    private ContentConstants() {
    }
}
