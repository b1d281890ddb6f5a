/*
 * Stores both balances in the session before it reports SUCCESS, so a listener that reads the
 * session on SUCCESS sees the new values.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The wallet balances: keeps the main and DMR balance in the session, then reports "SUCCESS"; a
 * refused token reports the server's "FAILED" (or "LOGINOTP"), on which the callers go to log-in.
 */
public class GetBalanceRequest extends ServerRequest {

    public static GetBalanceRequest mInstance;

    public GetBalanceRequest(Context context) {
        super(context);
    }

    public static GetBalanceRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetBalanceRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            session.setBalance(json.getString("balance"));
            // If dmrbalance is missing this throws after balance was already saved, and no status
            // follows.
            session.setDmrBalance(json.getString("dmrbalance"));
            status(code, message);
        } else {
            // FAILED and LOGINOTP pass through; anything else becomes ERROR.
            status(code.equals("FAILED") || code.equals("LOGINOTP") ? code : "ERROR", message);
        }
    }
}
