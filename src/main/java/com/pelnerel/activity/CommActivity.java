package com.pelnerel.activity;

import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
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
        JSONArray array = json.getJSONArray("commission");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject c = array.getJSONObject(i);
            rows.add(getString(R.string.row_commission, c.getString("providername"), c.getString("providertype"), c.getString("commission")));
        }
        return rows;
    }
}
