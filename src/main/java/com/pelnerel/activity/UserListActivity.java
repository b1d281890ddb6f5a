/*
 * Lists the downline users of one role. onCreate reads the role from the intent, titles the
 * toolbar, shows a blocking progress dialog and calls loadUsers. Pull to refresh calls loadUsers
 * again. Every reply comes back to onStatus, which closes the dialog and the refresh spinner and
 * either rebuilds the list from Constant.DOWNLINE_USERS or shows the server's message.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.adapter.DownActiveInListAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.DownActiveUserListRequest;
import com.pelnerel.utils.Constant;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The downline users of the role in the extra session.PARAM_ROLE(), from the server through
 * DownActiveUserListRequest; pull to refresh reloads them.
 */
public class UserListActivity extends AppCompatActivity implements RequestListener {
    public static final String TAG = "UserListActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DownActiveInListAdapter adapter;
    /**
     * Stays "" when the intent has no role extra, and "" is then sent as the role.
     */
    public String role = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_active);
        try {
            CONTEXT = this;
            session = new SessionManager(getApplicationContext());
            if (getIntent().getStringExtra(session.PARAM_ROLE()) != null) {
                role = getIntent().getStringExtra(session.PARAM_ROLE());
            }
            Toolbar toolbar = findViewById(R.id.toolbar);
            // With no role extra the title starts with a space before the list label.
            toolbar.setTitle(role + " " + getString(R.string.view_list));
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The shared layout's search button is hidden on this screen.
            findViewById(R.id.search_btn).setVisibility(View.GONE);
            // Not cancelable and shown only for the first load; refreshes show only the pull
            // spinner.
            pDialog = new ProgressDialog(this);
            pDialog.setCancelable(false);
            pDialog.setMessage(getString(R.string.please_wait));
            pDialog.show();
            swipeRefreshLayout = findViewById(R.id.swirefersh);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadUsers();
                }
            });
            loadUsers();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the API token, the format and the role; the reply is delivered to onStatus because
     * this activity is the listener.
     */
    public void loadUsers() {
        Map<String, String> params = new HashMap<>();
        params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
        params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
        params.put(session.PARAM_ROLE(), role);
        DownActiveUserListRequest.getInstance(getApplicationContext()).serverRequest(this,
                session.getDomain() + session.getV5() + AppConfig.GET_DOWNLINE_USERS_URL, params);
    }

    /** "USER" and "NOUSER" show the list (empty for NOUSER); anything else the server's message. */
    @Override
    public void onStatus(String status, String message) {
        try {
            // The dialog is only open for the first reply, so later replies skip the dismiss.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Stops the pull spinner for every reply, whether it succeeded or not.
            swipeRefreshLayout.setRefreshing(false);
            if (status.equals("USER") || status.equals("NOUSER")) {
                // The rows come from the shared Constant.DOWNLINE_USERS, not from the message; a
                // null header groups the users under their roles, and a new adapter is made on
                // each reply.
                adapter = new DownActiveInListAdapter(this, Constant.DOWNLINE_USERS, null);
                StickyListHeadersListView list = findViewById(R.id.activity_stickylistheaders_listview);
                list.setAdapter(adapter);
            } else {
                // On any other status the list keeps its previous rows and a non-cancelable
                // warning shows the server's message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setPositiveBtnText(getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
