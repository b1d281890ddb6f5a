/*
 * The last step of a recharge. The intent extras describe the recharge, this screen collects the
 * four-digit PIN on the pad, and send builds the request from the extras plus the PIN. The request
 * goes through the shared RechargeRequest with this activity as listener. onRecharge either closes
 * the screen and forwards the result to AppConfig.RECHARGELISTENER, or clears the pad and shows a
 * failure dialog so that the PIN can be typed again.
 */
package com.pelnerel.secure;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.databinding.ActivityLockPinBinding;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.listener.RechargeListener;
import com.pelnerel.model.RechargeBean;
import com.pelnerel.requestmanager.RechargeRequest;
import com.pelnerel.utils.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the transaction PIN for a recharge or bill payment (TYPE, MN, OP, AMT, CUSTMN,
 * PARAM_FIELD1-10, OPICON, TEXT): shows TEXT and the operator logo; the fourth digit sends the
 * recharge with the PIN. A recharge result closes this screen and goes to
 * AppConfig.RECHARGELISTENER; a refusal (such as a wrong PIN) shows the server's message here and
 * clears the PIN.
 */
public class TransactionPinActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener {

    public static final String TAG = "TransactionPinActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ActivityLockPinBinding binding;
    public ProgressDialog pDialog;
    /**
     * The intent extras, or an empty Bundle when none were passed, so send reads "" for every
     * missing key.
     */
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLockPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CONTEXT = this;
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        try {
            extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            binding.rechText.setText(extras.getString(AppConfig.TEXT, ""));
            ImageUtil.displayImage(binding.opLogo, extras.getString(AppConfig.OPICON, ""), null);
            // Every digit key shares onClick, which takes the digit from the key's label text.
            for (TextView key : new TextView[]{binding.button0, binding.button1, binding.button2, binding.button3,
                    binding.button4, binding.button5, binding.button6, binding.button7, binding.button8, binding.button9}) {
                key.setOnClickListener(this);
            }
            binding.buttonDelete.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the delete key is treated as a digit TextView whose text is the
        // digit.
        if (v.getId() == R.id.button_delete) {
            binding.codeView.delete();
        } else if (binding.codeView.input(((TextView) v).getText().toString()) == PinPFCodeView.CODE_LENGTH) {
            // The fourth digit sends the PIN at once.
            send(binding.codeView.getCode());
        }
    }

    /** The recharge the form handed over, with the PIN. */
    public void send(String pin) {
        try {
            // Without a connection, the PIN is cleared and nothing is sent.
            if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                binding.codeView.clearCode();
                FancyAlertDialogs.show(CONTEXT, "FAILED", getString(R.string.no_internet_connection));
                return;
            }
            pDialog.setMessage(AppConfig.PLEASEWAIT);
            pDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            // Missing extras become empty strings rather than absent keys, so every field is
            // always sent.
            params.put(session.PARAM_MOBILE_NUMBER(), extras.getString(AppConfig.MN, ""));
            params.put(session.PARAM_CODE(), extras.getString(AppConfig.OP, ""));
            params.put(session.PARAM_AMOUNT(), extras.getString(AppConfig.AMT, ""));
            params.put(AppConfig.CUSTMN, extras.getString(AppConfig.CUSTMN, ""));
            for (String field : new String[]{session.PARAM_FIELD1(), session.PARAM_FIELD2(), session.PARAM_FIELD3(),
                    session.PARAM_FIELD4(), session.PARAM_FIELD5(), session.PARAM_FIELD6(), session.PARAM_FIELD7(),
                    session.PARAM_FIELD8(), session.PARAM_FIELD9(), session.PARAM_FIELD10()}) {
                // Each extra is read under the same name the session uses for the request
                // parameter, so the form must store FIELD1 to FIELD10 under the
                // session.PARAM_FIELDn() names.
                params.put(field, extras.getString(field, ""));
            }
            params.put(session.PARAM_PIN(), pin);
            // The request id is the API token, an underscore and the current time in ms, so token
            // "ab" at 5000 ms gives "ab_5000". Two sends within the same millisecond would share
            // an id.
            params.put(session.PARAM_REQID(), session.getUSER_API_TOKEN() + "_" + System.currentTimeMillis());
            params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            // The URL is domain + V5 + the session's recharge path.
            RechargeRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + session.RECHARGE_URL(), params);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRecharge(String status, String message, RechargeBean bean) {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // From RechargeRequest, "RECHARGE" always comes with a new bean, and refusals and
            // errors come with null.
            if (status.equals("RECHARGE") && bean != null) {
                // finish runs before the result is forwarded. A recharge whose bean status is
                // "FAILED" still takes this path, because it carried an order id.
                finish();
                if (AppConfig.RECHARGELISTENER != null) {
                    AppConfig.RECHARGELISTENER.onRecharge(status, message, bean);
                }
            } else {
                // The dialog is always titled "FAILED" whatever the status, with the server's
                // message or the HTTP error text.
                binding.codeView.clearCode();
                FancyAlertDialogs.show(CONTEXT, "FAILED", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
