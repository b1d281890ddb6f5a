// Stand-in for the CCAvenue web payment page that PrepaidActivity and DthActivity open to pay a
// recharge (a billing service, not reachable here), and the class behind PayuPGActivity: a plain
// screen saying that it takes no payment; leaving it answers unpaid ("FAILED") to
// AppConfig.ADDMONEYLISTENER.
package com.pelnerel.usingupi.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;

public class WebViewCcPgActivity extends GatewayStandInActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LABEL = label(new SessionManager(this), KEY);
        } catch (Exception e) {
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
        String amount = getIntent().getStringExtra(AppConfig.AMT);
        leaveUnpaid(amount == null ? "" : amount);
    }
}
