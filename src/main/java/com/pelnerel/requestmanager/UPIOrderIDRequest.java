/*
 * Creates a payment order and hands the full reply JSON to the listener under the code "ORDERID".
 * The caller reads the order fields from that text.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Creates a UPI or gateway payment order. On success the listener gets "ORDERID" with the whole
 * reply as JSON text (orderid, deeplink, callback, statuscode, and data for CCAvenue); any other
 * reply gets its own statuscode and message.
 */
public class UPIOrderIDRequest extends ServerRequest {

    public static UPIOrderIDRequest mInstance;

    public UPIOrderIDRequest(Context context) {
        super(context);
    }

    public static UPIOrderIDRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UPIOrderIDRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            status("ORDERID", json.toString());
        } else {
            // Other codes, unknown ones included, pass through unchanged, so the listener must
            // handle more than "FAILED".
            status(code, message);
        }
    }
}
