/*
 * Sends the KYC details through ServerRequest, saves the kycstatus of a successful reply in the
 * session, and reports one status.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * The KYC details (PAN and Aadhaar numbers): keeps the KYC status that the server answers in the
 * session and reports "SUCCESS", or the server's "FAILED" with its message.
 */
public class KycRequest extends ServerRequest {

    public static final String PANCARD = "pancard";
    public static final String AADHAAR = "aadhaarnumber";

    public static KycRequest mInstance;

    public KycRequest(Context context) {
        super(context);
    }

    public static KycRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new KycRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            // Saved before the status, so the session already holds the new KYC status when the
            // listener hears SUCCESS; codes other than SUCCESS and FAILED become ERROR.
            session.setKycStatus(json.getString("kycstatus"));
        }
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
