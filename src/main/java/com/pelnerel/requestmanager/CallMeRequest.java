/*
 * Sends a call-back request through ServerRequest and reduces the reply to one status; any JSON
 * body is ignored.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * A call-back request to support: reports the server's "SUCCESS" or "FAILED" with its message.
 */
public class CallMeRequest extends ServerRequest {

    public static CallMeRequest mInstance;

    public CallMeRequest(Context context) {
        super(context);
    }

    public static CallMeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CallMeRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // Any code other than SUCCESS or FAILED is reported as ERROR, still with the server's
        // message.
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
