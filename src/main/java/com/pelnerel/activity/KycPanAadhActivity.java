/*
 * Walks the user through KYC on three layouts swapped within one activity: a start page, a form
 * for the PAN and Aadhaar numbers, and a result page. submit checks the form of both numbers on
 * the device and sends them with the API token to the KYC URL. onStatus then either shows the
 * result page, with the message and the session's KYC status, or keeps the form and shows an
 * alert. Every page wires the same back, help and chat listeners, built anew for each page.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.databinding.ActivityKycPanBinding;
import com.pelnerel.databinding.ActivityKycPanDoneBinding;
import com.pelnerel.databinding.ActivityKycPanVerifyBinding;
import com.pelnerel.fancydialog.FancyAlertDialogs;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.KycRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import im.crisp.client.external.ChatActivity;

/**
 * The KYC: Begin opens the form, where the PAN and Aadhaar numbers are checked for form and
 * Verify sends them; the last step shows the server's answer and the KYC status it returns (kept
 * in the session).
 */
public class KycPanAadhActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "KycPanAadhActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    /**
     * The form's binding, kept because submit reads its fields and error labels; null until Begin
     * is tapped.
     */
    public ActivityKycPanVerifyBinding verify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CONTEXT = this;
        session = new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // Each step replaces the whole content view, so a step's views are gone once the next one
        // is set.
        ActivityKycPanBinding start = ActivityKycPanBinding.inflate(getLayoutInflater());
        setContentView(start.getRoot());
        start.menuBack.setOnClickListener(back());
        start.help.setOnClickListener(support());
        start.whatsapp.setOnClickListener(support());
        start.btnBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm();
            }
        });
    }

    public View.OnClickListener back() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The steps are layouts, not activities, so back leaves the KYC screen from any
                // step rather than stepping back.
                onBackPressed();
            }
        };
    }

    /** As DirMoreActivity's buttons, on each step: whatsapp opens the chat, help the dialer with the support number when one is set. */
    public View.OnClickListener support() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // One listener serves both buttons and tells them apart by the tapped view's
                    // id.
                    if (v.getId() == R.id.whatsapp) {
                        startActivity(new Intent(CONTEXT, ChatActivity.class));
                    } else if (session.SETTINGS_RESPONSE().getSupportcallbuttonnumber().length() > 5) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + session.SETTINGS_RESPONSE().getSupportcallbuttonnumber())));
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        };
    }

    public void showForm() {
        verify = ActivityKycPanVerifyBinding.inflate(getLayoutInflater());
        setContentView(verify.getRoot());
        verify.menuBack.setOnClickListener(back());
        verify.help.setOnClickListener(support());
        verify.whatsapp.setOnClickListener(support());
        // The form's button shares the start button's id and is retitled to Verify here.
        verify.btnBegin.setText(R.string.verify);
        verify.btnBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Sends the numbers when both have the right form; otherwise shows the wrong one's error. */
    public void submit() {
        try {
            // The PAN is upper-cased before checking, so "abcde1234f" passes as "ABCDE1234F": five
            // letters, four digits, one letter.
            String pan = verify.inputPancard.getText().toString().trim().toUpperCase();
            String aadhaar = verify.inputAadhaar.getText().toString().trim();
            boolean panOk = pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
            // Twelve digits whose first is 2 to 9: "234567890123" passes, while "123456789012"
            // fails on its first digit.
            boolean aadhaarOk = aadhaar.matches("[2-9][0-9]{11}");
            // Both labels are set on every try, so each shows or hides by its own check, and both
            // errors can show at once.
            verify.errorinputpancard.setText(R.string.invalid_pan);
            verify.errorinputpancard.setVisibility(panOk ? View.GONE : View.VISIBLE);
            verify.errorinputaadhaar.setText(R.string.invalid_aadhaar);
            verify.errorinputaadhaar.setVisibility(aadhaarOk ? View.GONE : View.VISIBLE);
            if (!panOk || !aadhaarOk) {
                return;
            }
            // The connection is checked only after the form passes, so offline users still see
            // form errors first.
            if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                FancyAlertDialogs.show(CONTEXT, "FAILED", getString(R.string.no_internet_connection));
                return;
            }
            pDialog.setMessage(AppConfig.PLEASEWAIT);
            pDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            // Both numbers go out exactly as checked: the PAN upper-cased, the Aadhaar as twelve
            // bare digits.
            params.put(KycRequest.PANCARD, pan);
            params.put(KycRequest.AADHAAR, aadhaar);
            params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            KycRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + AppConfig.KYC_URL, params);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String code, String msg) {
        try {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Only "SUCCESS" leaves the form; any other code keeps it filled so the user can
            // correct it and retry.
            if (code.equals("SUCCESS")) {
                ActivityKycPanDoneBinding done = ActivityKycPanDoneBinding.inflate(getLayoutInflater());
                setContentView(done.getRoot());
                done.menuBack.setOnClickListener(back());
                done.help.setOnClickListener(support());
                done.whatsapp.setOnClickListener(support());
                done.statusPic.setImageResource(R.drawable.ic_success);
                // The title reads the KYC status from the session rather than from msg.
                done.titleText.setText(getString(R.string.kyc_status) + ": " + session.getKycStatus());
                done.statusMsg.setText(msg);
            } else {
                // The alert is titled FAILED whatever code came back.
                FancyAlertDialogs.show(CONTEXT, "FAILED", msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
