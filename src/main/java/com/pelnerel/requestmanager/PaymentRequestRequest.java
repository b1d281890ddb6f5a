/*
 * Runs the payment-request call through the shared ServerRequest flow. The reply is read no
 * further than its code, which is passed on as "SUCCESS" or "FAILED", and as "ERROR" for anything
 * else.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends a payment request (amount, bank account, reference) to the upline: reports the server's
 * "SUCCESS" or "FAILED" with its message.
 */
public class PaymentRequestRequest extends ServerRequest {

    public static PaymentRequestRequest mInstance;

    public PaymentRequestRequest(Context context) {
        super(context);
    }

    /**
     * One instance serves every caller. Each serverRequest call sets the listener that receives
     * the next reply.
     */
    public static PaymentRequestRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaymentRequestRequest(context);
        }
        return mInstance;
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        status(code.equals("SUCCESS") || code.equals("FAILED") ? code : "ERROR", message);
    }
}
