// Stand-in for the PhonePe payment-gateway screen (a billing service, not reachable here):
// CcavenuePgActivity under the phonepepg key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class PhonePePgActivity extends CcavenuePgActivity {

    public PhonePePgActivity() {
        KEY = "phonepepg";
    }
}
