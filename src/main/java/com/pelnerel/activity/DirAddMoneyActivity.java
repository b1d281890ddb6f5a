/*
 * Shows a grid of add-money options for the signed-in user and opens the matching payment screen
 * when one is tapped. The grid is built from session state. The user's role and per-gateway
 * switches decide which entries appear, and each entry carries a numeric id that the click handler
 * maps to a target activity. On creation the grid is drawn from the settings the session already
 * holds. A payment-gateway settings request is then sent with this activity as its listener: a
 * "SETPG" status rebuilds the grid, while any other status, or having no network, shows a warning
 * dialog. Each step catches its own exceptions, so a failure leaves the screen open.
 */
package com.pelnerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.adapter.MenuItemDescAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.payu.LoadMoneyPActivity;
import com.pelnerel.requestmanager.GetPgSettingsRequest;
import com.pelnerel.usingupi.activity.CashFreePgActivity;
import com.pelnerel.usingupi.activity.CcavenuePgActivity;
import com.pelnerel.usingupi.activity.PhonePePgActivity;
import com.pelnerel.usingupi.activity.UsingUPIActivity;
import com.pelnerel.usingupi.activity.UsingUPIAirpayActivity;
import com.pelnerel.usingupi.activity.UsingUPIClareActivity;
import com.pelnerel.usingupi.activity.UsingUPIHdfcActivity;
import com.pelnerel.usingupi.activity.UsingUPIPayuActivity;
import com.pelnerel.usingupi.activity.UsingUPIPhonepeActivity;
import com.pelnerel.usingupi.activity.UsingUPIRazorPayActivity;
import com.pelnerel.usingupi.activity.WorldLinePgActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirAddMoneyActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables referenced from resources work through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public static final String TAG = DirAddMoneyActivity.class.getSimpleName();
    /**
     * Holds this activity; the click handler and the dialogs use it both as a Context and, by
     * cast, as an Activity.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Set to this in onCreate and passed to the settings request, so the result comes back through
     * onStatus.
     */
    public RequestListener requestListener;
    public GridView gridviewmenu;
    /**
     * Replaced on each non-empty grid build; the click handler reads the tapped entry from
     * whichever adapter is current.
     */
    public MenuItemDescAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diraddmoney);
        try {
            // These three must be set before MenuItem and getpgsettings run, since both read the
            // session and pass CONTEXT and requestListener onward.
            CONTEXT = this;
            requestListener = this;
            session = new SessionManager(getApplicationContext());


            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The grid has to be looked up before MenuItem attaches its adapter, or that call
            // would fail and be swallowed by the catch below.
            gridviewmenu = findViewById(R.id.gridviewmenu);
            // The first build uses whatever settings the session holds already, so entries can
            // appear before the network reply arrives.
            MenuItem();

            // Sent after the first build; a successful reply rebuilds the grid through onStatus.
            getpgsettings();

        } catch (Exception e) {
            // Errors here are only printed, unlike the other methods, which also report them to
            // Crashlytics.
            e.printStackTrace();
        }
    }


    /**
     * Builds the grid entries in display order. The click handler reads the tapped entry from the
     * adapter, so a later call that returns other entries moves no tap onto another screen.
     */
    public List<MenuTabBean> getMenuList() {

        List<MenuTabBean> menuTabBeans = new ArrayList<>();

        try {
            // The payment-request entry (id 1) is shown only for these four roles, matched exactly
            // and case-sensitively.
            if (session.getUSER_ROLE().equals("Dealer") || session.getUSER_ROLE().equals("MDealer") ||
                    session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise")) {
                menuTabBeans.add(new MenuTabBean(1, R.drawable.dir_payment_req, getResources().getString(R.string.payment_reports) + "\n", ""));
            }


            // Each gateway entry below needs its family switch to equal the string "true", and
            // upinativeapi must accept the gateway's key. The UPI entries use enableupinative and
            // the gateway entries use getPrefenablepg. The label comes from the matching settings
            // field with a newline appended. Entries are added in block order, not by id. Example:
            // a Dealer with only the hdfc switch on gets ids 1 and 14, shown in that order.
            if (session.enableupinative().equals("true") && session.upinativeapi("airpay")) {
                menuTabBeans.add(new MenuTabBean(17, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getAirpay() + "\n", ""));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("hdfc")) {
                menuTabBeans.add(new MenuTabBean(14, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getHdfc() + "\n", ""));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("payumoney")) {
                menuTabBeans.add(new MenuTabBean(9, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPayumoney() + "\n", ""));
            }

            // Entries gated by getPrefenablepg use the dir_upitrans icon; those gated by
            // enableupinative use dir_upi, except the Cashfree intent entry.
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("payumoneypg")) {
                menuTabBeans.add(new MenuTabBean(2, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPayumoneypg() + "\n", ""));
            }
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("ccavenuepg")) {
                menuTabBeans.add(new MenuTabBean(7, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCcavenuepg() + "\n", ""));
            }
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("worldlinepg")) {
                menuTabBeans.add(new MenuTabBean(6, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getWorldlinepg() + "\n", ""));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("phonepe")) {
                menuTabBeans.add(new MenuTabBean(15, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getPhonepe() + "\n", ""));
            }

            // Id 16 here and id 8 further down open the same activity; only the extra set in the
            // click handler tells them apart.
            if (session.enableupinative().equals("true") && session.upinativeapi("cashfreeintent")) {
                menuTabBeans.add(new MenuTabBean(16, R.drawable.dir_upibhim, session.SETTINGS_RESPONSE().getCashfreeintent() + "\n", ""));
            }


            if (session.getPrefenablepg().equals("true") && session.upinativeapi("razorpaypg")) {
                menuTabBeans.add(new MenuTabBean(3, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getRazorpaypg() + "\n", ""));
            }

            if (session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                menuTabBeans.add(new MenuTabBean(11, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getIcici() + "\n", ""));
            }
            if (session.enableupinative().equals("true") && session.upinativeapi("clareinfotech")) {
                menuTabBeans.add(new MenuTabBean(13, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getClareinfotech() + "\n", ""));
            }
            if (session.enableupinative().equals("true") && session.upinativeapi("razorpay")) {
                menuTabBeans.add(new MenuTabBean(12, R.drawable.dir_upi, session.SETTINGS_RESPONSE().getRazorpay() + "\n", ""));
            }
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("phonepepg")) {
                menuTabBeans.add(new MenuTabBean(5, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getPhonepepg() + "\n", ""));
            }

            if (session.getPrefenablepg().equals("true") && session.upinativeapi("cashfreepg")) {
                menuTabBeans.add(new MenuTabBean(8, R.drawable.dir_upitrans, session.SETTINGS_RESPONSE().getCashfreepg() + "\n", ""));
            }

        } catch (Exception e) {
            // When any check throws, the entries added before it are still returned, so the grid
            // can be shorter than the settings allow.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return menuTabBeans;
    }

    private void MenuItem() {
        try {
            // getMenuList is called twice, once for this test and once for the adapter, and each
            // call rereads the session. With an empty list nothing is replaced, so a grid shown
            // earlier keeps its adapter and listener.
            if (!getMenuList().isEmpty()) {
                adapter = new MenuItemDescAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                // Each non-empty rebuild sets a new listener, which replaces the previous one.
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // the menu entry's id selects the screen to open
                        int entryId = ((MenuTabBean) adapter.getItem(position)).getId();

                        // getMenuList never produces ids 4 or 10, and an id with no branch here
                        // does nothing.
                        if (entryId == 1) {
                            // Each branch starts its screen first and then sets the enter and exit
                            // animations for that switch.
                            startActivity(new Intent(CONTEXT, PaymentRequestActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 2) {
                            startActivity(new Intent(CONTEXT, LoadMoneyPActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 3) {
                            startActivity(new Intent(CONTEXT, RLoadMoneyActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 5) {
                            startActivity(new Intent(CONTEXT, PhonePePgActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 6) {
                            startActivity(new Intent(CONTEXT, WorldLinePgActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 11) {
                            startActivity(new Intent(CONTEXT, UsingUPIActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 7) {
                            startActivity(new Intent(CONTEXT, CcavenuePgActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 9) {
                            startActivity(new Intent(CONTEXT, UsingUPIPayuActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 8) {
                            // Ids 8 and 16 both open CashFreePgActivity; only the TYPE extra, "pg"
                            // here and "intent" for id 16, tells it which flow to run.
                            Intent intent = new Intent(CONTEXT, CashFreePgActivity.class);
                            intent.putExtra(AppConfig.TYPE, "pg");
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 12) {
                            startActivity(new Intent(CONTEXT, UsingUPIRazorPayActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 13) {
                            startActivity(new Intent(CONTEXT, UsingUPIClareActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 14) {
                            startActivity(new Intent(CONTEXT, UsingUPIHdfcActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 15) {
                            startActivity(new Intent(CONTEXT, UsingUPIPhonepeActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 16) {
                            Intent intent = new Intent(CONTEXT, CashFreePgActivity.class);
                            intent.putExtra(AppConfig.TYPE, "intent");
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else  if (entryId == 17) {
                            startActivity(new Intent(CONTEXT, UsingUPIAirpayActivity.class));
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    public final void getpgsettings() {
        try {
            // Without a connection no request is sent and none is retried later; the grid stays as
            // first built.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                // The parameter names come from the session, so the token is sent under whatever
                // key name the session defines, and the format parameter carries the session's
                // JSON value.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL joins the domain, the v5 part and the settings path with no separator
                // added here; the reply arrives through onStatus on requestListener.
                GetPgSettingsRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + AppConfig.GET_PG_SETTINGS_URL, params);
            } else {
                // The dialog cannot be cancelled by tapping outside it, and both button handlers
                // have empty bodies, so neither button triggers any further action.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp),
                                Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStatus(String resp_code, String resp_msg) {
        try {
            // SETPG marks a successful settings load, and the grid is rebuilt from the session, so
            // the switches in force at that moment decide the entries. A null resp_code throws
            // here and is only logged.
            if (resp_code.equals("SETPG")) {
                MenuItem();
            } else {
                // Any other code shows the message as received, in the same warning dialog used
                // when there is no network.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(resp_msg)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp),
                                Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }

        } catch (Exception e) {
            // The log entry carries only the class name; the exception itself is recorded on the
            // next line.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
