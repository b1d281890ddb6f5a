/*
 * Picks the first screen at every start and then closes itself. An empty saved language sends the
 * user to LanguageSwitch. Otherwise the saved language is made the default locale and pushed into
 * the application's resource configuration, and two session flags choose between CustomMain and
 * LoginActivity. A failure while doing this is only logged to Crashlytics, and the splash closes
 * either way.
 */
package com.pelnerel.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.activity.CustomMain;
import com.pelnerel.activity.LoginActivity;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.language.LanguageSwitch;

import java.util.Locale;

/**
 * The launcher. On the first run (no language saved) it opens LanguageSwitch; later it applies the
 * saved language and opens CustomMain when a login is stored, else LoginActivity.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(getApplicationContext());
        try {
            Class<?> next;
            // An empty saved language marks the first run, so the locale steps below are skipped
            // and LanguageSwitch chooses one.
            if (session.getChangelanguage().isEmpty()) {
                next = LanguageSwitch.class;
            } else {
                Locale locale = new Locale(session.getChangelanguage());
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                getApplicationContext().getResources().updateConfiguration(configuration,
                        getApplicationContext().getResources().getDisplayMetrics());
                // CustomMain needs both getDevHit and getDevParam to be true. If either is false,
                // the user goes to LoginActivity.
                next = session.getDevHit() && session.getDevParam() ? CustomMain.class : LoginActivity.class;
            }
            startActivity(new Intent(this, next));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // This is outside the try, so the splash is removed even after a logged failure to start
        // the next screen.
        finish();
    }
}
