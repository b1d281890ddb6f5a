/*
 * Hands a successful operators reply, serialized back to text, to SessionManager.StaticLoadOP and
 * then reports one status. Loading comes before the status, so listeners already see the new
 * operators.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The operators of every service type, fetched in the background by CustomMain: loads the reply
 * into Constant.OP / Constant.FIELD1_OPTIONS / Constant.FIELD2_OPTIONS and the session (SessionManager.StaticLoadOP),
 * then reports "SUCCESS"; a refused token is passed on as "FAILED" with "LOGIN FAILED".
 */
public class AllOperatorBackGroundRequest extends ServerRequest {

    public static AllOperatorBackGroundRequest mInstance;

    public AllOperatorBackGroundRequest(Context context) {
        super(context);
    }

    public static AllOperatorBackGroundRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AllOperatorBackGroundRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            session.StaticLoadOP(json.toString());
        }
        // SUCCESS and FAILED pass through unchanged; every other code is reported as ERROR, with
        // the server's message.
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
