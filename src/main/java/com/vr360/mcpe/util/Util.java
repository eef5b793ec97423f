/*
 * Stateless static helpers: two of them read and write single strings in one private
 * SharedPreferences store, and isOnline asks the ConnectivityManager about the active network.
 */
package com.vr360.mcpe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Saved settings, kept in the "preferences" store, and the network check.
 */
public class Util {

    private static final String STORE = "preferences";

    public static String readPreferences(Context context, String key) {
        // A key that was never saved gives null.
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void savePreferences(Context context, String key, String value) {
        // apply writes to disk in the background, but a readPreferences call right after it
        // already sees the new value.
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
