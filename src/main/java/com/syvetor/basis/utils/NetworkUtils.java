package com.syvetor.basis.utils;

import android.content.Context;

import java.net.InetAddress;

import unnamed.DeviceInfo2;

public class NetworkUtils {

    /** The device's own IP address on the local network, or null. */
    public static String getLocalIp(Context context) {
        InetAddress address = DeviceInfo2.getLocalInetAddress();
        return address == null ? null : address.getHostAddress();
    }
}
