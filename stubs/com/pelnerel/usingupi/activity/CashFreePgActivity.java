// Stand-in for the Cashfree screen (a billing service, not reachable here): CcavenuePgActivity under
// the cashfreepg or cashfreeintent key, as the TYPE extra ("pg" or "intent") says; it takes no
// payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

import android.os.Bundle;

import com.pelnerel.config.AppConfig;

public class CashFreePgActivity extends CcavenuePgActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        KEY = "cashfree" + getIntent().getStringExtra(AppConfig.TYPE);
        super.onCreate(savedInstanceState);
    }
}
