/*
 * Sends a recharge with its own listener type. serverRequest stores the RechargeListener and
 * passes null to the base class, and the overridden status method sends every base-class status to
 * onRecharge instead. onReply splits replies on whether "orderid" is present.
 */
package com.pelnerel.requestmanager;

import android.content.Context;

import com.pelnerel.listener.RechargeListener;
import com.pelnerel.model.RechargeBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * A recharge or bill payment. A reply that carries an order id is a recharge result: its status,
 * remark and the balance after it go into a RechargeBean, the balance into the session, and the
 * listener gets onRecharge("RECHARGE", remark, bean). A refused request (token, PIN, number,
 * amount) gives onRecharge("FAILED", message, null), an HTTP error onRecharge("ERROR", message,
 * null). The listener may be null.
 */
public class RechargeRequest extends ServerRequest {

    public static RechargeRequest mInstance;
    /**
     * Replaced on each serverRequest call, so the shared instance reports to whichever screen sent
     * last.
     */
    public RechargeListener rechargeListener;

    public RechargeRequest(Context context) {
        super(context);
    }

    public static RechargeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RechargeRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RechargeListener resultCallback, String voley_url, Map<String, String> params) {
        rechargeListener = resultCallback;
        // Passing null leaves the base requestListener unset, so only rechargeListener is ever
        // told.
        super.serverRequest(null, voley_url, params);
    }

    @Override
    protected void onReply(String code, String message, JSONObject json) throws Exception {
        // The order id, not the code, marks a processed recharge. A reply with "orderid" and
        // statuscode "FAILED" still becomes a bean whose status is "FAILED".
        if (json.has("orderid")) {
            RechargeBean bean = new RechargeBean();
            bean.status = code;
            // Falls back to the status message when there is no remark. The listener itself
            // receives the status message, so the remark travels only in the bean.
            bean.remark = json.optString("remark", message);
            bean.balance = json.optString("balance", "");
            // An empty or missing balance leaves the session balance as it was.
            if (bean.balance.length() > 0) {
                session.setBalance(bean.balance);
            }
            if (rechargeListener != null) {
                rechargeListener.onRecharge("RECHARGE", message, bean);
            }
        } else {
            status(code.equals("FAILED") ? code : "ERROR", message);
        }
    }

    @Override
    protected void status(String code, String message) {
        if (rechargeListener != null) {
            rechargeListener.onRecharge(code, message, null);
        }
    }
}
