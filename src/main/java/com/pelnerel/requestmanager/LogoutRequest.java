/*
 * Turns a log-out reply into one status call for the listener. ServerRequest parses the reply and
 * hands it to onReply, and every caller shares the one instance that getInstance creates.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Log-out (or log-out from all devices): the server's SUCCESS is reported as "07", on which
 * CustomMain clears the token and opens LoginActivity.
 */
public class LogoutRequest extends ServerRequest {

    public static LogoutRequest mInstance;

    public LogoutRequest(Context context) {
        super(context);
    }

    public static LogoutRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LogoutRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // Only the exact code "SUCCESS" becomes "07". "FAILED" passes through unchanged, and any
        // other code becomes "ERROR".
        if (code.equals("SUCCESS")) {
            status("07", message);
        } else {
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }
}
