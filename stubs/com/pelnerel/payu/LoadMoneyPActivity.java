// Stand-in for the PayU Money payment-gateway screen (a billing service, not reachable
// here): CcavenuePgActivity under the payumoneypg key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.payu;

import com.pelnerel.usingupi.activity.CcavenuePgActivity;

public class LoadMoneyPActivity extends CcavenuePgActivity {

    public LoadMoneyPActivity() {
        KEY = "payumoneypg";
    }
}
