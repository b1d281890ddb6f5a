// Stand-in for the PayU UPI screen (a billing service, not reachable here): CcavenuePgActivity under
// the payumoney key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class UsingUPIPayuActivity extends CcavenuePgActivity {

    public UsingUPIPayuActivity() {
        KEY = "payumoney";
    }
}
