/*
 * Shows one of two server lists of downline users, picked by a role string from the launching
 * intent's extras, with a search filter and pull-to-refresh. onCreate reads the role, titles the
 * toolbar, wires the search controls and calls loadUser. loadUser posts the session token and
 * format to the role's URL through DownActiveUserListRequest and returns at once. The reply
 * arrives later in onStatus. That method ends every loading indicator, then either rebuilds the
 * list in setAdapter from the shared static Constant.DOWNLINE_USERS or shows the server's message.
 * AppConfig.SHOW_DIALOG is a mutable static flag that this class reads and also sets.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnerel.R;
import com.pelnerel.adapter.DownActiveInListAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.DownActiveUserListRequest;
import com.pelnerel.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DirDownlineUserActiveInActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = DirDownlineUserActiveInActivity.class.getSimpleName();
    public Toolbar toolbar;
    public ProgressDialog pDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DownActiveInListAdapter adapter;
    public SessionManager session;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    public Context CONTEXT;
    public RequestListener requestListener;
    /**
     * The default "Vendor" matches neither "ACTIVE" nor "INACTIVE". Without a role extra, the
     * toolbar gets the generic title and loadUser sends no request.
     */
    public String role = "Vendor";

    static {
        // Runs once when the class is loaded, before any instance exists, so AppCompat can use
        // vector drawables from resources for every screen of this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the layout contains
        // the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_downline_active);

        CONTEXT = DirDownlineUserActiveInActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        toolbar = findViewById(R.id.toolbar);

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // If the extra is missing or not a String, role keeps its default.
                role = extras.getString(session.PARAM_ROLE(), role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The comparisons are exact and case-sensitive. For example, "active" falls through to the
        // generic title, and it also gets no request in loadUser, which uses the same two checks.
        if (role.equals("ACTIVE"))
            toolbar.setTitle(getResources().getString(R.string.active_title) + " " + getResources().getString(R.string.down_line_retailers));
        else if (role.equals("INACTIVE"))
            toolbar.setTitle(getResources().getString(R.string.inactive) + " " + getResources().getString(R.string.down_line_retailers));
        else
            toolbar.setTitle(getResources().getString(R.string.view_list));

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both search controls go to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);

        // The dialog must exist before loadUser runs, because showDialog and hideDialog
        // dereference it. Making it non-cancelable stops the user from closing it while a request
        // is pending.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // Whether the first load shows the progress dialog depends on the current value of the
        // shared static flag. setAdapter sets that flag to true after a successful load.
        loadUser(AppConfig.SHOW_DIALOG);
        try {
            // A pull-to-refresh reloads without the progress dialog, since the swipe spinner
            // already shows progress. onStatus or loadUser turns the spinner off again.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Fetching data from server
                    loadUser(AppConfig.SHOW_DIALOG_FALSE);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // Coming back to this screen from another activity fetches the list again. Each
            // successful reply builds a new adapter.
            loadUser(AppConfig.SHOW_DIALOG);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        try {
            // search_btn only reveals the bar. search_x hides it, closes the keyboard and clears
            // the text.
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If setAdapter has already added its TextWatcher, clearing the text calls
                // afterTextChanged with an empty string, which filters the adapter with "".
                SEARCH_FIELD.setText("");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing but warn when offline. Online, only the two known roles send a request, and the
     * reply comes back through requestListener to onStatus; any other role closes the progress.
     */
    public final void loadUser(boolean wantDialog) {
        try {
            // When offline, no request is made. The else branch stops the spinner and shows a
            // warning.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                if (wantDialog) {
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showDialog();
                }
                //set parameter
                Map<String, String> param = new HashMap<>();
                // Every request carries the same two parameters: the stored API token and the
                // response format from the session.
                param.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                param.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is the session's domain, then its version segment, then the endpoint
                // constant for the role. Only the endpoint differs between the two roles.
                if (role.equals("ACTIVE"))
                    DownActiveUserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GET_DOWNLINE_ACTIVE_USER_URL, param);
                else if (role.equals("INACTIVE"))
                    DownActiveUserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GET_DOWNLINE_INACTIVE_USER_URL, param);
                else {
                    // For any other role no callback will ever reach onStatus. The dialog and
                    // spinner are closed here so they do not stay up forever.
                    hideDialog();
                    swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                // Only the spinner needs stopping here, because this branch never opens the
                // progress dialog.
                swipeRefreshLayout.setRefreshing(false);

                // Showing Alert Message
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            // Both buttons have empty listeners. The dialog only informs and
                            // triggers no action.
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(String Status, String message) {
        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // Only "USER" rebuilds the list. "NOUSER" does nothing, so any list already on screen
            // stays as it was.
            if (Status.equals("USER")) {
                setAdapter();
            } else if (Status.equals("NOUSER")) {

            } else if (Status.equals("ELSE")) {

                // Showing Alert Message
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            } else if (Status.equals("ERROR")) {

                // Showing Alert Message
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            } else {

                // Showing Alert Message
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing guard keeps repeated loads from calling show on a dialog that is already
     * visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The matching guard lets onStatus and loadUser call this whether or not the dialog was ever
     * opened.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Builds a new adapter over Constant.DOWNLINE_USERS on every successful response and replaces the
     * one on the list.
     */
    public void setAdapter() {
        try {
            StickyListHeadersListView stickyList = findViewById(R.id.activity_stickylistheaders_listview);

            // Sets the shared static flag to true after a successful load. Later calls to
            // loadUser(AppConfig.SHOW_DIALOG) anywhere will then show the dialog.
            AppConfig.SHOW_DIALOG = true;
            adapter = new DownActiveInListAdapter(this, Constant.DOWNLINE_USERS, null);
            stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });

            // Each call adds one more TextWatcher to the field. Every watcher reads the adapter
            // field when it runs, so all of them filter the newest adapter. After three successful
            // loads, one keystroke calls filter three times.
            SEARCH_FIELD = findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The typed text is lower-cased with the device's default locale before it
                    // reaches the adapter's filter.
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapter.filter(text);
                }
            });

            // The list adapter is wrapped twice: first in the fade-in animation adapter, then in
            // the sticky-header decorator. The decorator needs the list view wrapper before it can
            // run animations on that list.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapter);

            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator;
            stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyList));
            // Both animators get the same 500 ms initial delay before the first rows appear.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);
            stickyList.setAdapter(stickyListHeadersAdapterDecorator);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
