/*
 * Fetches one report from the server and shows it as single-line rows in a plain list. onCreate
 * builds the screen and calls load, which posts the session's API token and format, plus the
 * fromdate/todate range, to the domain, version and path. The reply comes back to onStatus, which
 * hands "REPORT" JSON to rows and passes the result to show. Subclasses change only path, title
 * and rows, and they set the first two in constructors that run before onCreate reads them.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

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
import java.util.Map;

/**
 * A plain list from the server: here the user's cashback on each successful recharge. CommActivity,
 * BankDetailsActivity and TodayReportActivity are this screen with their own URL, title and rows;
 * LoginDeviceActivity shows its rows without a request.
 */
public class CashBackActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "CashBackActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    /**
     * Subclass constructors run after these initializers, so the values they set here replace
     * these defaults.
     */
    public String path = AppConfig.CASHBACK_URL;
    public int title = R.string.title_cashback;
    /** The date range sent ("" sends none). */
    public String fromdate = "", todate = "";
    public ListView list;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportlist);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        ((TextView) findViewById(R.id.outletname)).setText(title);
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = findViewById(R.id.list);
        // With an empty reply the adapter has no rows, and the empty view shows instead of a blank
        // list.
        list.setEmptyView(findViewById(R.id.empty));
        load();
    }

    public void load() {
        try {
            // Without a connection no request goes out, the dialog never shows and onStatus is
            // never called.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                pDialog.show();
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Both dates go out even when empty; subclasses narrow the range only by setting
                // these fields.
                stringMap.put(ReportRequest.FROMDATE, fromdate);
                stringMap.put(ReportRequest.TODATE, todate);
                ReportRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + path, stringMap);
            } else {
                FancyAlertDialogs.show(CONTEXT, "ERROR", getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** The list's rows from the server's reply. */
    public List<String> rows(JSONObject json) throws Exception {
        JSONArray array = json.getJSONArray("cashback");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject c = array.getJSONObject(i);
            // Amount and cashback get the rupee sign in front; provider, number and time go in as
            // sent.
            rows.add(getString(R.string.row_cashback, c.getString("providername"), c.getString("mn"),
                    AppConfig.RUPEE_SIGN + c.getString("amt"), AppConfig.RUPEE_SIGN + c.getString("cashback"), c.getString("timestamp")));
        }
        return rows;
    }

    /** A row for each object of the reply's array: the format filled with the fields' values, in order. */
    public List<String> rows(JSONObject json, String array, int format, String... fields) throws Exception {
        // Every field is read with getString, so a missing field throws, and onStatus logs it and
        // leaves the list as it was. The format must take as many arguments as there are fields,
        // in order: the banks screen passes five names, so its row format fills five places.
        JSONArray objects = json.getJSONArray(array);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < objects.length(); i++) {
            Object[] values = new Object[fields.length];
            for (int f = 0; f < fields.length; f++) {
                values[f] = objects.getJSONObject(i).getString(fields[f]);
            }
            rows.add(getString(format, values));
        }
        return rows;
    }

    public void show(List<String> rows) {
        list.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            // The dialog is closed first, so a reply that fails to parse still leaves the screen
            // usable.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (code.equals("REPORT")) {
                show(rows(new JSONObject(message)));
            } else {
                // Any other code, such as a server error, is shown as an alert titled with the
                // code itself.
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
