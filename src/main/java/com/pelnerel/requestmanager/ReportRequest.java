/*
 * Serves report and list calls whose reply the caller parses itself. On "SUCCESS" the message slot
 * carries the full reply JSON, so a listener must read the message as JSON when the code is
 * "REPORT".
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * A report or account list (transactions, funds, cashback, commission, banks, certificate,
 * referral code): on success the listener gets "REPORT" with the whole reply as JSON text; any
 * other reply gets its own statuscode and message.
 */
public class ReportRequest extends ServerRequest {

    /**
     * Parameter keys that callers put in the map for date-range and status filters.
     */
    public static final String FROMDATE = "fromdate";
    public static final String TODATE = "todate";
    public static final String STATUS = "status";

    public static ReportRequest mInstance;

    public ReportRequest(Context context) {
        super(context);
    }

    public static ReportRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReportRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        if (code.equals("SUCCESS")) {
            status("REPORT", json.toString());
        } else {
            // Unknown codes pass through unchanged here instead of becoming "ERROR".
            status(code, message);
        }
    }
}
