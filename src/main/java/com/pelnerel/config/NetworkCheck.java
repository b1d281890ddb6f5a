/*
 * Answers whether the active network is connected, returning false when the system service or
 * network info is missing or any exception occurs; exceptions are logged rather than thrown.
 */
package com.pelnerel.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Tells whether the device has a network connection.
 */
public class NetworkCheck {

    public static final String TAG = "NetworkCheck";

    public boolean checkNow(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Connected means the active network has a link, not that the server is reachable.
            return info != null && info.isConnected();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }
}
