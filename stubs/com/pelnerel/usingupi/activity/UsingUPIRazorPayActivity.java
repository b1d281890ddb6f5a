// Stand-in for the Razorpay UPI screen (a billing service, not reachable here): CcavenuePgActivity under
// the razorpay key; it takes no payment, says so, and answers unpaid.
package com.pelnerel.usingupi.activity;

public class UsingUPIRazorPayActivity extends CcavenuePgActivity {

    public UsingUPIRazorPayActivity() {
        KEY = "razorpay";
    }
}
