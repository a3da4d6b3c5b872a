/*
 * Checks two signs of a rerouted connection: whether any known network has VPN transport, and
 * whether the JVM's http.proxyHost and http.proxyPort properties name a proxy. Both checks keep no
 * state and can be called in any order.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

/**
 * 网络环境检查：VPN、代理
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether a VPN carries the device's traffic. */
    public static boolean isDeviceInVPN(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // One VPN network among all known networks is enough, and networks that report no
        // capabilities are skipped.
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    /** Whether an HTTP proxy is set (for Wi-Fi, or system wide). */
    public static boolean isWifiProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // A host with a missing port counts as no proxy, because the empty port becomes -1.
        return !TextUtils.isEmpty(host) && Integer.parseInt(TextUtils.isEmpty(port) ? "-1" : port) != -1;
    }
}
