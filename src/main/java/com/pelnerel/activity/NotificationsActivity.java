/*
 * Turns the session's stored notices, a JSON array of objects with type and message, into rows for
 * a sticky-header list. show() is the single redraw path: onCreate, the pull-to-refresh listener
 * and the clear button all call it, and it always ends the refresh spinner. Clearing empties both
 * the session copy and Constant.NOTICES before redrawing.
 */
package com.pelnerel.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.adapter.StickyRowAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.utils.Constant;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The notices of the login that the session holds, under their types; pulling re-reads them and
 * btn_clear empties them.
 */
public class NotificationsActivity extends AppCompatActivity {

    public static final String TAG = "NotificationsActivity";
    public SessionManager session;
    public SwipeRefreshLayout swirefersh;
    public StickyListHeadersListView listView;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources work through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        session = new SessionManager(getApplicationContext());
        listView = findViewById(R.id.activity_stickylistheaders_listview);
        swirefersh = findViewById(R.id.swirefersh);
        swirefersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                show();
            }
        });
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setNotices(new ArrayList<>());
                Constant.NOTICES = new ArrayList<>();
                show();
            }
        });
        show();
    }

    public void show() {
        List<String[]> rows = new ArrayList<>();
        try {
            // An empty stored string would make the JSONArray constructor throw, so it is read as
            // "[]" and shows an empty list instead.
            JSONArray array = new JSONArray(session.getNotices().isEmpty() ? "[]" : session.getNotices());
            for (int i = 0; i < array.length(); i++) {
                // Each row is {type, message, ""}; a missing key gives an empty string through
                // optString, and the third cell is always empty.
                rows.add(new String[]{array.getJSONObject(i).optString("type"), array.getJSONObject(i).optString("message"), ""});
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Set after the catch, so if one entry fails to parse, the rows read before it still show.
        listView.setAdapter(new StickyRowAdapter(this, rows));
        swirefersh.setRefreshing(false);
    }
}
