/*
 * Shows the app's support contact details, filling them first from values already held in the
 * session and then rereading them when a settings request reports back. A customer button can also
 * send a call-back request, with a progress dialog shown while it runs. Both requests report to
 * onStatus, because this activity is passed as their RequestListener. A "SET" code rewrites the
 * contact fields from the session, and every other code opens a colored alert that shows the
 * server's message. Without a network connection, neither request is sent and a warning alert is
 * shown instead. Exceptions in the handlers are logged to Crashlytics and are not rethrown.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.CallMeRequest;
import com.pelnerel.requestmanager.SettingsRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "ContactUsActivity";
    /**
     * Holds the activity itself, not the application context, because the alert builders and
     * resource lookups below are given this value.
     */
    public Context CONTEXT;


    /**
     * Set to this activity in onCreate and handed to both request singletons, so their results
     * come back through onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * Only callMe shows this dialog, and onStatus hides it for every code.
     */
    public ProgressDialog pDialog;

    public TextView customer_care_no, support_hour, support_address, support_email, support_more;
    public Toolbar toolbar;
    public Spanned result;


    static {
        // Runs once when the class loads, before any instance exists, so that vector drawables
        // such as the alert icons can be loaded from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_contactus);
        // Must be set before userSettings runs, because userSettings checks the network and builds
        // its request with this value.
        CONTEXT = ContactUsActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so while a call-back request is pending only hideDialog
        // in onStatus can close it.
        pDialog.setCancelable(false);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle((CONTEXT.getResources().getString(R.string.title_nav_contact_us)));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        customer_care_no = findViewById(R.id.customer_care_no);
        // Shows the values already stored in the session at once, so the fields are filled before
        // the settings request answers.
        customer_care_no.setText(session.getPrefSettingsSupportcontact());
        support_hour = findViewById(R.id.support_hour);
        support_hour.setText(session.getPrefSettingsSupporthrs());
        support_email = findViewById(R.id.support_email);
        support_email.setText(session.getPrefSettingsSupportemail());
        support_address = findViewById(R.id.support_address);
        support_address.setText(session.getPrefSettingsSupportaddress());
        support_more = findViewById(R.id.support_more);
        // Here the email follows the Moreover text directly, while the refresh in onStatus puts
        // two spaces between them.
        support_more.setText(CONTEXT.getResources().getString(R.string.Moreover) + session.getPrefSettingsSupportemail());

        // Called after every contact view is bound, since the reply to this request comes to
        // onStatus, which writes into those views.
        userSettings();

        // The listener is registered but the button is then set to GONE, so it sends no taps to
        // onClick while it stays hidden.
        findViewById(R.id.btn_customer).setOnClickListener(this);
        findViewById(R.id.btn_customer).setVisibility(View.GONE);

    }


    /**
     * Both lifecycle overrides only call the superclass, so returning to this screen does not
     * reload the settings.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        try {
            // Only the customer button is handled, and clicks from any other view are ignored.
            if (view.getId() == R.id.btn_customer) {
                callMe();
            }

        } catch (Exception e) {
            // A failure is logged with the tag and recorded, then printed; the screen stays as it
            // was.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Sends a call-back request when a network is available. It shows the progress dialog, builds
     * the form parameters from the session and posts them to the call-me endpoint; the reply
     * reaches onStatus, which closes the dialog. Without a network it builds a warning alert whose
     * button handlers are empty, so neither button starts any further action.
     */
    public final void callMe() {

        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(CONTEXT.getString(R.string.please_wait));
                // The dialog is shown before the request is sent, so the hideDialog call at the
                // top of onStatus has something to close when the reply arrives.
                showDialog();
                // The map has two entries: the session's API parameter key mapped to the user's
                // token, and the format key mapped to the JSON value. Both key names come from the
                // session.
                Map<String, String> stringMap = new HashMap();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is domain, then version, then path, joined with no separator added here,
                // so each part must carry its own slashes.
                CallMeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.CALLME_URL(), stringMap);
            } else {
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
     * Asks the server for the support settings whenever a network is available. It shows no
     * progress dialog, because the fields already hold cached values, and the call to hideDialog
     * in onStatus does nothing in that case. Without a network it shows the same warning alert as
     * callMe.
     */
    public final void userSettings() {

        try {
            // Unlike callMe, this method checks the network and gets the request singleton with
            // the activity context, not the application context.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> stringMap = new HashMap();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.SETTINGS_URL(), stringMap);
            } else {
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
     * Receives results from both requests and branches on the code string. A null code throws at
     * the first equals and is caught below, so no alert appears, but the progress dialog has
     * already been hidden.
     */
    @Override
    public void onStatus(String code, String message) {
        try {

            // Hiding the dialog first means it closes whatever the outcome, including unknown
            // codes and exceptions thrown later in this method.
            hideDialog();
            if (code.equals("SET")) {
                // Looks up each view again and rereads the session, so whatever values are now
                // stored in the session replace the ones shown in onCreate.
                customer_care_no = findViewById(R.id.customer_care_no);
                customer_care_no.setText(session.getPrefSettingsSupportcontact());
                support_hour = findViewById(R.id.support_hour);
                support_hour.setText(session.getPrefSettingsSupporthrs());
                support_email = findViewById(R.id.support_email);
                support_email.setText(session.getPrefSettingsSupportemail());
                support_address = findViewById(R.id.support_address);
                support_address.setText(session.getPrefSettingsSupportaddress());
                support_more = findViewById(R.id.support_more);
                support_more.setText(CONTEXT.getResources().getString(R.string.Moreover) + "  " + session.getPrefSettingsSupportemail());

            } else if (code.equals("SUCCESS")) {
                // The title is the raw code string, for example "SUCCESS", and `this` is the same
                // object as CONTEXT.
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(code)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
                        })
                        .build();
            } else if (code.equals("FAILED")) {
                // Uses the failure color for both the background and the positive button, and
                // again shows the raw code as the title.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(code)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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
            } else if (code.equals("ERROR")) {
                // An error shows the generic oops title with the server's message in place of the
                // code.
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
                // Any other code, such as "TIMEOUT", gets the same warning alert as ERROR, so new
                // codes still produce a visible message.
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
     * The guard avoids calling show on a dialog that is already showing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * When nothing is showing, this does nothing, which is the case when only the settings request
     * has answered.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity instead of calling the superclass handler.
        finish();
    }
}
