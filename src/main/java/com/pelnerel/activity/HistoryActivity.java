/*
 * Loads a report of transactions from the server and shows them in a sticky-header list, one
 * header per day. onCreate finds the optional views (dates, number, status spinner), fills in
 * defaults and calls load. load posts the token, the format and whichever filters exist, and the
 * reply reaches onStatus, which passes "REPORT" JSON to show. show builds the adapter, and filter
 * narrows it by the search text. Subclasses set layout, path, dated, fixedStatus or the button ids
 * in their constructors and may override show and filter, so each step checks for views that a
 * layout may lack.
 */
package com.pelnerel.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.adapter.StickyRowAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.ReportRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The transactions of a report URL (the subclass's, else extra session.PARAM_TYPE(), else the
 * history URL) in the sticky list under their dates. The date range (the last week at first), the
 * number and the status narrow them at the server when loadButton is tapped; searchButton opens
 * search_field, which narrows the rows shown. TransactionActivity, QRechargeActivity, DownActivity
 * and FundReceivedActivity are this screen with their own layout, URL, range, status or rows, set in
 * their constructors.
 */
public class HistoryActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "HistoryActivity";
    /**
     * Offered in the status spinner; the chosen text is sent as the status.
     */
    public static final String[] STATUSES = {"ALL", "SUCCESS", "FAILED", "PENDING", "REFUND"};
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public int layout = R.layout.activity_history;
    /**
     * Null unless a subclass sets it; onCreate then picks the intent extra or the history URL.
     */
    public String path;
    /**
     * Sent as the status when the layout has no spinner.
     */
    public String fixedStatus = "";
    /**
     * False hides the date section and sends no range.
     */
    public boolean dated = true;
    /**
     * The views that open the search bar and that start a load; subclasses with other layouts
     * change these ids.
     */
    public int searchButton = R.id.search_btn, loadButton = R.id.icon_search;
    public EditText inputDate1, inputDate2, inputnumber, search_field;
    public Spinner status;
    public SwipeRefreshLayout swirefersh;
    public StickyListHeadersListView listView;
    public StickyRowAdapter adapter;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The date fields open pickers, so the keyboard is kept hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Uses the layout the subclass chose, which decides which of the optional views below
        // exist.
        setContentView(layout);
        CONTEXT = HistoryActivity.this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        try {
            if (path == null) {
                path = getIntent().getStringExtra(session.PARAM_TYPE()) != null
                        ? getIntent().getStringExtra(session.PARAM_TYPE()) : session.HISTORY_URL();
            }
            // The header's first child is retitled only when it is a TextView and the intent
            // carries a title.
            View header = ((ViewGroup) findViewById(R.id.header2)).getChildAt(0);
            if (getIntent().getStringExtra(session.PARAM_TITLE()) != null && header instanceof TextView) {
                ((TextView) header).setText(getIntent().getStringExtra(session.PARAM_TITLE()));
            }
            inputDate1 = findViewById(R.id.inputDate1);
            inputDate2 = findViewById(R.id.inputDate2);
            // A layout without inputDate1 is treated as having no date section, which is then left
            // alone.
            if (inputDate1 != null && dated) {
                // The range starts seven days before today and ends today.
                inputDate1.setText(date(-7));
                inputDate2.setText(date(0));
                inputDate1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickDate(CONTEXT, inputDate1);
                    }
                });
                inputDate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickDate(CONTEXT, inputDate2);
                    }
                });
            } else if (inputDate1 != null) {
                findViewById(R.id.date_section).setVisibility(View.GONE);
            }
            inputnumber = findViewById(R.id.inputnumber);
            status = findViewById(R.id.status);
            if (status != null) {
                status.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_spinner_dropdown_item, STATUSES));
            }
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
                    // Each keystroke refilters the rows already loaded; no request is sent.
                    filter();
                }
            });
            findViewById(R.id.search_x).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires the watcher, which shows every row again.
                    search_field.setText("");
                }
            });
            findViewById(searchButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
                }
            });
            // Some layouts lack a load button; there, only a pull-down refresh or the first load
            // fetches rows.
            if (findViewById(loadButton) != null) {
                findViewById(loadButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load();
                    }
                });
            }
            listView = findViewById(R.id.activity_stickylistheaders_listview);
            swirefersh = findViewById(R.id.swirefersh);
            swirefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    load();
                }
            });
            // The first load runs with the default range and, where the screen has a spinner, its
            // first choice, ALL.
            load();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** The date that many days from today, as the server takes it (yyyy-MM-dd). */
    public static String date(int days) {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year, so -7 near the start of a month lands
        // in the month before.
        c.add(Calendar.DAY_OF_MONTH, days);
        return String.format(Locale.US, "%tF", c);
    }

    /** Lets the user pick the field's date. */
    public static void pickDate(Context context, final EditText field) {
        Calendar c = Calendar.getInstance();
        // The picker opens on today, not on the date already in the field.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based, so the third month arrives as 2 and is written
                // 03; the padding matches date()'s year-month-day form.
                field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Asks the server for the transactions of the range, number and status. */
    public void load() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The swipe spinner already shows progress on a pull-down, and a dialog that is
                // already open is not shown twice.
                if (!swirefersh.isRefreshing() && !pDialog.isShowing()) {
                    pDialog.setMessage(getString(R.string.please_wait));
                    pDialog.show();
                }
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Dates are sent only where the screen has a range and uses it.
                if (inputDate1 != null && dated) {
                    stringMap.put(ReportRequest.FROMDATE, inputDate1.getText().toString());
                    stringMap.put(ReportRequest.TODATE, inputDate2.getText().toString());
                }
                if (inputnumber != null) {
                    stringMap.put(session.PARAM_MOBILE_NUMBER(), inputnumber.getText().toString().trim());
                }
                // The spinner's choice wins; without a spinner the subclass's fixed status, empty
                // by default, is sent.
                stringMap.put(ReportRequest.STATUS, status != null ? status.getSelectedItem().toString() : fixedStatus);
                ReportRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + path, stringMap);
            } else {
                // No request means no onStatus, so the pull-down spinner is stopped here.
                swirefersh.setRefreshing(false);
                FancyAlertDialogs.show(CONTEXT, "ERROR", getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Shows the rows that hold the search text. */
    public void filter() {
        // No adapter exists before the first reply, so typing early does nothing.
        if (adapter != null) {
            adapter.filter(search_field.getText().toString().trim());
        }
    }

    /** The reply's transactions in the list, under their dates. */
    public void show(JSONObject reply) throws Exception {
        JSONArray array = reply.getJSONArray("transactions");
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject t = array.getJSONObject(i);
            String time = t.getString("timestamp");
            // Rows of the user's own transactions leave the name out; other rows start with the
            // username.
            String user = t.optString("username").equals(session.getUSER_NAME()) ? "" : t.optString("username") + "  ";
            // The first ten characters of the timestamp become the day header, and everything
            // after the eleventh becomes the time, so a 19-character "date time" stamp splits into
            // 10 and 8. A shorter stamp throws, and onStatus logs it and keeps the old list.
            rows.add(new String[]{time.substring(0, 10),
                    t.getString("providername") + "  " + t.getString("mn") + "  " + AppConfig.RUPEE_SIGN + t.getString("amt"),
                    user + t.getString("status") + "  " + time.substring(11) + "  " + t.getString("orderid")});
        }
        adapter = new StickyRowAdapter(CONTEXT, rows);
        // The new adapter is filtered before it is attached, so a search typed earlier still
        // applies after a reload.
        filter();
        listView.setAdapter(adapter);
    }

    /** "REPORT": the rows (show); anything else: the message. */
    @Override
    public void onStatus(String code, String message) {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Stopped on every reply, error or not, so the pull-down never stays spinning.
            swirefersh.setRefreshing(false);
            if (code.equals("REPORT")) {
                show(new JSONObject(message));
            } else {
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
