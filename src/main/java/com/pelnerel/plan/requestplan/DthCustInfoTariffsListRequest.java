/*
 * Sends a DTH customer-info lookup through the shared ServerRequest machinery and turns its reply
 * into one status for the listener.
 */
package com.pelnerel.plan.requestplan;

import android.content.Context;

import com.pelnerel.requestmanager.ServerRequest;

import org.json.JSONObject;

/**
 * The customer info of a DTH number (URL from the settings' tariffsurldthinfo): reports "SUCCESS"
 * with the whole reply as JSON text (status "1" with records, or "0" with desc), which DthActivity
 * shows in its info card.
 */
public class DthCustInfoTariffsListRequest extends ServerRequest {

    public static DthCustInfoTariffsListRequest mInstance;

    public DthCustInfoTariffsListRequest(Context context) {
        super(context);
    }

    public static DthCustInfoTariffsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DthCustInfoTariffsListRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // On success the parsed reply is serialized back to text whole, so the listener parses it
        // again. FAILED is passed through, and any other code becomes ERROR with the server's
        // message.
        if (code.equals("SUCCESS")) {
            status("SUCCESS", json.toString());
        } else {
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }
}
