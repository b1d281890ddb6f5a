// Stand-in for the HDFC UPI screen (a billing service, not reachable here): CcavenuePgActivity under
// the hdfc key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class UsingUPIHdfcActivity extends CcavenuePgActivity {

    public UsingUPIHdfcActivity() {
        KEY = "hdfc";
    }
}
