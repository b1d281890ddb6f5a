/*
 * Reuses the history screen with its own layout and the status fixed to PENDING.
 */
package com.pelnerel.activity;

import com.pelnerel.R;

/**
 * The user's recharges still pending ("hold"), in the history screen's list.
 */
public class QRechargeActivity extends HistoryActivity {

    public QRechargeActivity() {
        layout = R.layout.activity_qrecharge;
        fixedStatus = "PENDING";
    }
}
