/*
 * Fetches the bank list through ServerRequest and forwards only its banks array, as text.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches the company's bank accounts. On success the listener gets "BANKS" with the "banks" array
 * as JSON text (bankname, accountname, accountnumber, ifsc, branch); any other reply gets its own
 * statuscode and message.
 */
public class BankListRequest extends ServerRequest {

    public static BankListRequest mInstance;

    public BankListRequest(Context context) {
        super(context);
    }

    public static BankListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BankListRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // A SUCCESS reply with no banks array throws here, before any status. Other codes are
            // passed on as the server sent them and are never turned into ERROR.
            status("BANKS", json.getJSONArray("banks").toString());
        } else {
            status(code, message);
        }
    }
}
