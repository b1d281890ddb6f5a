// Stand-in for the ICICI UPI collect screen (a billing service, not reachable here):
// CcavenuePgActivity under the icici key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class UsingUPIActivity extends CcavenuePgActivity {

    public UsingUPIActivity() {
        KEY = "icici";
    }
}
