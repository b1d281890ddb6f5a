/*
 * Refreshes the app settings. On "SUCCESS" the reply's "settings" object is stored in the session
 * as JSON text, and the listener hears "SET" rather than "SUCCESS".
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The settings that ContactUsActivity refreshes: keeps the reply's "settings" object (the support
 * contact, hours, email and address among them), then reports "SET".
 */
public class SettingsRequest extends ServerRequest {

    public static SettingsRequest mInstance;

    public SettingsRequest(Context context) {
        super(context);
    }

    public static SettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SettingsRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // A success reply without a "settings" object throws here. onResponse then reports
            // "ERROR" and nothing is stored.
            session.setSettingsResponse(json.getJSONObject("settings").toString());
            status("SET", message);
        } else {
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }
}
