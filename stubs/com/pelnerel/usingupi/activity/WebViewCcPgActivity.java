// Stand-in for the CCAvenue web payment page that PrepaidActivity and DthActivity open to pay a
// recharge (a billing service, not reachable here), and the class behind PayuPGActivity: a plain
// screen saying that it takes no payment; leaving it answers unpaid ("FAILED") to
// AppConfig.ADDMONEYLISTENER.
package com.pelnerel.usingupi.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.listener.AddMoneyListener;

import org.json.JSONObject;

public class WebViewCcPgActivity extends AppCompatActivity {

    /** The gateway's key in the payment settings, whose label names it. */
    public String KEY = "ccavenuepg";
    public String LABEL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String settings = new SessionManager(this).getSettingString();
            LABEL = settings.isEmpty() ? "" : new JSONObject(settings).optString(KEY);
        } catch (Exception e) {
            LABEL = "";
        }
        if (LABEL.isEmpty()) {
            LABEL = KEY;
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 48, 48, 48);
        text.setText(getString(R.string.gateway_no_payment, LABEL));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setContentView(text);
    }

    @Override
    public void onBackPressed() {
        AddMoneyListener listener = AppConfig.ADDMONEYLISTENER;
        AppConfig.ADDMONEYLISTENER = null;
        if (listener != null) {
            String amount = getIntent().getStringExtra(AppConfig.AMT);
            listener.PaymentUpdate("FAILED", KEY, getString(R.string.payment_not_taken),
                    getString(R.string.gateway_no_payment, LABEL), amount == null ? "" : amount);
        }
        finish();
    }
}
