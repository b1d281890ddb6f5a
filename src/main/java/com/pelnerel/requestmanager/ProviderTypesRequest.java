/*
 * Fetches the provider types and stores the whole reply text in the session through
 * PROVIDER_TYPES. Nothing in the reply is parsed here.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The provider types: keeps the reply for getProvider_Types(), then reports "SUCCESS".
 */
public class ProviderTypesRequest extends ServerRequest {

    public static ProviderTypesRequest mInstance;

    public ProviderTypesRequest(Context context) {
        super(context);
    }

    public static ProviderTypesRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ProviderTypesRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            session.PROVIDER_TYPES(json.toString());
        }
        // On a "FAILED" or any other code the session is not touched, and only the status reaches
        // the listener.
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
