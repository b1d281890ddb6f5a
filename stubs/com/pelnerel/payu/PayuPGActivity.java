// Stand-in for the PayU Money payment page that PrepaidActivity and DthActivity open to pay a
// recharge (a billing service, not reachable here): WebViewCcPgActivity under the payumoneypg key;
// it takes no payment, says so, and answers unpaid.
package com.pelnerel.payu;

import com.pelnerel.usingupi.activity.WebViewCcPgActivity;

public class PayuPGActivity extends WebViewCcPgActivity {

    public PayuPGActivity() {
        KEY = "payumoneypg";
    }
}
