/*
 * Submits a new downline user through ServerRequest and passes on only the reply's code and
 * message; nothing is stored in the session or in Constant.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Creates a downline user: reports the server's "SUCCESS" or "FAILED" with its message, any other
 * reply as "ERROR".
 */
public class CreateUserRequest extends ServerRequest {

    public static CreateUserRequest mInstance;

    public CreateUserRequest(Context context) {
        super(context);
    }

    public static CreateUserRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CreateUserRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // Same mapping as the other plain requests: unknown codes become ERROR.
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
