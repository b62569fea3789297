package com.dalnovo.utils;

import android.content.Context;

/**
 * Network availability check of the service catalog screens.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return ConnectivityUtils.isConnected(context);
    }
}
