/*
 * Reuses the history screen with the downline layout and URL; setting the URL here also keeps the
 * screen from reading the intent's URL extra.
 */
package com.pelnerel.activity;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

/**
 * The downline's transactions, by date range and the status spinner, in the history screen's list.
 */
public class DownActivity extends HistoryActivity {

    public DownActivity() {
        layout = R.layout.activity_down;
        path = AppConfig.DOWN_HISTORY_URL;
    }
}
