/*
 * Submits a password change through ServerRequest; the reply's JSON body is not read, only its
 * code and message.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The password change: reports the server's "SUCCESS" (the user then logs in again) or "FAILED"
 * with its message.
 */
public class ChangePasswordRequest extends ServerRequest {

    public static ChangePasswordRequest mInstance;

    public ChangePasswordRequest(Context context) {
        super(context);
    }

    public static ChangePasswordRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ChangePasswordRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // Codes are narrowed to SUCCESS, FAILED or ERROR, so a listener has only those three to
        // handle.
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
