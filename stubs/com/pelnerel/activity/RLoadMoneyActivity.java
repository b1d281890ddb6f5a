// Stand-in for the Razorpay payment-gateway screen (a billing service, not reachable here):
// CcavenuePgActivity under the razorpaypg key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.activity;

import com.pelnerel.usingupi.activity.CcavenuePgActivity;

public class RLoadMoneyActivity extends CcavenuePgActivity {

    public RLoadMoneyActivity() {
        KEY = "razorpaypg";
    }
}
