/*
 * Shows the signed-in user's balance, a grid of report shortcuts chosen by role, and buttons to
 * refresh the balance, open chat or call support. onCreate reads the balance and role from
 * SessionManager, builds the grid through MenuItem and getMenuList, and sends an offers request
 * that nothing on this screen listens to. The refresh button runs GetBalance, which shows a
 * progress dialog and registers this activity as the request's listener. onStatus then hides that
 * dialog and acts on the status string, re-reading the balance from the session on success. The
 * incentives tile opens a dialog built from the offers title and HTML content stored in the
 * session.
 */
package com.pelnerel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.adapter.MenuItemAdapter;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.MenuTabBean;
import com.pelnerel.requestmanager.GetBalanceRequest;
import com.pelnerel.requestmanager.OffersRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.crisp.client.external.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestListener so it can hand itself to GetBalanceRequest as the callback. Its
 * onClick serves the refresh, chat and help buttons, while the back button and grid tiles use
 * their own listeners.
 */
public class DirBalanceReportsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Written to the Crashlytics log just before each recorded exception, so reports show which
     * screen failed.
     */
    public static final String TAG = "DirBalanceReportsActivity";
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Always this activity, which is why the handlers below can safely cast it to Activity.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Set to this in onCreate; only GetBalance passes it on, so onStatus only hears balance
     * replies.
     */
    public RequestListener requestListener;
    /**
     * Made non-cancelable, so while a balance request is pending only hideDialog in onStatus can
     * close it.
     */
    public ProgressDialog pDialog;
    public GridView gridviewmenu;
    public MenuItemAdapter adapter;
    public TextView balance;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry; FLAG_SECURE then blocks screenshots and blanks the
        // screen in the recent-apps view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_balreports);
        // All setup shares one try, so an exception at any step, such as a null role, silently
        // skips every later step, including the button listeners and the offers request.
        try {
            CONTEXT = DirBalanceReportsActivity.this;
            requestListener = this;
            session = new SessionManager(CONTEXT);
            pDialog = new ProgressDialog(CONTEXT);
            pDialog.setCancelable(false);
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }});
            balance = findViewById(R.id.balance);
            // The stored balance goes through Double, so a stored 100 is shown as the sign
            // followed by 100.0, and 125.5 as 125.5.
            balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
            gridviewmenu = findViewById(R.id.gridviewmenu);
            // Must come after gridviewmenu is assigned, because MenuItem sets the adapter on it.
            MenuItem();
            findViewById(R.id.btn_refresh).setOnClickListener(this);
            findViewById(R.id.whatsapp).setOnClickListener(this);
            findViewById(R.id.help).setOnClickListener(this);

            // The four dealer-type roles always see the hide view. Other roles see it unless the
            // login response's default payment mode is exactly "gateway". Both comparisons are
            // case-sensitive.
            if (session.getUSER_ROLE().equals("Dealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise")) {
                findViewById(R.id.hide).setVisibility(View.VISIBLE);
            } else {
                if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                    findViewById(R.id.hide).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.hide).setVisibility(View.VISIBLE);
                }
            }
            // Passes a null listener, so its reply never reaches onStatus here. The grid is
            // already built by this point, and clicks read the tapped item's id.
            userOffers();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onClick(View v) {
        try {
            // Three separate buttons lead here. Any exception not caught in a branch is logged
            // under TAG and recorded to Crashlytics.
            if (v.getId() == R.id.btn_refresh) {
                GetBalance();
            }else if(v.getId() == R.id.whatsapp)
            {
                try {
                    // Has its own try, so a failure to launch chat is recorded without falling
                    // through to the outer handler.
                    Intent i = new Intent(this, ChatActivity.class);
                    startActivity(i);
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if(v.getId() == R.id.help)
            {
                // A support number of five characters or fewer, including an empty one, does
                // nothing. ACTION_VIEW on a tel: URI opens the dialer with the number filled in;
                // it does not place the call.
                if (session.SETTINGS_RESPONSE().getSupportcallbuttonnumberreport().length() > 5) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumberreport()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CONTEXT.startActivity(intent);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh list on every call; list order is grid order, and each id selects a
     * destination in onItemClick. Dealer-type roles get ids 1,2,3,8,9,10,4,7, then 6 when offers
     * are enabled, then 11: ten tiles, or nine without offers. Other roles get 1,2,3,4,5, then
     * optional 6, then 7: seven tiles or six. Offers count as enabled only when the preference is
     * exactly "true".
     */
    public  List<MenuTabBean> getMenuList() {
        List<MenuTabBean> menuTabBeans = new ArrayList<>();
        try {
            if (session.getUSER_ROLE().equals("Dealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("Franchise")) {
                menuTabBeans.add(new MenuTabBean(1, R.drawable.dir_rep_find, getResources().getString(R.string.title_detailed), "false"));
                menuTabBeans.add(new MenuTabBean(2, R.drawable.dir_rep_transaction, getResources().getString(R.string.title_searchany), "false"));
                menuTabBeans.add(new MenuTabBean(3, R.drawable.di_rep_transaction_history, getResources().getString(R.string.title_all_trans_reports), "false"));
                menuTabBeans.add(new MenuTabBean(8, R.drawable.dir_rep_history, getResources().getString(R.string.title_fund_rec), "false"));
                menuTabBeans.add(new MenuTabBean(9, R.drawable.dir_fund_transfer, getResources().getString(R.string.fund_transfer), "false"));
                menuTabBeans.add(new MenuTabBean(10, R.drawable.dir_bal_user_summ, getResources().getString(R.string.title_user_summary), "false"));
                menuTabBeans.add(new MenuTabBean(4, R.drawable.dir_rep_cash_back, getResources().getString(R.string.title_cashback), "false"));
                menuTabBeans.add(new MenuTabBean(7, R.drawable.dir_rep_hand, getResources().getString(R.string.title_hold), "false"));
                if (session.getPrefEnableOffers().equals("true")) {
                    menuTabBeans.add(new MenuTabBean(6, R.drawable.dir_rep_bonus, getResources().getString(R.string.title_incentives), "false"));
                }
                menuTabBeans.add(new MenuTabBean(11, R.drawable.dir_downline_trans, getResources().getString(R.string.R_DOWNLINE_HISTORY), "false"));

            }else {
                menuTabBeans.add(new MenuTabBean(1, R.drawable.dir_rep_find, getResources().getString(R.string.title_detailed), "false"));
                menuTabBeans.add(new MenuTabBean(2, R.drawable.dir_rep_transaction, getResources().getString(R.string.title_searchany), "false"));
                menuTabBeans.add(new MenuTabBean(3, R.drawable.di_rep_transaction_history, getResources().getString(R.string.title_all_trans_reports), "false"));
                menuTabBeans.add(new MenuTabBean(4, R.drawable.dir_rep_cash_back, getResources().getString(R.string.title_cashback), "false"));
                menuTabBeans.add(new MenuTabBean(5, R.drawable.dir_rep_history, getResources().getString(R.string.title_payment_hist), "false"));
                if (session.getPrefEnableOffers().equals("true")) {
                    menuTabBeans.add(new MenuTabBean(6, R.drawable.dir_rep_bonus, getResources().getString(R.string.title_incentives), "false"));
                }
                menuTabBeans.add(new MenuTabBean(7, R.drawable.dir_rep_hand, getResources().getString(R.string.title_hold), "false"));
            }
        } catch (Exception e) {
            // The list is still returned after an exception, so the grid shows whatever tiles were
            // added before the failure.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return menuTabBeans;
    }

    /**
     * getMenuList runs twice, once for the size test and once for the adapter. If the role lookup
     * throws before the first add, the list is empty, and no adapter or click listener is
     * installed.
     */
    private void MenuItem() {
        try {
            if (getMenuList().size() > 0) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        // The id is the tapped item's own, so an offers flag that the offers reply
                        // changes after the grid was built moves no item onto another screen.
                        int id = ((MenuTabBean) adapter.getItem(position)).getId();
                        // Ids 5 and 8 both open FundReceivedActivity with type "0" and differ only
                        // in title. 8 and 9 are offered only to dealer-type roles, and 5 only to
                        // the others.
                        if (id == 1) {
                            final Intent INT_TODAY = new Intent(CONTEXT, TodayReportActivity.class);
                            startActivity(INT_TODAY);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id == 2) {
                            final Intent INT_REPORT = new Intent(CONTEXT, TransactionActivity.class);
                            startActivity(INT_REPORT);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id == 3) {
                            Intent INT_HISTORY = new Intent(CONTEXT, HistoryActivity.class);
                            // For the history tile, the type extra carries the session's history
                            // URL rather than the "0" the fund tiles pass.
                            INT_HISTORY.putExtra(session.PARAM_TYPE(), session.HISTORY_URL());
                            INT_HISTORY.putExtra(session.PARAM_TITLE(), getString(R.string.title_all_trans_reports));
                            startActivity(INT_HISTORY);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id == 4) {
                            final Intent INT_CASHBACK = new Intent(CONTEXT, CashBackActivity.class);
                            startActivity(INT_CASHBACK);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id == 5) {
                            Intent INT_FUNDS = new Intent(CONTEXT, FundReceivedActivity.class);
                            INT_FUNDS.putExtra(session.PARAM_TYPE(), "0");
                            INT_FUNDS.putExtra(session.PARAM_TITLE(), getString(R.string.title_payment_hist));
                            startActivity(INT_FUNDS);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                         } else if (id == 6) {
                            // The incentives tile stays on this screen and shows the offers dialog
                            // instead of starting an activity.
                            OffersDialog();
                        } else if (id == 7) {
                            final Intent INT_ONHOLD = new Intent(CONTEXT, QRechargeActivity.class);
                            startActivity(INT_ONHOLD);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else if (id == 8) {
                            Intent INT_FUNDS = new Intent(CONTEXT, FundReceivedActivity.class);
                            INT_FUNDS.putExtra(session.PARAM_TYPE(), "0");
                            INT_FUNDS.putExtra(session.PARAM_TITLE(),AppConfig.MORE_FUND_RECEIVED_STATEMENT);
                            startActivity(INT_FUNDS);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else if (id == 9) {
                            Intent INT_FUNDS = new Intent(CONTEXT, FundTransferActivity.class);
                            INT_FUNDS.putExtra(session.PARAM_TYPE(), "0");
                            INT_FUNDS.putExtra(session.PARAM_TITLE(),AppConfig.MORE_FUND_TRANSFER_STATEMENT);
                            startActivity(INT_FUNDS);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        }else if (id == 10) {
                            Intent INT_SUMMARY = new Intent(CONTEXT, DirUserSummaryActivity.class);
                            startActivity(INT_SUMMARY);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }
                        else if (id == 11) {
                            Intent INT_HISTORY = new Intent(CONTEXT, DownActivity.class);
                            startActivity(INT_HISTORY);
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

    /**
     * Checks the network first. When online, it shows the progress dialog and posts the API token
     * and format; when offline, it shows a warning and sends nothing. The dialog is closed only by
     * the onStatus callback.
     */
    private void GetBalance() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is the session domain, then the version segment, then the balance
                // path, with this activity as listener.
                GetBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain()+session.getV5() + AppConfig.GETBALANCE_URL, params);
            } else {
                // Both buttons have empty handlers, so either one just closes the non-cancelable
                // warning.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(CONTEXT.getResources().getString(R.string.oops)).setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection)).setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the same token and format parameters as GetBalance, but with no listener. It is called
     * from onCreate, so opening the screen offline shows this warning once.
     */
    public final void userOffers() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Its reply is not handled here. The offers dialog later reads the title, content
                // and enable flag from the session.
                OffersRequest.getInstance(CONTEXT).serverRequest(null, session.getDomain()+session.getV5() + session.OFFERDATA_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getString(R.string.oops)).setMessage(getString(R.string.no_internet_connection)).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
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

    /**
     * Hides the progress dialog before checking anything, so every status, including unknown ones,
     * ends the wait.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // On success the balance is re-read from the session rather than parsed from message,
            // and formatted as in onCreate.
            if (status.equals("SUCCESS")) {
                balance.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
            } else if (status.equals("LOGINOTP")) {
                // LOGINOTP and FAILED both open the login screen and finish this one, so Back from
                // login won't return here.
                Intent i1 = new Intent(CONTEXT, LoginActivity.class);
                startActivity(i1);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("FAILED")) {
                Intent i1 = new Intent(CONTEXT, LoginActivity.class);
                startActivity(i1);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }else if (status.equals("ERROR")) {
                // ERROR and any other status show the server's message in the same warning dialog;
                // the two branches build identical dialogs.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(CONTEXT.getResources().getString(R.string.oops)).setMessage(message).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(CONTEXT.getResources().getString(R.string.oops)).setMessage(message).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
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

    /**
     * Guarded, so a second refresh tap while a request is pending doesn't show the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded, so a callback arriving when no dialog is showing does nothing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Only finishes, without calling super. The on-screen back arrow routes here too, so both
     * close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds a new untitled Dialog each time it is opened. The transparent window background lets
     * the layout's own background shape show.
     */
    public final void OffersDialog() {

        try {
            Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.offers);
            TextView title = dialog.findViewById(R.id.title);
            title.setText(session.getPrefTitle());
            WebView content = dialog.findViewById(R.id.content);
            // A scale of 1 combined with the wide viewport opens the page zoomed out as far as the
            // view allows, so a wide page fits the dialog; built-in zoom lets the user enlarge it.
            content.setInitialScale(1);
            content.getSettings().setUseWideViewPort(true);
            content.setScrollbarFadingEnabled(true);
            content.setVerticalScrollBarEnabled(true);
            content.setHorizontalScrollBarEnabled(true);
            content.getSettings().setBuiltInZoomControls(true);
            // Shows the HTML stored in the session as UTF-8. With a null base URL, relative links
            // and images in it have no base to resolve against.
            content.loadDataWithBaseURL(null, session.getPrefContent(), "text/html", "utf-8", null);
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
