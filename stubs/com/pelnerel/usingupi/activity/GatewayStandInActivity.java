// What the payment-gateway stand-ins (CcavenuePgActivity, WebViewCcPgActivity and their subclasses)
// share; they stand in for billing services not reachable here: the gateway's label from the
// payment settings, and leaving unpaid ("FAILED" to AppConfig.ADDMONEYLISTENER).
package com.pelnerel.usingupi.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.listener.AddMoneyListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GatewayStandInActivity extends AppCompatActivity {

    /** The gateway's key in the payment settings, whose label names it. */
    public String KEY = "ccavenuepg";
    public String LABEL = "";

    /** The label that the payment settings give KEY, or the fallback when they give none. */
    public String label(SessionManager session, String fallback) throws JSONException {
        String settings = session.getSettingString();
        String label = settings.isEmpty() ? "" : new JSONObject(settings).optString(KEY);
        return label.isEmpty() ? fallback : label;
    }

    /** Leaves unpaid: a waiting listener gets "FAILED" for the amount, the result is cancelled. */
    public void leaveUnpaid(String amount) {
        AddMoneyListener listener = AppConfig.ADDMONEYLISTENER;
        AppConfig.ADDMONEYLISTENER = null;
        if (listener != null) {
            listener.PaymentUpdate("FAILED", KEY, getString(R.string.payment_not_taken),
                    getString(R.string.gateway_no_payment, LABEL), amount);
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
