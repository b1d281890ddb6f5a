/*
 * Runs a two-step PIN reset against the server. The first button checks for a four-digit PIN and
 * sends it to PIN_OTP_URL, and on success the OTP field and the second button appear. The second
 * button sends the typed OTP to PIN_SET_URL. Both go through send, which records the path in step
 * so that onStatus can tell which reply it got. After the second success, the stored login JSON
 * gets createpin false and the screen closes once the dialog is dismissed.
 */
package com.pelnerel.secure;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.MpinRequest;
import com.pelnerel.fancydialog.FancyAlertDialogListener;
import com.pelnerel.fancydialog.FancyAlertDialogs;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the transaction PIN: a new 4-digit PIN, "Send OTP" has the server send an OTP, and the OTP
 * with "Reset MPIN" has the server store the PIN; the kept login then asks for none, and the screen
 * closes.
 */
public class ForgotMpinActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "ForgotMpinActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public EditText input_pin, input_otp;
    public TextView errorinputpin, errorinputotp;
    /** The path of the request in flight. */
    public String step;

    static {
        // Lets vector drawables load from resources through AppCompat. Being static, it runs once
        // when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpinforgot);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        input_pin = findViewById(R.id.input_pin);
        input_otp = findViewById(R.id.input_otp);
        errorinputpin = findViewById(R.id.errorinputpin);
        errorinputotp = findViewById(R.id.errorinputotp);
        // The OTP step starts hidden, and onStatus reveals it after the OTP request succeeds.
        findViewById(R.id.otp_verify).setVisibility(View.GONE);
        findViewById(R.id.btn_verify).setVisibility(View.GONE);
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires exactly four digits with no trimming, so " 1234" and "12345" both fail.
                boolean valid = input_pin.getText().toString().matches("\\d{4}");
                // error hides the view when given null and shows it with the message otherwise.
                error(errorinputpin, valid ? null : getString(R.string.err_pin));
                if (valid) {
                    // The PIN goes with the OTP request. The later PIN_SET_URL call sends only the
                    // OTP.
                    send(AppConfig.PIN_OTP_URL, MpinRequest.PIN, input_pin.getText().toString());
                }
            }
        });
        findViewById(R.id.btn_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP is trimmed but not otherwise checked, and only an empty value is
                // refused.
                String otp = input_otp.getText().toString().trim();
                error(errorinputotp, otp.isEmpty() ? getString(R.string.err_otp) : null);
                if (!otp.isEmpty()) {
                    send(AppConfig.PIN_SET_URL, MpinRequest.OTP, otp);
                }
            }
        });
    }

    private void error(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void send(String path, String key, String value) {
        try {
            // With no connection a dialog is shown, no request is sent, and step keeps its old
            // value.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                pDialog.show();
                // Set before sending so that onStatus can match the reply to this path. A second
                // tap before the reply arrives overwrites it.
                step = path;
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                stringMap.put(key, value);
                // The URL is domain + V5 + path. The shared MpinRequest now reports to this
                // activity.
                MpinRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + path, stringMap);
            } else {
                FancyAlertDialogs.show(CONTEXT, "ERROR", getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A success reply to the OTP request shows the server's message and reveals the OTP
            // input. The first button is relabelled as resend, and tapping it repeats the OTP
            // request with whatever PIN is typed at that moment.
            if (code.equals("SUCCESS") && step.equals(AppConfig.PIN_OTP_URL)) {
                ((TextView) findViewById(R.id.msg)).setText(message);
                findViewById(R.id.otp_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_verify).setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.btn_forgot)).setText(R.string.resend_otp);
            } else if (code.equals("SUCCESS")) {
                // Reads the stored login JSON, or an empty object if there is none, sets createpin
                // to false and saves it back. If the stored text is not JSON, the catch below logs
                // the error and no dialog appears.
                session.setLogin(new JSONObject(session.pref.getString(SessionManager.KEY_LOGIN_RESPONSE, "{}")).put("createpin", false).toString());
                // The screen closes only when the dialog's button is pressed.
                FancyAlertDialogs.show(CONTEXT, code, message, new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        finish();
                    }
                });
            } else {
                // "FAILED", "ERROR" and any other code are shown as they are, and the form stays
                // open for another try.
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
