/*
 * Lists wallet fund entries as two-line rows in a RecyclerView, replacing the history screen's
 * sticky list while keeping its request, date range and search. The base onCreate sets up the
 * screen and starts load. The reply reaches show, which rebuilds rows from the "funds" array and
 * calls filter, which copies the matching rows into the adapter's shown list. Sorting reorders
 * rows in place and refilters, so the order survives later searches but not a reload.
 */
package com.pelnerel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Wallet funds received (title from session.PARAM_TITLE()), from whom, when and why, in the history
 * screen's setup: the date range (the last week at first) that "Show" asks for; icon_search opens
 * the search bar, icon_atoz sorts by name. FundTransferActivity is this screen for the funds sent
 * to the downline.
 */
public class FundReceivedActivity extends HistoryActivity {

    public static final String TAG = "FundReceivedActivity";
    /** The other side of an entry: who sent it ("from") or, for transfers, who got it ("to"). */
    public String other = "from";
    /**
     * Every entry of the last reply, as {name and amount, time and remark}; the adapter holds only
     * the matching subset.
     */
    public List<String[]> rows = new ArrayList<>();
    /**
     * Created with the activity, so filter can run from the base setup's text watcher before the
     * list is attached.
     */
    public RowAdapter funds = new RowAdapter();

    public FundReceivedActivity() {
        layout = R.layout.activity_fundtransfer;
        path = AppConfig.FUND_RECEIVED_URL;
        searchButton = R.id.icon_search;
        loadButton = R.id.but;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            findViewById(R.id.icon_atoz).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sorts by the first line, which starts with the other party's name, ignoring
                    // case.
                    rows.sort(new Comparator<String[]>() {
                        @Override
                        public int compare(String[] a, String[] b) {
                            return a[0].compareToIgnoreCase(b[0]);
                        }
                    });
                    filter();
                }
            });
            RecyclerView list = findViewById(R.id.activity_listview);
            list.setLayoutManager(new LinearLayoutManager(CONTEXT));
            list.setAdapter(funds);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Shows the entries that hold the search text. */
    @Override
    public void filter() {
        // An empty search keeps every row, since every string contains the empty string; "ram"
        // would match a row starting "Ramesh".
        String text = search_field.getText().toString().trim().toLowerCase(Locale.getDefault());
        funds.shown.clear();
        for (String[] row : rows) {
            // Both lines are searched together, so a remark or a time matches as well as a name or
            // an amount.
            if ((row[0] + " " + row[1]).toLowerCase(Locale.getDefault()).contains(text)) {
                funds.shown.add(row);
            }
        }
        funds.notifyDataSetChanged();
    }

    /** The reply's entries, two lines each. */
    @Override
    public void show(JSONObject reply) throws Exception {
        JSONArray array = reply.getJSONArray("funds");
        // Cleared first so that a reload replaces the entries rather than adding to them.
        rows.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject f = array.getJSONObject(i);
            // A missing field throws, and the base onStatus logs it and leaves the list as it was.
            rows.add(new String[]{f.getString(other) + "  " + AppConfig.RUPEE_SIGN + f.getString("amount"),
                    f.getString("timestamp") + "  " + f.getString("remark")});
        }
        filter();
    }

    /** The entries shown, two lines each. */
    public static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String[]> shown = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(shown.get(position)[0]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(shown.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
