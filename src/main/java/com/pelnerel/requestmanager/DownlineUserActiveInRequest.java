/*
 * Copies the three downline counts out of a successful reply into a new JSON object and sends that
 * as text, so the listener gets only those keys.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks for the downline counts and reports "DOWN_USERS" with them as JSON text: totaldownline,
 * totalactive, totalinactive. Any other reply gets its own statuscode and message.
 */
public class DownlineUserActiveInRequest extends ServerRequest {

    public static DownlineUserActiveInRequest mInstance;

    public DownlineUserActiveInRequest(Context context) {
        super(context);
    }

    public static DownlineUserActiveInRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownlineUserActiveInRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            JSONObject counts = new JSONObject();
            // getString throws if any count is missing, so either all three are sent or this
            // method sends no status. Numeric values come back as text, e.g. 12 as "12".
            counts.put("totaldownline", json.getString("totaldownline"));
            counts.put("totalactive", json.getString("totalactive"));
            counts.put("totalinactive", json.getString("totalinactive"));
            status("DOWN_USERS", counts.toString());
        } else {
            status(code, message);
        }
    }
}
