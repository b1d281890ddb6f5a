package com.pelnerel.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.Common;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.model.HomeTabBean;
import com.pelnerel.requestmanager.UPIOrderIDRequest;
import com.pelnerel.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own button click handler for the main/dmr toggle and its own
 * RequestListener, so the server reply for an order request comes back to onStatus here.
 */
@SuppressWarnings("ALL")
public class UsingUPIPhonepeActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public Common common;
    /**
     * Holds this activity once onCreate runs; it is handed to UPIOrderIDRequest so the order reply
     * is delivered to onStatus.
     */
    public RequestListener requestListener;
    /**
     * Container for the main/dmr toggle; onCreate shows it only when the session flag for a
     * separate dmr balance is "true", otherwise type stays "main".
     */
    public LinearLayout dmr_view;
    public GridView gridviewtab_upi;
    public EditText input_amount;
    public TextView errorinputAmt;
    public Button main, dmr;
    public SessionManager session;
    /**
     * Created only when at least one recognized UPI app is installed; otherwise the grid gets no
     * adapter and its section is hidden.
     */
    public UPIAdapter adapter;
    /**
     * Either "main" or "dmr", switched by onClick and sent as the type parameter of the order
     * request; the default "main" matches the button styling set in onCreate.
     */
    public String type = "main";
    /**
     * Replaced from the order reply in onStatus ("" when the reply has no orderid) and later
     * posted to CALLBACK_URL in onActivityResult.
     */
    public String ORDER_ID = "0";
    public String DEEPLINK = "0";
    /**
     * URL that onActivityResult posts the order id to; "" when the order reply has no callback
     * key.
     */
    public String CALLBACK_URL = "0";
    /**
     * Package name of the tapped grid tile; it restricts the deep-link intent to that one app and
     * is also sent to the server as the target app.
     */
    public String PACKAGE_SET = "";
    public static long BACK_PRESS;
    public Toolbar toolbar;
    /**
     * The activity itself rather than the application context, because the progress dialog and
     * alert dialogs built with it need an activity window.
     */
    public Context CONTEXT;
    /**
     * Non-cancelable progress dialog shown while an order request is pending and dismissed at the
     * start of onStatus.
     */
    public ProgressDialog pDialog;
    /**
     * Logged to Crashlytics just before each recorded exception so reports can be traced to this
     * screen.
     */
    public static final String TAG = UsingUPIPhonepeActivity.class.getSimpleName();

    static {
        // Runs once when the class loads and lets AppCompat inflate vector drawables that are
        // referenced from other drawable resources, for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens; requestFocus switches this to
        // ALWAYS_VISIBLE when the amount is left empty.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_upiphonepe);
        // CONTEXT and requestListener must be set before the dialog below and any order request
        // use them.
        CONTEXT = UsingUPIPhonepeActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // The user cannot dismiss the progress dialog while a request runs; only hideDialog closes
        // it.
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.using_upi));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        // The toolbar back arrow takes the same path as the system back button, which simply
        // finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);
        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);

        // Initial styling marks "main" as selected (white text on the selected background, dmr
        // black on the plain one); onClick must use the same pair of drawables so both buttons
        // look consistent after toggling.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));


        // The session stores the flag as a string, so only the exact text "true" shows the toggle.
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        // Both buttons route to this activity's onClick, which switches on the view id.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        gridviewtab_upi = findViewById(R.id.gridviewtab_upi);

        // Built last because PanelIconUPI needs gridviewtab_upi and the services section to be
        // looked up already.
        PanelIconUPI();

    }


    /****
     * Method to amount validation using getText length.
     */
    private boolean validateAmount() {
        try {
            // Only emptiness after trimming is checked; for example "  " trims to length 0 and
            // shows the error, while any other text is accepted and sent as typed.
            if (input_amount.getText().toString().trim().length() < 1) {
                errorinputAmt.setText(getString(R.string.err_msg_rbl_amt));
                errorinputAmt.setVisibility(View.VISIBLE);
                // Moves focus to the field so the user can type the amount straight away.
                requestFocus(input_amount);
                return false;
            }
            // Clears an error left from an earlier empty attempt once the field has text.
            errorinputAmt.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            // An exception counts as invalid, so no order request is sent.
            return false;
        }
    }

    /****
     * Method to request focus edittext.
     */
    private void requestFocus(View view) {
        // Only when the view actually takes focus is the keyboard forced open, overriding the
        // ALWAYS_HIDDEN mode set in onCreate.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /****
     * Click listener
     * .
     */

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // Each case sets type and swaps the text colors and backgrounds of the two buttons so
            // the selected one uses the white-on-selected style; type is read later when a grid
            // tile is tapped.
            switch (v.getId()) {

                case R.id.main:
                    try {
                        type = "main";
                        main.setTextColor(Color.WHITE);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

                        dmr.setTextColor(Color.BLACK);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    break;

                case R.id.dmr:
                    try {
                        type = "dmr";
                        main.setTextColor(Color.BLACK);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

                        dmr.setTextColor(Color.WHITE);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    /*get OrderID*/
    public final void CheckOrderID(final String type, final String amount, String targetApp) {
        try {
            // Without a network connection no request is sent and the progress dialog is never
            // shown; the user only sees the warning dialog.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The progress dialog is shown before the request and is dismissed in onStatus
                // whatever the reply.
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                // Request parameters keyed by names from the session: API token, balance type,
                // amount, the target app's package and the response format.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(AppConfig.TARGETAPP, targetApp);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is the session domain, then its version path, then the endpoint
                // constant, joined as plain strings; the reply comes back through
                // requestListener.onStatus.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_UPI_PHONEPENEW_URL, params);

            } else {
                // Both button handlers of this offline warning are empty, so the dialog only
                // informs the user.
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
     * Handles the order reply: code "ORDERID" means status holds the order as JSON text, and any
     * other code is shown in a warning dialog with code as title and status as message.
     */
    @Override
    public void onStatus(String code, String status) {
        try {
            // Dismissed first so the progress dialog closes on every path, including errors.
            hideDialog();
            if (code.equals("ORDERID")) {

                // The texts "null", "" and "[]" each count as an empty reply and end in a generic
                // toast without opening any app.
                if (!status.equals("null")) {
                    if (!status.equals("")) {
                        if (!status.equals("[]")) {
                            JSONObject objectVal = new JSONObject(status);
                            ORDER_ID=objectVal.has("orderid")?objectVal.getString("orderid"):"";
                            DEEPLINK=objectVal.has("deeplink")?objectVal.getString("deeplink"):"upi://pay";
                            CALLBACK_URL=objectVal.has("callback")?objectVal.getString("callback"):"";
                            if(DEEPLINK.length()>0) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(DEEPLINK));
                                // Setting the package sends the intent straight to the tapped app
                                // instead of offering a chooser.
                                intent.setPackage(PACKAGE_SET);
                                // When the payment app returns, control comes back in
                                // onActivityResult, which posts the stored order id to
                                // CALLBACK_URL.
                                startActivityForResult(intent, 777);
                            }else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }

            } else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(code).setMessage(status).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).build();

            }
            // The amount is cleared after every handled reply, success or error, so a new payment
            // needs a fresh entry.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }



    private void showDialog() {
        // Guarded so a second request while one is pending does not show the dialog twice.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Guarded so dismiss is only called on a dialog that is showing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than calling super, so back always leaves this screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // The result code and data from the payment app are not read; the outcome comes from
            // posting the order id to the callback URL instead.
            super.onActivityResult(requestCode, resultCode, data);

            // The body is built on a new thread and the request is handed to OkHttp with enqueue,
            // which runs it asynchronously and calls back on its own worker thread.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    // Request body is a one-key JSON object; for example ORDER_ID "A1" gives
                    // {"orderId":"A1"}.
                    JSONObject map = new JSONObject();
                    try {
                        map.put("orderId", ORDER_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (AppConfig.LOG)
                        Log.e("map : ", map.toString());
                    // RawRequest returns an OkHttp Call for the callback URL with this raw body;
                    // enqueue routes the outcome to onFailure or onResponse below.
                    OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, map.toString()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // OkHttp delivers this callback on one of its worker threads, which
                            // has no Looper. The toast is shown on the main thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(UsingUPIPhonepeActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // string() reads the whole body and closes it, so it can be read only
                            // once. As in onFailure, the reply is handled on the main thread.
                            final String responseNew = response.body().string();
                            runOnUiThread(new Runnable() {
                                public void run() {
                            if (AppConfig.LOG)
                                Log.e("success........", "success" + responseNew);
                            // As in onStatus, "null", "" and "[]" count as empty, but here nothing
                            // is shown to the user.
                            if (!responseNew.equals("null")) {
                                if (!responseNew.equals("")) {
                                    if (!responseNew.equals("[]")) {
                                        try {
                                            //converting response to json object
                                            JSONObject obj = new JSONObject(responseNew);
                                            // Both start as "" so an absent key leaves an empty
                                            // title or message rather than failing.
                                            String status="";
                                            String message="";
                                            if (obj.has("statuscode"))
                                                status = obj.getString("statuscode");

                                            if (obj.has("status"))
                                                message = obj.getString("status");

                                            // Only "SUCCESS" or "PENDING" gives the success-styled
                                            // dialog; anything else, including "", gives the
                                            // warning one, so
                                            // {"statuscode":"FAILED","status":"Declined"} shows a
                                            // warning titled FAILED.
                                            if (status.equals("SUCCESS") || status.equals("PENDING")) {
                                                //if no error in response
                                                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.SUCCESS)).setTitle(status).setMessage(message).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS)).setAnimation(com.pelnerel.fancydialog.Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                                                    @Override
                                                    public void OnClick() {
                                                    }
                                                }).OnNegativeClicked(new FancyAlertDialogListener() {
                                                    @Override
                                                    public void OnClick() {
                                                    }
                                                }).build();
                                            } else {
                                                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(status).setMessage(message).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(com.pelnerel.fancydialog.Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                                                    @Override
                                                    public void OnClick() {
                                                    }
                                                }).OnNegativeClicked(new FancyAlertDialogListener() {
                                                    @Override
                                                    public void OnClick() {
                                                    }
                                                }).build();
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not a JSON object is only printed;
                                            // no dialog appears.
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                                }
                            });
                        }
                    });
                }
            });
            thread.start();

        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }


    public final ArrayList<String> getInstalledUPIApps() {
        final ArrayList<String> result = new ArrayList<>();
        try {
            Uri uri = Uri.parse(String.format("%s://%s", "upi", "pay"));
            Intent testIntent = new Intent();
            testIntent.setData(uri);
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are
            // the ones a plain VIEW intent can start.
            List<ResolveInfo> upi_apps = getApplication().
                    getPackageManager().
                    queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Treated as empty so the loop below runs zero times instead of failing.
            if (upi_apps == null) {
                upi_apps = new ArrayList<>();
            }
            // One package name is added per matching activity, in the order the package manager
            // returns them.
            for (ResolveInfo resolveInfo : upi_apps) {
                result.add(resolveInfo.activityInfo.packageName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        // On an exception the list holds whatever was collected before it, which may be empty.
        return result;
    }


    /**
     * Maps installed package names to grid tiles with a fixed id, icon, label and the package
     * itself; names not listed here produce no tile.
     */
    public List<HomeTabBean> getUPIList(ArrayList<String> data) {
        List<HomeTabBean> items = new ArrayList<>();
        try {
            // Output order follows the input list, not the ids; for example input [unknown
            // package, a listed package] gives a single tile for the listed one.
            for (int i = 0; i < data.size(); i++) {
                /*BHIM UPI*/
                if (data.get(i).equals("in.org.npci.upiapp")) {
                    items.add(new HomeTabBean(1, R.drawable.upi_bhim, "Bhim", "in.org.npci.upiapp"));
                }
                /*GOOGLEPAY UPI*/
                if (data.get(i).equals("com.google.android.apps.nbu.paisa.user")) {
                    items.add(new HomeTabBean(2, R.drawable.upi_gpay, "GPay", "com.google.android.apps.nbu.paisa.user"));
                }
                /*PHONEPE UPI*/
                if (data.get(i).equals("com.phonepe.app")) {
                    items.add(new HomeTabBean(3, R.drawable.upi_phonepe, "PhonePe", "com.phonepe.app"));
                }
                /*PAYTM UPI*/
                if (data.get(i).equals("net.one97.paytm")) {
                    items.add(new HomeTabBean(4, R.drawable.upi_paytm, "PayTM", "net.one97.paytm"));
                }
                /*WHATSAPP UPI*/
                if (data.get(i).equals("com.whatsapp.w4b")) {
                    items.add(new HomeTabBean(5, R.drawable.upi_whatsapp, "WhatsApp", "com.whatsapp.w4b"));
                }
                /*ICICI UPI*/
                if (data.get(i).equals("com.csam.icici.bank.imobile")) {
                    items.add(new HomeTabBean(6, R.drawable.upi_icici, "ICICI", "com.csam.icici.bank.imobile"));
                }
                /*SBI UPI*/
                if (data.get(i).equals("com.sbi.upi")) {
                    items.add(new HomeTabBean(7, R.drawable.upi_sbi, "SBI Pay", "com.sbi.upi"));
                }
                /*AXIS UPI*/
                if (data.get(i).equals("com.upi.axispay")) {
                    items.add(new HomeTabBean(8, R.drawable.upi_axis, "Axis Pay", "com.upi.axispay"));
                }
                /*MOBIKWIK UPI*/
                if (data.get(i).equals("com.mobikwik_new")) {
                    items.add(new HomeTabBean(9, R.drawable.upi_mobi, "MobiKwik", "com.mobikwik_new"));
                }
                /*YESBANK UPI*/
                if (data.get(i).equals("com.YesBank")) {
                    items.add(new HomeTabBean(10, R.drawable.upi_yesbank, "YesBank", "com.YesBank"));
                }
                /*PNBPAY UPI*/
                if (data.get(i).equals("com.fss.pnbpsp")) {
                    items.add(new HomeTabBean(11, R.drawable.upi_pnb, "PNB Pay", "com.fss.pnbpsp"));
                }
                /*BARODAPAY UPI*/
                if (data.get(i).equals("com.bankofbaroda.upi")) {
                    items.add(new HomeTabBean(12, R.drawable.upi_baroda, "BarodaPay", "com.bankofbaroda.upi"));
                }
                /*AMAZONPAY UPI*/
                if (data.get(i).equals("in.amazon.mShop.android.shopping")) {
                    items.add(new HomeTabBean(13, R.drawable.upi_amzone, "AmazonPay", "in.amazon.mShop.android.shopping"));
                }
                /*WHATSAPP UPI*/
                if (data.get(i).equals("com.whatsapp")) {
                    items.add(new HomeTabBean(14, R.drawable.whatsapp, "WhatsApp", "com.whatsapp"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // On an exception the tiles built so far are returned.
        return items;
    }


    public final void PanelIconUPI() {
        try {
            // Queries the installed apps and keeps only the recognized ones before anything is
            // shown.
            List<HomeTabBean> UPIAPPS = getUPIList(getInstalledUPIApps());
            // With no recognized app installed, the whole UPI services section is hidden and no
            // tile can be tapped.
            if (UPIAPPS.size() > 0) {
                adapter = new UPIAdapter(CONTEXT, UPIAPPS, "");
                gridviewtab_upi.setAdapter(adapter);
                gridviewtab_upi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, final View v,
                                            final int position, long id) {
                        // Stored before validation, so it keeps the last tapped package even when
                        // the amount check fails.
                        PACKAGE_SET=UPIAPPS.get(position).getPackageName();
                        if (validateAmount()) {
                            if (PACKAGE_SET != null) {
                                // Sends the current type and the trimmed amount; onStatus then
                                // opens the deep link in this package.
                                CheckOrderID(type, input_amount.getText().toString().trim(), PACKAGE_SET);
                            }
                        }
                    }

                });
            } else {
                findViewById(R.id.services_tab_upi).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
