/*
 * Reads the user's details from the session once, in onCreate, and writes them into the text
 * views; nothing reads them again, so a change made on another screen shows only when this screen
 * is created again. The back row finishes, and the other two rows go through open(), which starts
 * a screen with the shared slide animation. Any failure while filling the views is logged to
 * Crashlytics, and the rest of the setup, including the click listeners, is skipped.
 */
package com.pelnerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;

/**
 * The user's profile as the session holds it, with rows that open ChangePasswordActivity and
 * ContactUsActivity.
 */
public class MainProfileActivity extends AppCompatActivity {

    public static final String TAG = "MainProfileActivity";
    public Context CONTEXT;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainprofile);
        CONTEXT = MainProfileActivity.this;
        session = new SessionManager(getApplicationContext());
        // The full name is first and last joined by one space, so an empty last name leaves a
        // trailing space; the balance is the session's value as it is, after the rupee sign, with
        // no number formatting.
        try {
            ((TextView) findViewById(R.id.name)).setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());
            ((TextView) findViewById(R.id.outletname)).setText(session.getUSER_OUTLETNAME());
            ((TextView) findViewById(R.id.username)).setText(session.getUSER_NAME());
            ((TextView) findViewById(R.id.email)).setText(session.getUSER_EMAIL());
            ((TextView) findViewById(R.id.role)).setText(session.getUSER_ROLE());
            ((TextView) findViewById(R.id.balance)).setText(AppConfig.RUPEE_SIGN + session.getUSER_BALANCE());
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(ChangePasswordActivity.class);
                }
            });
            findViewById(R.id.contact_us).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(ContactUsActivity.class);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This screen stays open beneath the new one, so back returns to the profile.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(CONTEXT, screen));
        overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
    }
}
