/*
 * Lists the company's bank accounts through the cashback screen's request and list, swapping in
 * the banks URL and title and a five-field row format over the "banks" array.
 */
package com.pelnerel.activity;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

import org.json.JSONObject;

import java.util.List;

/**
 * The company's bank accounts, in the cashback screen's list.
 */
public class BankDetailsActivity extends CashBackActivity {

    public BankDetailsActivity() {
        path = AppConfig.BANKS_URL;
        title = R.string.your_banks;
    }

    @Override
    public List<String> rows(JSONObject json) throws Exception {
        return rows(json, "banks", R.string.row_bank, "bankname", "accountname", "accountnumber", "ifsc", "branch");
    }
}
