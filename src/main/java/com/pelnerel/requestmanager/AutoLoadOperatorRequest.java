/*
 * Looks up which operator a mobile number belongs to and reports it under the status code OPCODE,
 * which callers can tell apart from SUCCESS.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The operator of a mobile number: reports "OPCODE" with the operator found as JSON text
 * (code, provider, state, opid = the provider code, cname = the circle), or "[]" when the server
 * found none. PrepaidCheckActivity and PrepaidActivity look opid up in Constant.OP.
 */
public class AutoLoadOperatorRequest extends ServerRequest {

    public static AutoLoadOperatorRequest mInstance;

    public AutoLoadOperatorRequest(Context context) {
        super(context);
    }

    public static AutoLoadOperatorRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AutoLoadOperatorRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // optJSONObject returns null when operator is missing or is not an object; the text []
            // is then sent in its place.
            JSONObject operator = json.optJSONObject("operator");
            status("OPCODE", operator == null ? "[]" : operator.toString());
        } else {
            // FAILED passes through; every other code becomes ERROR.
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }
}
