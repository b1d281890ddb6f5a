/*
 * Lists the user's commission per operator through the cashback screen, swapping in its URL and
 * title and filling each row's format from three fields of the "commission" array.
 */
package com.pelnerel.activity;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

import org.json.JSONObject;

import java.util.List;

/**
 * The user's commission per operator, in the cashback screen's list.
 */
public class CommActivity extends CashBackActivity {

    public CommActivity() {
        path = AppConfig.COMMISSION_URL;
        title = R.string.your_commission;
    }

    @Override
    public List<String> rows(JSONObject json) throws Exception {
        return rows(json, "commission", R.string.row_commission, "providername", "providertype", "commission");
    }
}
