/*
 * Hosts the signed-in home screen. It builds a navigation drawer with a user header and an icon
 * grid of menu actions, places a home fragment chosen by role, and refreshes server data at start.
 * onCreate runs menu() once; menu() either finishes at once or uses session flags and a
 * time-of-day window to choose which background requests to send and which cached strings to load
 * back into the session. Each request method checks the network, then either sends the API token
 * and format in a map to a request singleton or builds a warning dialog. onStatus receives the
 * results sent back through requestListener, always hides the shared progress dialog, and on
 * certain codes resets the token and returns to LoginActivity.
 */
package com.pelnerel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.pelnerel.R;
import com.pelnerel.adapter.MenuItemAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.fragments.DistHomeFragment;
import com.pelnerel.fragments.HomeFragment;
import com.pelnerel.language.ChangeLanguage;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.requestmanager.AllOperatorBackGroundRequest;
import com.pelnerel.requestmanager.AutoSettingsRequest;
import com.pelnerel.requestmanager.LogoutRequest;
import com.pelnerel.requestmanager.ProviderTypesRequest;
import com.pelnerel.requestmanager.SliderImageRequest;
import com.pelnerel.requestmanager.VerifyTokenRequest;
import com.pelnerel.secure.ForgotMpinActivity;
import com.pelnerel.secure.PinEnableDisActivity;
import com.pelnerel.utils.ImageUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomMain extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, RequestListener {
    /**
     * This holds the bundle passed to onCreate until menu() has built the screen from it; it is
     * then cleared, so onRestart and onResume do not build the screen again.
     */
    public Bundle _savedInstanceState = null;
    /**
     * Written to the Crashlytics log before most recorded exceptions, so a report shows which
     * screen threw.
     */
    public static final String TAG = CustomMain.class.getSimpleName();
    /**
     * Set in onCreate to this activity itself, which is what makes the many ((Activity) CONTEXT)
     * casts below valid. The offline dialogs are built on it because a dialog needs an activity
     * window rather than the application context.
     */
    public Context CONTEXT;
    /**
     * Created in onCreate from the application context. It holds the user, token, domain, cached
     * server strings and the timing flags that menu() reads and writes.
     */
    public SessionManager session;
    public NavigationView navigationView;
    public View headerLayout;
    /**
     * name and outletname live in the drawer header and marqueetext in the main layout. All three
     * are looked up in menu(), so they stay null if menu() finished early or threw before reaching
     * them.
     */
    public TextView name, outletname, marqueetext;
    public ImageView photo;
    public DrawerLayout drawer;
    /**
     * Shared between methods: Logout shows it and onStatus hides it. It is made non-cancellable in
     * onCreate, so within this class only hideDialog removes it.
     */
    public ProgressDialog pDialog;
    /**
     * Static, so the time of the last unconfirmed back press is kept per process, not per
     * instance. It starts at 0, so the first press always falls into the warning branch of
     * onBackPressed.
     */
    public static long BACK_PRESS;
    /**
     * Sits in the drawer header and gets a new MenuItemAdapter on every MenuItem() call.
     */
    public GridView gridviewmenu;
    /**
     * Read by the grid's click listener to map a tapped position to its entry, so it must be the
     * adapter currently set on the grid. MenuItem assigns both together.
     */
    public MenuItemAdapter adapter;
    /**
     * Points at this activity; passing it to the request singletons routes their status results to
     * onStatus.
     */
    public RequestListener requestListener;

    static {
        // Lets AppCompat inflate vector drawables from resources on older platform versions. It
        // runs once, when the class is loaded, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Builds the whole screen synchronously. CONTEXT, requestListener, session and pDialog are
     * assigned before menu() because menu() and every request method it calls read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the window opens. The mode is set before
        // super.onCreate and before menu() calls setContentView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        _savedInstanceState = savedInstanceState;
        CONTEXT = this;
        // Publishes this activity through a static field in AppConfig, where other code can read
        // it; the value lasts until something assigns that field again.
        AppConfig.CONTEXTDATA = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // The progress dialog cannot be dismissed by back or by an outside tap, so a Logout in
        // progress blocks the screen until onStatus hides it.
        pDialog.setCancelable(false);
        menu();
        _savedInstanceState = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the screen and decides which server data to refresh. If neither session dev flag is
     * set, the activity finishes and nothing else in this method runs, so no views, listeners or
     * fragments are set up. Any exception is logged and recorded, which leaves the screen built
     * only up to the step that threw.
     */
    @SuppressLint("SetTextI18n")
    public void menu() {
        try {
            // The layout is inflated before the dev-flag check, so it is set even on the path that
            // finishes at once.
            setContentView(R.layout.activity_nav_main);
            if (!session.getDevHit() && !session.getDevParam()) {
                finish();
            } else {
                // Time-driven refresh for returning users. It fires only when the current hour
                // lies in the half-open window [start, end) from the cached settings and the
                // stored next-refresh time has passed.
                if (!session.getLoginFirstTime()) {
                    Calendar calendar = Calendar.getInstance();
                    int timeofday = calendar.get(Calendar.HOUR_OF_DAY);
                    if (timeofday >= session.SETTINGS_RESPONSE().getStarttime() && timeofday < session.SETTINGS_RESPONSE().getEndtime()) {
                        if (System.currentTimeMillis() > session.getTime24()) {
                            // Pushes the next refresh 3600000 × 20 = 72,000,000 ms (20 hours)
                            // ahead. With a window of 9 to 21 and a launch at 14:00, the next
                            // refresh is due at 10:00 the next day, again inside the window. The
                            // int product is well below Integer.MAX_VALUE.
                            session.setTime24(System.currentTimeMillis() + (3600000 * 20));
                            getOperatorsList();
                            userSettings();
                            providertypes();
                            verifylogin();
                            getsliderimages();
                        }
                    }
                }
                // First launch after login. The flag is cleared and the refresh time is set, so
                // the time-driven check above waits 20 hours. Token verification is not sent on
                // this path.
                if (session.getLoginFirstTime()) {
                    session.setLoginFirstTime(false);
                    session.setTime24(System.currentTimeMillis() + (3600000 * 20));
                    getOperatorsList();
                    userSettings();
                    providertypes();
                    getsliderimages();
                } else {
                    // The auto-notification flag is a string compared case-insensitively with
                    // "true". It is set back to "false" before the requests go out, so this forced
                    // refresh runs once each time the flag is set.
                    if (session.getAutoNotification().equalsIgnoreCase("true")) {
                        session.setAutoNotification("false");
                        verifylogin();
                        getOperatorsList();
                        userSettings();
                        providertypes();
                        getsliderimages();
                    } else {
                        // On a normal launch, each non-empty cached string is parsed back into the
                        // session, and only the empty ones trigger a fetch. A launch with all four
                        // caches filled sends no request from this block.
                        if (!session.getOP().isEmpty()) {
                            session.StaticLoadOP(session.getOP());
                        } else {
                            getOperatorsList();
                        }
                        if (!session.getProvider_Types().isEmpty()) {
                            session.PROVIDER_TYPES(session.getProvider_Types());
                        } else {
                            providertypes();
                        }
                        if (!session.getSettingString().isEmpty()) {
                            session.setSettingsResponse(session.getSettingString());
                        } else {
                            userSettings();
                        }
                        if (!session.getSlider1().isEmpty()) {
                            session.SliderImgSet1(session.getSlider1());
                        } else {
                            getsliderimages();
                        }
                    }
                }
                // Stored notices are loaded into the session's array only when present. With an
                // empty string, the session's array is left as it was.
                if (!session.getNotices().isEmpty()) {
                    session.setNoticesArray(session.getNotices());
                }
                drawer = findViewById(R.id.drawer_layout);
                // The toggle is given no toolbar, so it only follows the drawer's open state; the
                // slide_menu view below is what opens the drawer. syncState aligns the toggle's
                // indicator with the drawer's current state.
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                toggle.syncState();
                navigationView = findViewById(R.id.nav_view);
                // Index 0 is the first header view of the NavigationView. The profile image, names
                // and menu grid are all looked up inside it, not in the activity layout.
                headerLayout = navigationView.getHeaderView(0);
                photo = headerLayout.findViewById(R.id.imageView);
                // The picture URL is the session domain followed by the stored relative path. With
                // an empty path no load starts, and the image view keeps whatever its layout gives
                // it.
                if (!session.getKycProfilepicturepath().isEmpty()) {
                    ImageUtil.displayImageKYC(photo, session.getDomain() + session.getKycProfilepicturepath(), null);
                }
                outletname = headerLayout.findViewById(R.id.outletname);
                outletname.setText(session.getUSER_EMAIL());
                name = headerLayout.findViewById(R.id.name);
                // With an empty first or last name, the separating space is still shown.
                name.setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());
                headerLayout.findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.closeDrawer(GravityCompat.START);
                    }
                });
                // The tap is handled by this activity's onClick, which opens the profile screen.
                headerLayout.findViewById(R.id.imageView).setOnClickListener(this);
                gridviewmenu = headerLayout.findViewById(R.id.gridviewmenu);
                // Roles are matched exactly and case-sensitively. The four listed roles get
                // DistHomeFragment; every other role, including an empty one, gets HomeFragment.
                // replace removes whatever fragment rootLayout held.
                if (session.getUSER_ROLE().equals("Dealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise")) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.rootLayout, DistHomeFragment.newInstance());
                    ft.commit();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.rootLayout, HomeFragment.newInstance());
                    ft.commit();
                }
                // Opening the drawer with this button also rebuilds the menu grid, so the grid
                // reflects the session values at the moment of opening.
                findViewById(R.id.slide_menu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(GravityCompat.START);
                        MenuItem();
                    }
                });
                marqueetext = findViewById(R.id.marqueetext);
                // A notice of zero or one character counts as none. INVISIBLE, unlike GONE, keeps
                // the view's space in the layout, so the views around it do not shift.
                if (session.getUSER_APP_NOTICE().length() > 1) {
                    // The notice is parsed as HTML. setSelected(true) is what lets a single-line
                    // TextView with marquee ellipsizing scroll.
                    marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
                    marqueetext.setSingleLine(true);
                    marqueetext.setSelected(true);
                } else {
                    marqueetext.setVisibility(View.INVISIBLE);
                }
                // post defers the runnable until after layout, so getWidth and getHeight return
                // measured sizes rather than 0. The view is then fixed at those pixel sizes.
                marqueetext.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marqueetext.getWidth(), marqueetext.getHeight());
                        marqueetext.setLayoutParams(layoutParams);
                    }
                });
                // Handled by onClick, which opens the notifications screen.
                findViewById(R.id.notification).setOnClickListener(this);
                Calendar calendar = Calendar.getInstance();
                int timeofday = calendar.get(Calendar.HOUR_OF_DAY);
                // Shows the greeting once per period. Hours 0–11, 12–15, 16–20 and 21–23 each have
                // a session flag: if the current period's flag is set the dialog shows, then that
                // flag is cleared and the other three are set. Example: a launch at 10 with the
                // morning flag set shows the greeting and leaves (false, true, true, true). A
                // second launch at 11 shows nothing. A launch at 13 shows the afternoon greeting
                // and re-arms the morning flag for the next day.
                if (timeofday >= 0 && timeofday < 12) {
                    if (session.getGoodMorningTime()) {
                        EventDialog();
                    }
                    session.setGoodEventTime(false, true, true, true);
                } else if (timeofday >= 12 && timeofday < 16) {
                    if (session.getGoodAfterTime()) {
                        EventDialog();
                    }
                    session.setGoodEventTime(true, false, true, true);
                } else if (timeofday >= 16 && timeofday < 21) {
                    if (session.getGoodEveningTime()) {
                        EventDialog();
                    }
                    session.setGoodEventTime(true, true, false, true);
                } else if (timeofday >= 21 && timeofday < 24) {
                    if (session.getGoodNightTime()) {
                        EventDialog();
                    }
                    session.setGoodEventTime(true, true, true, false);
                }
                // Android 13 and later need a runtime grant of POST_NOTIFICATIONS. The request is
                // made on each menu() run while the permission is not granted, and 100 is the
                // request code the result returns with.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                    }
                }
                // When the settings enable a PIN and the login response asks for one to be
                // created, the PIN screen is pushed on top. This activity is not finished, so it
                // stays underneath.
                if (session.SETTINGS_RESPONSE().getEnablepin() && session.LOGIN_RESPONSE().isCreatepin()) {
                    Intent intent = new Intent(CONTEXT, ForgotMpinActivity.class);
                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            }
        } catch (Exception exception) {
            // The tag is logged first, so the recorded exception carries it in its log trail.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Closes the drawer for any item, with no action chosen by item. Returning true marks the item
     * as selected. Drawer actions run through the header grid's click listener instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            item.getItemId();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Requests the user settings from domain + version + the session's settings path, sending the
     * API token and format. The listener argument is null, so this request does not report to
     * onStatus.
     */
    private void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                AutoSettingsRequest.getInstance(CONTEXT).serverRequest(null, session.getDomain() + session.getV5() + session.SETTINGS_URL(), map);
            } else {
                // Offline path: builds a non-cancellable warning dialog on the activity, and both
                // buttons run empty handlers, so nothing is retried. Each request method that
                // finds no network builds its own copy, so a first launch while offline builds
                // four.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Fetches the operator list and reports to onStatus. Unlike the other request methods, it uses
     * the application context for both the network check and the request singleton. menu() also
     * calls it whenever the cached operator string is empty.
     */
    public void getOperatorsList() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                AllOperatorBackGroundRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.OPERATORS_LIST_URL(), map);
            } else {
                // Built on CONTEXT rather than the application context, because a dialog needs the
                // activity's window.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * logoutAll chooses between the single-session and all-sessions logout paths; both use the
     * same token map and listener. The progress dialog is shown before the request is sent, and
     * onStatus hides it when the request reports back.
     */
    public void Logout(boolean logoutAll) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // true appends AppConfig.USER_LOGOUT_ALL and false appends USER_LOGOUT to domain +
                // version. Menu ids 13 and 12 pass true and false.
                if (logoutAll) {
                    LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.USER_LOGOUT_ALL, map);
                } else {
                    LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.USER_LOGOUT, map);
                }
            } else {
                // No progress dialog was shown on this path, so there is nothing for onStatus to
                // hide.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Fetches the provider types and reports to onStatus. Its path is the constant
     * AppConfig.PROVIDERTYPES_URL, whereas settings and operators take their paths from the
     * session. menu() calls it when the cached provider-type string is empty.
     */
    public final void providertypes() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                ProviderTypesRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.PROVIDERTYPES_URL, map);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Fetches the slider images from the session's slider path; menu() calls it when the first
     * cached slider string is empty. This dialog reads its strings through CONTEXT.getResources(),
     * which gives the same text as getString because CONTEXT is this activity.
     */
    public void getsliderimages() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                SliderImageRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USER_GETSLIDER_URL(), map);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Checks the current token with the server; unlike the other requests, it also passes the user
     * name. menu() sends it on the time-driven and auto-notification refreshes, not on the first
     * launch after login. The result comes back through onStatus.
     */
    public final void verifylogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(), session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, map);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Single callback for every request given requestListener. The progress dialog is hidden
     * first, whatever the code, so codes not matched below only hide it. A null code throws inside
     * the try and is logged and recorded.
     */
    @Override
    public void onStatus(String code, String message) {
        try {
            hideDialog();
            // Code "07", and a FAILED code with a LOGIN FAILED message (both compared
            // case-insensitively), follow the same steps. The stored token is reset to
            // AppConfig.USER_TOKEN, LoginActivity opens, this activity finishes and the message is
            // shown as a toast. Codes "0007" and "007" show the message in a warning dialog and
            // keep the user here.
            if (code.equals("07")) {
                session.setApiToken(AppConfig.USER_TOKEN);
                Intent intent = new Intent(CONTEXT, LoginActivity.class);
                startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // "" + message turns a null message into the text "null" instead of throwing.
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (code.equals("0007") || code.equals("007")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
                        }).build();
            } else if (code.equalsIgnoreCase("FAILED") && message.equalsIgnoreCase("LOGIN FAILED")) {
                session.setApiToken(AppConfig.USER_TOKEN);
                Intent intent = new Intent(CONTEXT, LoginActivity.class);
                startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Guarded so that repeated calls do not show the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when showing, so onStatus can call it for requests that never showed the
     * dialog.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Handles the header profile image and the notification view. Each launch has its own try, so
     * a failure to start an activity is recorded and the drawer is still closed. The drawer closes
     * after every click routed here, whatever the view.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.imageView) {
                try {
                    Intent intent = new Intent(CONTEXT, MainProfileActivity.class);
                    startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            } else if (v.getId() == R.id.notification) {
                try {
                    Intent intent = new Intent(CONTEXT, NotificationsActivity.class);
                    startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
            drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * menu() runs here only while a saved state is still held, which onCreate has cleared.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (_savedInstanceState != null) {
            menu();
        }
    }

    /**
     * Uses the same guard as onRestart, so menu() runs here only while the onCreate bundle is
     * still held.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (_savedInstanceState != null) {
            menu();
        }
    }

    /**
     * An open drawer is closed first; otherwise leaving takes two presses within 2000 ms. Example:
     * a press at t = 10,000 ms finds 0 + 2000 not above 10,000, so the toast shows and BACK_PRESS
     * becomes 10,000. A press at 11,500 sees 12,000 > 11,500 and calls super.onBackPressed. A
     * press at 12,500 instead would show the toast again and restart the window.
     */
    @Override
    public void onBackPressed() {
        try {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if (BACK_PRESS + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                } else {
                    Toast.makeText(CONTEXT, getString(R.string.exit), Toast.LENGTH_LONG).show();
                    BACK_PRESS = System.currentTimeMillis();
                }
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Shows a title-less, cancellable greeting with a transparent window background; the text is
     * "Dear, " followed by the outlet name. The image uses the same hour buckets as menu(), and
     * since HOUR_OF_DAY runs 0–23, one branch always matches. The hour is read again here, so a
     * call made just as the hour changes can show the next period's picture.
     */
    public final void EventDialog() {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.event_dialog);
            dialog.setCancelable(true);
            AppCompatImageView imgback = dialog.findViewById(R.id.event);
            TextView eventtext = dialog.findViewById(R.id.event_text);
            eventtext.setText("Dear, " + session.getUSER_OUTLETNAME());
            Calendar calendar = Calendar.getInstance();
            int timeofday = calendar.get(Calendar.HOUR_OF_DAY);
            if (timeofday >= 0 && timeofday < 12) {
                imgback.setImageResource(R.drawable.gm);
            } else if (timeofday >= 12 && timeofday < 16) {
                imgback.setImageResource(R.drawable.gf);
            } else if (timeofday >= 16 && timeofday < 21) {
                imgback.setImageResource(R.drawable.ge);
            } else if (timeofday >= 21 && timeofday < 24) {
                imgback.setImageResource(R.drawable.gn);
            }
            dialog.show();
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Builds the drawer grid entries in display order. Each entry carries a fixed id that
     * MenuItem's click handler dispatches on, so ids need not match positions: id 11 comes fifth
     * and id 5 near the end. Twelve entries are always added, and KYC (kycEnable exactly "true"),
     * refer a friend (role "Vendor") and set PIN (settings enable PIN) are added when their
     * conditions hold, giving 12 to 15 entries. If an exception is thrown, the entries added so
     * far are returned.
     */
    public List<MenuTabBean> getMenuList() {
        List<MenuTabBean> menuList = new ArrayList<>();
        try {
            if (session.getKycEnable().equals("true")) {
                menuList.add(new MenuTabBean(1, R.drawable.menu_kyc, getResources().getString(R.string.title_nav_kyc), "false"));
            }
            menuList.add(new MenuTabBean(2, R.drawable.menu_agreement, getResources().getString(R.string.title_nav_agreement), "false"));
            menuList.add(new MenuTabBean(3, R.drawable.menu_certificate, getResources().getString(R.string.title_nav_certificate), "false"));
            menuList.add(new MenuTabBean(4, R.drawable.menu_language, getResources().getString(R.string.title_nav_language), "false"));
            menuList.add(new MenuTabBean(11, R.drawable.menu_aboutus, getResources().getString(R.string.title_nav_about_us), "false"));
            menuList.add(new MenuTabBean(6, R.drawable.menu_resetapp, getResources().getString(R.string.title_nav_reset), "false"));
            menuList.add(new MenuTabBean(7, R.drawable.menu_pr_policy, getResources().getString(R.string.title_nav_privacy_policy), "false"));
            menuList.add(new MenuTabBean(8, R.drawable.menu_ref_policy, getResources().getString(R.string.title_nav_refund_policy), "false"));
            menuList.add(new MenuTabBean(9, R.drawable.menu_tc_policy, getResources().getString(R.string.title_nav_term), "false"));
            menuList.add(new MenuTabBean(10, R.drawable.menu_lastlogin, getResources().getString(R.string.title_nav_lastlogin), "false"));
            if (session.getUSER_ROLE().equals("Vendor")) {
                menuList.add(new MenuTabBean(15, R.drawable.menu_refer_a_friend, getResources().getString(R.string.refer_friends), "false"));
            }
            if (session.SETTINGS_RESPONSE().getEnablepin()) {
                menuList.add(new MenuTabBean(14, R.drawable.menu_transpin, getResources().getString(R.string.title_nav_setpin), "false"));
            }
            menuList.add(new MenuTabBean(5, R.drawable.dir_enpin, getResources().getString(R.string.your_enablepindis), "false"));
            menuList.add(new MenuTabBean(12, R.drawable.menu_logout, getResources().getString(R.string.title_nav_logout), "false"));
            menuList.add(new MenuTabBean(13, R.drawable.menu_logoutall, getResources().getString(R.string.title_nav_logoutall), "false"));
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return menuList;
    }

    /**
     * Called each time slide_menu opens the drawer. getMenuList is called twice, once for the size
     * check and once for the adapter, so the adapter gets a freshly built list. The size check
     * fails only when getMenuList threw before adding any entry; the grid then keeps its previous
     * adapter.
     */
    public final void MenuItem() {
        try {
            if (getMenuList().size() > 0) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // The id is the tapped entry's own, so a settings refresh that changes
                        // the optional entries moves no entry onto another action.
                        int menuId = ((MenuTabBean) adapter.getItem(position)).getId();
                        // An APPROVED KYC status only shows a success dialog titled with that
                        // status. Any other value opens the KYC capture screen.
                        if (menuId == 1) {
                            try {
                                if (session.getKycStatus().equals("APPROVED")) {
                                    new FancyAlertDialogs.Builder(CONTEXT)
                                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                            .setTitle(session.getKycStatus())
                                            .setMessage("KYC " + session.getKycStatus())
                                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                            .setPositiveBtnText(getResources().getString(R.string.ok))
                                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                            .setAnimation(Animation.POP).isCancellable(false)
                                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                }
                                            })
                                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                }
                                            }).build();
                                } else {
                                    startActivity(new Intent(CONTEXT, KycPanAadhActivity.class));
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        } else if (menuId == 2) {
                            try {
                                // The agreement URL is the domain plus the path from the login
                                // response. It is passed with INTENT_NAME "true" and TYPE "NO".
                                Intent intent = new Intent(CONTEXT, CertificateViewActivity.class);
                                intent.putExtra(AppConfig.INTENT_BID, session.getDomain() + session.LOGIN_RESPONSE().getAgreementurl());
                                intent.putExtra(AppConfig.INTENT_NAME, "true");
                                intent.putExtra(AppConfig.TYPE, "NO");
                                ((Activity) CONTEXT).startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        } else if (menuId == 3) {
                            try {
                                Intent intent = new Intent(CONTEXT, CertificateActivity.class);
                                ((Activity) CONTEXT).startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        } else if (menuId == 4) {
                            try {
                                // Choosing a language finishes this activity, so the home screen
                                // is built again from onCreate when it is next started. The drawer
                                // is then closed on the finishing activity.
                                Intent intent = new Intent(CONTEXT, ChangeLanguage.class);
                                startActivity(intent);
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(exception);
                            }
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (menuId == 5) {
                            // This branch has no try of its own, and the try in MenuItem covers
                            // only building the grid, not later clicks, so an exception here is
                            // not caught in this class. The same holds for ids 7 to 10, 14 and 15.
                            Intent intent = new Intent(CONTEXT, PinEnableDisActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (menuId == 6) {
                            try {
                                // The reset entry opens SettingsActivity and finishes this
                                // activity, as the language entry does.
                                Intent intent = new Intent(CONTEXT, SettingsActivity.class);
                                startActivity(intent);
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(exception);
                            }
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (menuId == 7) {
                            // Policy entries 7 to 9 pass the localized title and the domain plus a
                            // fixed path under TYPE. They set no transition and do not close the
                            // drawer, so it stays open.
                            Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                            intent.putExtra(AppConfig.TYPE, session.getDomain() + "/privacy-policy");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (menuId == 8) {
                            Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_refund_policy));
                            intent.putExtra(AppConfig.TYPE, session.getDomain() + "/refund-policy");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (menuId == 9) {
                            Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                            intent.putExtra(AppConfig.TYPE, session.getDomain() + "/terms-conditions");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (menuId == 10) {
                            // The last-login entry opens LoginDeviceActivity and leaves the drawer
                            // open.
                            Intent intent = new Intent(CONTEXT, LoginDeviceActivity.class);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (menuId == 11) {
                            try {
                                Intent intent = new Intent(CONTEXT, AboutUsActivity.class);
                                // About us reuses the same extra keys, with the domain plus
                                // /about-us, INTENT_NAME "false" and TYPE "Yes".
                                intent.putExtra(AppConfig.INTENT_BID, session.getDomain() + "/about-us");
                                intent.putExtra(AppConfig.INTENT_NAME, "false");
                                intent.putExtra(AppConfig.TYPE, "Yes");
                                startActivity(intent);
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        } else if (menuId == 12) {
                            try {
                                // Logout shows the blocking progress dialog, and the drawer stays
                                // open beneath it.
                                Logout(false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        } else if (menuId == 13) {
                            try {
                                // Only the logout path differs from id 12.
                                Logout(true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        } else if (menuId == 14) {
                            // The same PIN screen that menu() opens when a PIN must be created;
                            // this entry exists only when the settings enable a PIN.
                            Intent intent = new Intent(CONTEXT, ForgotMpinActivity.class);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (menuId == 15) {
                            // This entry exists only for the Vendor role.
                            Intent intent = new Intent(CONTEXT, ReferActivity.class);
                            startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            drawer.closeDrawer(GravityCompat.START);
                        }
                    }
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }
}
