/*
 * Reuses the fund-received screen with the transfer URL, naming each entry by its "to" field
 * instead of "from".
 */
package com.pelnerel.activity;

import com.pelnerel.config.AppConfig;

/**
 * The funds the user sent to the downline, to whom, in the fund-received screen.
 */
public class FundTransferActivity extends FundReceivedActivity {

    public FundTransferActivity() {
        path = AppConfig.FUND_TRANSFER_URL;
        other = "to";
    }
}
