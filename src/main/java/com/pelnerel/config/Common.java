/*
 * Keeps one string per service type in a private preferences file, saying whether the transaction
 * PIN is asked for that service. The constructor must run first: it stores the file handle in a
 * static field that the getter and setter share, and until then the getter answers "true" and the
 * setter does nothing.
 */
package com.pelnerel.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Per-service settings kept on the device. Constructing it (as every screen that uses it does)
 * opens the preferences that the static getters read.
 */
public class Common {

    public static final String TAG = "Common";
    public static final String PREF_NAME = "pelnerel_common";
    public static SharedPreferences pref;

    public Common(Context context) {
        try {
            // The application context is used so the static field keeps no screen alive.
            pref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Whether the transaction PIN is asked for payments of this service type (an AppConfig
     * service type): "true" unless the user has turned it off for that service.
     */
    public static String getEnablePinCode(String serviceType) {
        if (pref == null) {
            return "true";
        }
        return pref.getString(serviceType, "true");
    }

    /** Keeps whether the transaction PIN is asked for payments of this service type ("true" / "false"). */
    public static void setEnablePinCode(String serviceType, String enable) {
        if (pref != null) {
            // apply writes to disk in the background, but getEnablePinCode sees the new value at
            // once.
            pref.edit().putString(serviceType, enable).apply();
        }
    }
}
