package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.ReportRequest;
import com.pelnerel.fancydialog.FancyAlertDialogs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wallet funds received (title from session.PARAM_TITLE()), from whom, when and why, within the
 * date range (the last week at first) that "Show" asks for; icon_search opens the search bar,
 * icon_atoz sorts by name. FundTransferActivity is this screen for the funds sent to the downline.
 */
public class FundReceivedActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "FundReceivedActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public String path = AppConfig.FUND_RECEIVED_URL;
    /** The other side of an entry: who sent it ("from") or, for transfers, who got it ("to"). */
    public String other = "from";
    public EditText inputDate1, inputDate2, search_field;
    public SwipeRefreshLayout swirefersh;
    public List<String[]> rows = new ArrayList<>();
    public RowAdapter adapter = new RowAdapter();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fundtransfer);
        CONTEXT = FundReceivedActivity.this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        try {
            if (getIntent().getStringExtra(session.PARAM_TITLE()) != null) {
                ((TextView) ((ViewGroup) findViewById(R.id.header2)).getChildAt(0)).setText(getIntent().getStringExtra(session.PARAM_TITLE()));
            }
            inputDate1 = findViewById(R.id.inputDate1);
            inputDate2 = findViewById(R.id.inputDate2);
            inputDate1.setText(HistoryActivity.date(-7));
            inputDate2.setText(HistoryActivity.date(0));
            inputDate1.setOnClickListener(v -> HistoryActivity.pickDate(CONTEXT, inputDate1));
            inputDate2.setOnClickListener(v -> HistoryActivity.pickDate(CONTEXT, inputDate2));
            search_field = findViewById(R.id.search_field);
            search_field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    show();
                }
            });
            findViewById(R.id.search_x).setOnClickListener(v -> search_field.setText(""));
            findViewById(R.id.icon_search).setOnClickListener(v -> findViewById(R.id.search_bar).setVisibility(View.VISIBLE));
            findViewById(R.id.icon_atoz).setOnClickListener(v -> {
                rows.sort((a, b) -> a[0].compareToIgnoreCase(b[0]));
                show();
            });
            findViewById(R.id.but).setOnClickListener(v -> load());
            RecyclerView list = findViewById(R.id.activity_listview);
            list.setLayoutManager(new LinearLayoutManager(CONTEXT));
            list.setAdapter(adapter);
            swirefersh = findViewById(R.id.swirefersh);
            swirefersh.setOnRefreshListener(this::load);
            load();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Asks the server for the entries of the date range. */
    public void load() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                if (!swirefersh.isRefreshing() && !pDialog.isShowing()) {
                    pDialog.setMessage(getString(R.string.please_wait));
                    pDialog.show();
                }
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                stringMap.put(ReportRequest.FROMDATE, inputDate1.getText().toString());
                stringMap.put(ReportRequest.TODATE, inputDate2.getText().toString());
                ReportRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + path, stringMap);
            } else {
                swirefersh.setRefreshing(false);
                FancyAlertDialogs.show(CONTEXT, "ERROR", getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Shows the entries that hold the search text. */
    public void show() {
        String text = search_field.getText().toString().trim().toLowerCase(Locale.getDefault());
        adapter.shown.clear();
        for (String[] row : rows) {
            if ((row[0] + " " + row[1]).toLowerCase(Locale.getDefault()).contains(text)) {
                adapter.shown.add(row);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            swirefersh.setRefreshing(false);
            if (code.equals("REPORT")) {
                JSONArray array = new JSONObject(message).getJSONArray("funds");
                rows.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject f = array.getJSONObject(i);
                    rows.add(new String[]{f.getString(other) + "  " + AppConfig.RUPEE_SIGN + f.getString("amount"),
                            f.getString("timestamp") + "  " + f.getString("remark")});
                }
                show();
            } else {
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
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
