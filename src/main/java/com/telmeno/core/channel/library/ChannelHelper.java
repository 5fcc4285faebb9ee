package com.telmeno.core.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;

/** Reads the channel that the build wrote into the app's manifest meta-data. */
public final class ChannelHelper {

    /**
     * The meta-data key, decoded once when the class loads.
     */
    private static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ChannelHelper() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest has none. A value the manifest gives as a number
            // still comes back as text through String.valueOf.
            Object channel = metaData == null ? null : metaData.get(CHANNEL_KEY);
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package can't be looked up, as when the key is absent.
            return null;
        }
    }
}
