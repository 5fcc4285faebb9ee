package com.telmeno.core.base.common.config;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

/**
 * LOG_FILE is computed once when the class loads, from the external storage path at that moment.
 */
public final class LogConfig {

    /** The file that logs marked "write to file" are appended to. */
    public static final String LOG_FILE = Environment.getExternalStorageDirectory().getPath() + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    private LogConfig() {
    }
}
