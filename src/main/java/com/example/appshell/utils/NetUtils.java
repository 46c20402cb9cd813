/*
 * Reports whether there is an active connected network, and finds the device's first non-loopback
 * IP address of the chosen family by walking the network interfaces.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetUtils {

    public static boolean isConnected(Context context) {
        // A null context gives false instead of throwing.
        if (null == context)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null == cm ? null : cm.getActiveNetworkInfo();
        // With no active network, info is null and the result is false.
        return null != info && info.isConnected();
    }

    /** 本机 IP，useIPv4 为 true 时只取 IPv4 */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // The first match in enumeration order wins, so with several interfaces the result
            // depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress())
                        continue;
                    boolean v4 = address instanceof Inet4Address;
                    // useIPv4 false selects only IPv6 addresses, whose text can carry a scope
                    // suffix after '%'.
                    if (useIPv4 == v4)
                        return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        // No match, or any exception, including getNetworkInterfaces returning null, yields "".
        return "";
    }
}
