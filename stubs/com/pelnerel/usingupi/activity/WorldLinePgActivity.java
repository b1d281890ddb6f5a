// Stand-in for the Worldline payment-gateway screen (a billing service, not reachable here):
// CcavenuePgActivity under the worldlinepg key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class WorldLinePgActivity extends CcavenuePgActivity {

    public WorldLinePgActivity() {
        KEY = "worldlinepg";
    }
}
