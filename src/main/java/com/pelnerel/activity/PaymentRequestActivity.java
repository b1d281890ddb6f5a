/*
 * Two requests share one listener: onCreate asks for the bank list at once, submit() sends the
 * payment request, and onStatus tells their answers apart by code. The spinner shows bank entries
 * while ACCOUNTS holds the matching account numbers at the same index, so a spinner position picks
 * the number to send. Until the "BANKS" answer arrives the spinner is empty and submit() refuses
 * with a warning. Errors are logged to Crashlytics and not shown.
 */
package com.pelnerel.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.fancydialog.Animation;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.fancydialog.Icon;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.BankListRequest;
import com.pelnerel.requestmanager.PaymentRequestRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the upline for wallet money paid into one of the company's bank accounts: the amount, the
 * account (from the server's bank list) and the deposit reference. The server records the request
 * for the upline; its answer shows in a dialog.
 */
public class PaymentRequestActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = PaymentRequestActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    public EditText input_amount, input_reference;
    public Spinner bank;
    /** The account numbers of the spinner's entries, in the same order. */
    public List<String> ACCOUNTS = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentrequest);
        try {
            CONTEXT = this;
            session = new SessionManager(getApplicationContext());
            input_amount = findViewById(R.id.input_amount);
            input_reference = findViewById(R.id.input_reference);
            bank = findViewById(R.id.bank);
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
            Map<String, String> params = new HashMap<>();
            params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            // Sent from onCreate with only the API token and format; the answer arrives as "BANKS"
            // in onStatus.
            BankListRequest.getInstance(CONTEXT).serverRequest(this,
                    session.getDomain() + session.getV5() + AppConfig.BANKS_URL, params);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Checks the form and sends the request; an empty field gets its error. */
    public void submit() {
        try {
            if (input_amount.getText().toString().trim().isEmpty()) {
                input_amount.setError(getString(R.string.err_msg_rbl_amt));
                input_amount.requestFocus();
            } else if (bank.getSelectedItemPosition() < 0) {
                message(AppConfig.WARNING, R.drawable.ic_warning_black_24dp, getString(R.string.oops),
                        getString(R.string.select_bank_account));
            } else if (input_reference.getText().toString().trim().isEmpty()) {
                input_reference.setError(getString(R.string.enter_reference));
                input_reference.requestFocus();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                // The amount is sent as trimmed text; it is not parsed here, so any number check
                // is left to the server.
                params.put(session.PARAM_AMOUNT(), input_amount.getText().toString().trim());
                // The account number, not the shown "bank - number" text, is what identifies the
                // chosen account.
                params.put(AppConfig.ACCOUNTNUMBER, ACCOUNTS.get(bank.getSelectedItemPosition()));
                params.put(AppConfig.REFERENCE, input_reference.getText().toString().trim());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                PaymentRequestRequest.getInstance(CONTEXT).serverRequest(this,
                        session.getDomain() + session.getV5() + AppConfig.PAYMENT_REQUEST_URL, params);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** "BANKS" fills the account spinner; "SUCCESS" and every other answer show in a dialog. */
    @Override
    public void onStatus(String code, String msg) {
        try {
            if (code.equals("BANKS")) {
                // For "BANKS" the message carries the JSON array text of the accounts, each with
                // bankname and accountnumber.
                JSONArray banks = new JSONArray(msg);
                List<String> names = new ArrayList<>();
                // Cleared and refilled in the same loop as the spinner names on each "BANKS"
                // answer, which keeps the two lists index for index.
                ACCOUNTS.clear();
                for (int i = 0; i < banks.length(); i++) {
                    JSONObject item = banks.getJSONObject(i);
                    ACCOUNTS.add(item.getString("accountnumber"));
                    // Each entry shows the bank name and account number joined by " - ", e.g.
                    // "Some Bank - 0012345".
                    names.add(item.getString("bankname") + " - " + item.getString("accountnumber"));
                }
                bank.setAdapter(new ArrayAdapter<>(CONTEXT,
                        android.R.layout.simple_spinner_dropdown_item, names));
            } else if (code.equals("SUCCESS")) {
                // Cleared only on success, so a failed request keeps the typed values for another
                // try, and after a success the empty amount blocks an immediate repeat.
                input_amount.setText("");
                input_reference.setText("");
                message(AppConfig.SUCCESS, R.drawable.ic_success, getString(R.string.success), msg);
            } else {
                message(AppConfig.WARNING, R.drawable.ic_warning_black_24dp,
                        getString(R.string.oops), msg);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void message(String colour, int icon, String title, String text) {
        // The colour string goes through Color.parseColor for both the background and the button,
        // so AppConfig.SUCCESS and WARNING must hold colour strings that it accepts.
        new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(colour))
                .setTitle(title).setMessage(text).setPositiveBtnText(getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(colour)).setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, icon), Icon.Visible).build();
    }
}
