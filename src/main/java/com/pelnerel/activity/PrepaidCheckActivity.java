/*
 * Takes a prepaid mobile number, asks the server which operator it belongs to once ten characters
 * are typed, and opens PrepaidActivity with the result. onCreate wires the views and starts a
 * slider-image request. MyTextWatcher validates each edit and calls getAutoLoadOperators when the
 * text reaches ten characters. Both requests report back to onStatus through requestListener,
 * which tells them apart by response id: "OPCODE" goes through getOperatorServer to match
 * Constant.OP and may navigate at once, "899" builds the banner slider, and any other id is shown
 * in an error dialog. The OP_ fields carry the matched operator from getOperatorServer to both
 * navigation paths.
 */
package com.pelnerel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.DrawableBanner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;
import ss.com.bannerslider.views.BannerSlider;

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
import com.pelnerel.model.ClickOperatorBean;
import com.pelnerel.requestmanager.AutoLoadOperatorRequest;
import com.pelnerel.requestmanager.SliderImageRequest;
import com.pelnerel.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class PrepaidCheckActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public ProgressDialog pDialog;
    public Common common;
    public static final String TAG = "PrepaidCheckActivity";
    /**
     * Holds this activity itself, which is what lets onClick and onStatus cast it to Activity to
     * start the next screen and finish this one.
     */
    public Context CONTEXT;
    public EditText inputPrepaid;
    public TextView errorprepaidNumber, marqueetext;
    public SessionManager session;
    public BannerSlider bannerSlider;
    /**
     * These start empty and are set only when getOperatorServer finds a match, so the manual
     * recharge button sends empty operator extras unless an earlier lookup matched.
     */
    public String OP_CODE = "", OP_URL = "", OP_NAME = "";
    /**
     * Set to this in onCreate; both request managers are handed this reference, so their replies
     * arrive in onStatus.
     */
    public RequestListener requestListener;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaidcheck);
        CONTEXT = PrepaidCheckActivity.this;
        requestListener = this;
        session = new SessionManager(CONTEXT);
        common = new Common(CONTEXT);
        // Not cancellable, so the user cannot dismiss it while an operator lookup runs; only
        // hideDialog, called from onStatus, closes it.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        marqueetext = findViewById(R.id.marqueetext);
        // A notice of a single character counts as no notice; the bar is then INVISIBLE rather
        // than GONE, so it still takes its space in the layout.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            // A TextView needs a single line and the selected state for marquee scrolling to run.
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
        } else {
            marqueetext.setVisibility(View.INVISIBLE);
        }
        // Runs after the first layout pass, when the view has a measured size, and fixes that size
        // as explicit layout params so that later text cannot resize it; the params type assumes
        // the parent is a LinearLayout.
        marqueetext.post(new Runnable() {

            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        marqueetext.getWidth(), marqueetext.getHeight());
                marqueetext.setLayoutParams(layoutParams);

            }
        });
        bannerSlider = findViewById(R.id.banner_slider1);
        // bannerSlider must be assigned before this call, because the reply path ends in
        // setBannerSlider, which uses it.
        getsliderimages();
        inputPrepaid = findViewById(R.id.input_prepaidnumber);
        requestFocus(inputPrepaid);
        errorprepaidNumber = findViewById(R.id.errorprepaidNumber);
        // Stays hidden until an operator lookup comes back empty, unparseable, without a usable
        // opid or with one of no enabled prepaid operator.
        findViewById(R.id.recharge).setVisibility(View.GONE);
        findViewById(R.id.recharge).setOnClickListener(this);

        // Every edit of the number goes through MyTextWatcher, which drives both validation and
        // the operator lookup.
        inputPrepaid.addTextChangedListener(
                new MyTextWatcher(inputPrepaid));

        // Set again because requestFocus above may have switched the mode to always visible;
        // repeating it here makes the keyboard still start hidden.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Manual path, used when auto-detection did not navigate. It opens PrepaidActivity with the
     * trimmed number, whatever the OP_ fields hold, and the fixed circle text "Select Circle"
     * instead of a looked-up circle. It then finishes this screen, so going back does not return
     * here.
     */
    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.recharge) {
                Intent in = new Intent(CONTEXT, PrepaidActivity.class);
                in.putExtra(AppConfig.INPUT_NUMBER, inputPrepaid.getText().toString().trim());
                in.putExtra(AppConfig.OPCODE, OP_CODE);
                in.putExtra(AppConfig.OPICON, OP_URL);
                in.putExtra(AppConfig.OPNAME, OP_NAME);
                in.putExtra(AppConfig.MPLAN_CIRCLE, "Select Circle");
                ((Activity) CONTEXT).startActivity(in);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Shows err_msg_mobile for empty trimmed input and err_msg_vmobile for nine or fewer
     * characters, for example "98765" with its five characters. Otherwise it hides the error.
     * There is no upper limit, so eleven characters pass. The field is refocused in all three
     * cases. If anything throws, the error is reported to Crashlytics and the number counts as
     * valid.
     */
    private boolean validateNumber() {
        try {
            if (inputPrepaid.getText().toString().trim().length() < 1) {
                errorprepaidNumber.setText(getString(R.string.err_msg_mobile));
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else if (inputPrepaid.getText().toString().trim().length() <= 9) {
                errorprepaidNumber.setText(getString(R.string.err_msg_vmobile));
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else {
                errorprepaidNumber.setVisibility(View.GONE);
                requestFocus(inputPrepaid);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(ex);
            return true;
        }
    }

    /**
     * The keyboard is forced visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows the progress dialog, then posts the API token, the number and the format to an
     * endpoint built from the domain, the version segment and the operators path. The reply is
     * handled by the "OPCODE" branch of onStatus, which hides the dialog first. When offline, it
     * shows a warning whose two listeners are empty and sends no request.
     */
    private void getAutoLoadOperators(String mobileNumber) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(AppConfig.MN, mobileNumber);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                AutoLoadOperatorRequest.getInstance(
                        getApplicationContext()).
                        serverRequest(requestListener, session.getDomain() +
                                (session.getV5() + session.AUTO_LOAD_OPERATORS_URL()), params);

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
                        })
                        .build();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Requests slider images without showing the progress dialog; "3" is appended to the slider
     * path as is. onStatus handles the reply in its "899" branch. When offline, it shows the same
     * warning as the operator lookup, so opening this screen without a connection shows that
     * dialog during onCreate.
     */
    public void getsliderimages() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                SliderImageRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() + (session.getV5() + session.USER_GETSLIDER_URL()) + "3", params);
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
                        })
                        .build();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Single callback for both requests. It hides the progress dialog for every response id,
     * including the slider reply that never showed it; hideDialog ignores that case.
     */
    @Override
    public void onStatus(String responseid, String response) {
        try {
            hideDialog();

            if (responseid.equals("OPCODE")) {
                try {
                    // The literal texts "null", "" and "[]" mean no operator was found, so the
                    // manual recharge button is offered.
                    if (response.equals("null") || response.equals("") || response.equals("[]")) {
                        findViewById(R.id.recharge).setVisibility(View.VISIBLE);

                    } else {
                        // A parse failure or any missing key throws to the inner catch, which also
                        // reveals the recharge button.
                        JSONObject jobj = new JSONObject(response);
                        // These keys must be present even though their values are not used
                        jobj.getString("code");
                        jobj.getString("provider");
                        jobj.getString("state");
                        String opid = jobj.getString("opid");
                        String cname = jobj.getString("cname");

                        // Rejects an empty opid and the text "null" in any letter case; getString
                        // returns "null" when the JSON value is null.
                        if (opid.length() > 0 && !opid.equalsIgnoreCase("null")) {
                            // Navigation happens only when the opid matches an enabled prepaid
                            // operator in Constant.OP; otherwise the user goes on by hand.
                            if (getOperatorServer(opid)) {
                                // Auto path. It passes the same extras as onClick, but with the
                                // circle name from the response, and closes this screen. A number
                                // whose operator matches therefore never shows the recharge
                                // button.
                                Intent in = new Intent(CONTEXT, PrepaidActivity.class);
                                in.putExtra(AppConfig.INPUT_NUMBER, inputPrepaid.getText().toString().trim());
                                in.putExtra(AppConfig.OPCODE, OP_CODE);
                                in.putExtra(AppConfig.OPICON, OP_URL);
                                in.putExtra(AppConfig.OPNAME, OP_NAME);
                                in.putExtra(AppConfig.MPLAN_CIRCLE, cname);
                                ((Activity) CONTEXT).startActivity(in);
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {
                                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                            }
                        } else {
                            findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                }
            } else if (responseid.equals("899")) {
                // Builds the slider from Constant.BANNER, which this class only reads.
                setBannerSlider();
            } else {
                // Any other id shows the raw response text as the dialog message; both button
                // listeners are empty.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(response)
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
                        })
                        .build();

            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Acts only on the number field; the switch ignores any other view the watcher might be
     * attached to.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.input_prepaidnumber:
                    try {
                        // Blank or all-space input only hides the error and starts no lookup.
                        if (!inputPrepaid.getText().toString().trim().isEmpty()) {
                            validateNumber();
                            // The length here is taken from the untrimmed text, unlike in
                            // validateNumber, so spaces count. For example, "987654321 " has ten
                            // characters and triggers a lookup with the trailing space included.
                            String number = inputPrepaid.getText().toString().toLowerCase(Locale.getDefault());
                            // A lookup fires each time an edit leaves exactly ten characters, so
                            // deleting and retyping the last digit sends a new request. At eleven
                            // characters the check mark hides and no request is made.
                            if (number.length() == 10) {
                                getAutoLoadOperators(number);
                                findViewById(R.id.mdi_check).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.mdi_check).setVisibility(View.GONE);
                            }

                        } else {
                            errorprepaidNumber.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The isShowing guards make repeated show or hide calls harmless, because onStatus hides the
     * dialog even for replies that never showed it.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Scans Constant.OP for the first entry whose provider code equals the opid exactly, whose
     * type equals AppConfig.Prepaid, and whose isenabled is the string "true". It copies that
     * entry's code, icon and name into the OP_ fields. It returns false for a null or empty list,
     * for no match, or when an exception occurs, for example a null provider code. On false the
     * OP_ fields keep their earlier values.
     */
    private boolean getOperatorServer(String code) {
        try {
            if (Constant.OP != null && Constant.OP.size() > 0) {
                boolean isFound = false;
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if (Constant.OP.get(i).getProvidercode().equals(code) && Constant.OP.get(i).getProvidertype().equals(AppConfig.Prepaid) &&
                            Constant.OP.get(i).getIsenabled().equals("true")) {
                        ClickOperatorBean obj = new ClickOperatorBean();
                        obj.setProvidercode(Constant.OP.get(i).getProvidercode());
                        obj.setProvidername(Constant.OP.get(i).getProvidername());
                        obj.setProvidericon(Constant.OP.get(i).getProvidericon());
                        obj.setProvidersmscode(Constant.OP.get(i).getProvidersmscode());
                        obj.setIsenabled(Constant.OP.get(i).getIsenabled());
                        obj.setProvidertype(Constant.OP.get(i).getProvidertype());
                        OP_CODE = Constant.OP.get(i).getProvidercode();
                        OP_URL = Constant.OP.get(i).getProvidericon();
                        OP_NAME = Constant.OP.get(i).getProvidername();
                        isFound = true;
                        break;
                    }
                }

                if (!isFound) {
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    /**
     * Adds one remote banner per Constant.BANNER entry, escaping only spaces as %20, or the app
     * logo when the list is empty. A null list throws before setBanners, so the error is reported
     * and the slider stays as it was. Banner clicks go to an empty listener.
     */
    public final void setBannerSlider() {
        try {
            List<Banner> banners = new ArrayList<>();
            if (Constant.BANNER.size() > 0) {
                for (int i = 0; i < Constant.BANNER.size(); i++) {
                    banners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                banners.add(new DrawableBanner(R.drawable.logo));
            }

            bannerSlider.setBanners(banners);
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();

        }

    }

}
