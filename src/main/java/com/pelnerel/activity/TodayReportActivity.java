/*
 * Turns one day of transactions into a summary. The constructor fixes the date range to
 * HistoryActivity.date(0) for both ends, onCreate points the inherited screen at the history URL,
 * and rows turns the server's "transactions" array into one line per status with its count and
 * total.
 */
package com.pelnerel.activity;

import android.os.Bundle;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Today's transactions counted by status (success, failed, pending, refund) with their amounts,
 * in the cashback screen's list.
 */
public class TodayReportActivity extends CashBackActivity {

    public TodayReportActivity() {
        title = R.string.title_detailed;
        // from and to are the same day, so the range covers exactly one day.
        fromdate = HistoryActivity.date(0);
        todate = fromdate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set in onCreate, not in the constructor, because an activity has no attached context to
        // call getApplicationContext on until it is created.
        path = new SessionManager(getApplicationContext()).HISTORY_URL();
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<String> rows(JSONObject json) throws Exception {
        JSONArray array = json.getJSONArray("transactions");
        List<String> rows = new ArrayList<>();
        // Starts at 1, so HistoryActivity.STATUSES[0] gets no row.
        for (int s = 1; s < HistoryActivity.STATUSES.length; s++) {
            int count = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < array.length(); i++) {
                // Statuses are matched without regard to case.
                if (array.getJSONObject(i).getString("status").equalsIgnoreCase(HistoryActivity.STATUSES[s])) {
                    count++;
                    // Amounts are summed as BigDecimal from their strings, so there is no float
                    // rounding; a non-numeric "amt" throws out of rows.
                    sum = sum.add(new BigDecimal(array.getJSONObject(i).getString("amt")));
                }
            }
            // setScale(2) pads the total, e.g. 10.5 + 20 gives "30.50"; with no rounding mode, a
            // total with more than two decimals makes it throw ArithmeticException.
            rows.add(getString(R.string.row_today, HistoryActivity.STATUSES[s], count, AppConfig.RUPEE_SIGN + sum.setScale(2).toPlainString()));
        }
        return rows;
    }
}
