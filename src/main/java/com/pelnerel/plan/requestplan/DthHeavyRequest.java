/*
 * Sends the DTH heavy-refresh request through ServerRequest and maps its reply to one status.
 */
package com.pelnerel.plan.requestplan;

import android.content.Context;

import com.pelnerel.requestmanager.ServerRequest;

import org.json.JSONObject;

/**
 * The heavy refresh of a DTH number (URL from the settings' tariffsurldthheavy): reports "DTHH"
 * with the whole reply as JSON text (status "1" and records.desc), which DthActivity shows.
 */
public class DthHeavyRequest extends ServerRequest {

    public static DthHeavyRequest mInstance;

    public DthHeavyRequest(Context context) {
        super(context);
    }

    /**
     * One shared instance, built with the first caller's context.
     */
    public static DthHeavyRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DthHeavyRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // DTHH rather than SUCCESS, so a listener that also hears the customer-info request
            // can tell this reply apart; other codes are reported as FAILED or ERROR.
            status("DTHH", json.toString());
        } else {
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }
}
