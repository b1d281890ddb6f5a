/*
 * Reuses the history screen with dated false, so no date range limits it.
 */
package com.pelnerel.activity;

/**
 * "Search any": the history screen over every date, narrowed by the number the user types.
 */
public class TransactionActivity extends HistoryActivity {

    public TransactionActivity() {
        dated = false;
    }
}
