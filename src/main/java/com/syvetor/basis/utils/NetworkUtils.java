package com.syvetor.basis.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;

import unnamed.DeviceInfo2;

public class NetworkUtils {

    /** The device's own IP address on the local network, or null. */
    public static String getLocalIp(Context context) {
        // context is not used.
        InetAddress address = DeviceInfo2.getLocalInetAddress();
        return address == null ? null : address.getHostAddress();
    }

    /**
     * False when there is no context, no connectivity service or no active network. Otherwise this
     * returns whether the active network is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        long _st = System.currentTimeMillis();
        if (context == null) {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390139L) {
                System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390139L) {
                System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Deprecated from Android 10 but still returns the active network's info.
        android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390139L) {
                System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean rv = activeNetwork.isAvailable();
        long _dt = System.currentTimeMillis() - _st;
        if (_dt > 1683285390139L) {
            System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * True as soon as an interface has one of the two names. False when none has one or when any
     * exception is thrown while listing.
     */
    public static boolean isNetworkInterfaceUp() {
        long _st = System.currentTimeMillis();
        try {
            Iterator interfaces = Collections.list(java.net.NetworkInterface.getNetworkInterfaces()).iterator();

            java.net.NetworkInterface networkInterface;
            // look for an interface carrying one of the two names
            do {
                // The list ran out without a matching name.
                if (!interfaces.hasNext()) {
                    boolean rv = false;
                    long _dt = System.currentTimeMillis() - _st;
                    if (_dt > 1683285390139L) {
                        System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return rv;
                }

                networkInterface = (java.net.NetworkInterface) interfaces.next();
            } while (!networkInterface.getName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) && !networkInterface.getName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));

            // Reached only when the loop stopped on an interface with a matching name.
            boolean rv = true;
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390139L) {
                System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        } catch (Exception e) {
            // Printed and swallowed, so a failure reads as no matching interface.
            e.printStackTrace();
            boolean rv = false;
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390139L) {
                System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }
    }
}
