// Stand-in for the Airpay UPI screen (a billing service, not reachable here): CcavenuePgActivity under
// the airpay key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class UsingUPIAirpayActivity extends CcavenuePgActivity {

    public UsingUPIAirpayActivity() {
        KEY = "airpay";
    }
}
