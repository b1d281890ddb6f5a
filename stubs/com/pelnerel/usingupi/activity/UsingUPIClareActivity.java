// Stand-in for the Clare Infotech UPI screen (a billing service, not reachable here):
// CcavenuePgActivity under the clareinfotech key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class UsingUPIClareActivity extends CcavenuePgActivity {

    public UsingUPIClareActivity() {
        KEY = "clareinfotech";
    }
}
