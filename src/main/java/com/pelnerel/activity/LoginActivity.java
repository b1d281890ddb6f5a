/*
 * Checks the typed login, posts it only when the device reports a connection, and moves on once
 * the answer comes back through onStatus. login() shows a blocking progress dialog just before the
 * request, and only onStatus dismisses it, so each request has to end in onStatus or the dialog
 * stays up. Errors in either method are logged to Crashlytics and not shown to the user.
 */
package com.pelnerel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.VerifyTokenRequest;
import com.pelnerel.fancydialog.FancyAlertDialogs;

import java.util.HashMap;
import java.util.Map;

/**
 * User name and password, sent through VerifyTokenRequest (which keeps the login in the session)
 * to the login URL. SUCCESS opens CustomMain; any other answer shows the server's message.
 */
public class LoginActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "LoginActivity";
    public Context CONTEXT;
    public SessionManager session;
    public ProgressDialog pDialog;
    public EditText inputUsername, inputPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // Not cancellable, so back cannot dismiss the wait dialog while the request runs.
        pDialog.setCancelable(false);
        inputUsername = findViewById(R.id.input_username);
        inputPassword = findViewById(R.id.input_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public void login() {
        try {
            String username = inputUsername.getText().toString().trim();
            // Not trimmed, so leading or trailing spaces count as part of the password, while "
            // admin " as a username is sent as "admin".
            String password = inputPassword.getText().toString();
            if (username.isEmpty()) {
                inputUsername.setError(getString(R.string.enter_user_name));
                inputUsername.requestFocus();
            } else if (password.isEmpty()) {
                inputPassword.setError(getString(R.string.enter_password));
                inputPassword.requestFocus();
            } else if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                pDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                // The URL is the session's domain, then its V5 part, then LOGIN_URL; the username
                // is also passed as its own argument besides the params map.
                VerifyTokenRequest.getInstance(getApplicationContext()).serverRequest(this, username, session.getDomain() + session.getV5() + AppConfig.LOGIN_URL, params);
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
            // The match is exact and case-sensitive, so "success" falls into the error branch,
            // with the code as the dialog title.
            if (code.equals("SUCCESS")) {
                // A new login fetches the server's lists again (CustomMain's first-login path).
                session.setLoginFirstTime(true);
                startActivity(new Intent(CONTEXT, CustomMain.class));
                overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                // Finishing takes the login screen off the back stack, so back from CustomMain
                // does not return here.
                finish();
            } else {
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
