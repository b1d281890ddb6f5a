/*
 * Carries the transaction PIN calls that ForgotMpinActivity and PinEnableDisActivity make. They
 * fill a map with the keys below and call serverRequest on the one shared instance, and onReply
 * narrows each reply to one of three codes.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The transaction PIN: asking for the OTP of a new PIN, setting it with the OTP, switching it on
 * or off. Reports the server's "SUCCESS" or "FAILED" with its message.
 */
public class MpinRequest extends ServerRequest {

    public static final String PIN = "pin";
    public static final String OTP = "otp";
    public static final String ENABLE = "enable";

    public static MpinRequest mInstance;

    public MpinRequest(Context context) {
        super(context);
    }

    public static MpinRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MpinRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // Any code other than "SUCCESS" or "FAILED" reaches the listener as "ERROR", so a screen
        // only has to test these three.
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
