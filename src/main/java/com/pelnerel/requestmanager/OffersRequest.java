/*
 * Fetches the offers and keeps them in the session for later screens. The reply fields are copied
 * only on "SUCCESS", and then the usual three-way status goes to any listener.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The offers, fetched without a listener: keeps the reply's enableoffers, title and content in the
 * session.
 */
public class OffersRequest extends ServerRequest {

    public static OffersRequest mInstance;

    public OffersRequest(Context context) {
        super(context);
    }

    public static OffersRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OffersRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // getString throws if any of the three fields is absent. ServerRequest.onResponse
            // catches that and reports "ERROR" instead of "SUCCESS".
            session.setOffers(json.getString("enableoffers"), json.getString("title"), json.getString("content"));
        }
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
