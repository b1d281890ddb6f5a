/*
 * Shows a first-time user the welcome screen. Tapping Continue saves the user as no longer
 * first-time, opens LoginActivity with a slide, and finishes this screen.
 */
package com.pelnerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;

/**
 * Shown once, to a first-time user after the language is chosen: the app's name and Continue,
 * which marks the user as no longer first-time and opens LoginActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    public static final String TAG = "WelcomeActivity";
    public Context CONTEXT;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        CONTEXT = WelcomeActivity.this;
        session = new SessionManager(getApplicationContext());
        // Only attaching the listener is guarded; a missing button is logged and the screen stays
        // without an action.
        try {
            findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before leaving, so the flag holds even if the login screen is closed
                    // at once.
                    session.setFirstTimeUser(false);
                    startActivity(new Intent(CONTEXT, LoginActivity.class));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    // Finishing means back from the login screen does not return here.
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
