/*
 * Toggles whether the PIN is asked for. The current state is read from Common's Prepaid flag, and
 * the fourth digit on the pad triggers send, which asks the server for the opposite state and
 * passes the PIN to be checked. On "SUCCESS", onStatus writes the new state for both Prepaid and
 * DTH and refreshes the label. Every reply clears the pad and shows the server's message.
 */
package com.pelnerel.secure;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.Common;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.MpinRequest;
import com.pelnerel.fancydialog.FancyAlertDialogs;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches the transaction PIN off when it is on, and on when it is off: the user's PIN on the
 * pad, checked by the server; then prepaid and DTH payments ask for it or not (Common).
 */
public class PinEnableDisActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "PinEnableDisActivity";
    /**
     * Index i holds the button for digit i, and onCreate relies on this order to attach the right
     * digit.
     */
    public static final int[] DIGITS = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public PinPFCodeView codeView;
    /** The state asked of the server ("true": on). */
    public String enable;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pin);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        // Created before any static Common call below, and the instance itself is not kept.
        new Common(CONTEXT);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        codeView = findViewById(R.id.code_view);
        // INVISIBLE hides the fingerprint key but keeps its space in the layout.
        findViewById(R.id.button_finger_print).setVisibility(View.INVISIBLE);
        for (int i = 0; i < DIGITS.length; i++) {
            // Each listener captures its own digit text, so i = 7 gives "7".
            String digit = String.valueOf(i);
            findViewById(DIGITS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // input returns the length after the tap, and reaching CODE_LENGTH sends the
                    // PIN at once.
                    if (codeView.input(digit) == PinPFCodeView.CODE_LENGTH) {
                        send();
                    }
                }
            });
        }
        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeView.delete();
            }
        };
        // Both delete buttons remove the last digit.
        findViewById(R.id.button10).setOnClickListener(delete);
        findViewById(R.id.button_delete).setOnClickListener(delete);
        showState();
    }

    /**
     * Only the Prepaid flag is read, and the label stands for DTH too because onStatus writes both
     * flags together.
     */
    public void showState() {
        ((TextView) findViewById(R.id.rech_text)).setText(Common.getEnablePinCode(AppConfig.Prepaid).equals("true")
                ? R.string.pin_is_on : R.string.pin_is_off);
    }

    public void send() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                pDialog.show();
                // The requested state is the opposite of the Prepaid flag: "true" becomes "false",
                // and anything else, an unset value included, becomes "true". It is kept in enable
                // so that onStatus applies exactly what was asked.
                enable = Common.getEnablePinCode(AppConfig.Prepaid).equals("true") ? "false" : "true";
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The four digits from the pad.
                stringMap.put(MpinRequest.PIN, codeView.getCode());
                stringMap.put(MpinRequest.ENABLE, enable);
                MpinRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + AppConfig.PIN_ONOFF_URL, stringMap);
            } else {
                // Clears the pad so the user types the PIN again.
                codeView.clearCode();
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
            // Cleared on every reply so that the next attempt starts empty.
            codeView.clearCode();
            if (code.equals("SUCCESS")) {
                // The value that was sent is applied only on success, and nothing is read back
                // from the reply. A failed attempt leaves both flags unchanged.
                Common.setEnablePinCode(AppConfig.Prepaid, enable);
                Common.setEnablePinCode(AppConfig.DTH, enable);
                showState();
            }
            // A dialog with the server's code and message is shown in every case.
            FancyAlertDialogs.show(CONTEXT, code, message);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
