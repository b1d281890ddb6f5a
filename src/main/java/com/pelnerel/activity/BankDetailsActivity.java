package com.pelnerel.activity;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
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
        JSONArray array = json.getJSONArray("banks");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject b = array.getJSONObject(i);
            rows.add(getString(R.string.row_bank, b.getString("bankname"), b.getString("accountname"),
                    b.getString("accountnumber"), b.getString("ifsc"), b.getString("branch")));
        }
        return rows;
    }
}
