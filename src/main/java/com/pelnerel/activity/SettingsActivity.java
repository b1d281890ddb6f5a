/*
 * Lets the user turn notifications on or off and switch the language between English and Hindi.
 * The switch writes straight to the session, and its row toggles it. A language tap saves the
 * code, updates the default locale and the application context's resources, then moves the tick.
 * Back, from the toolbar or the system, always reopens CustomMain and finishes this screen.
 */
package com.pelnerel.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.databinding.ActivityNotificationsettingsBinding;

import java.util.Locale;

/**
 * The "Reset" screen of the drawer: switches notifications on or off and saves and applies English
 * or Hindi as ChangeLanguage does. CustomMain finishes when it opens this, so back reopens it.
 */
public class SettingsActivity extends AppCompatActivity {

    public static final String TAG = "SettingsActivity";
    public SessionManager session;
    public ActivityNotificationsettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new SessionManager(getApplicationContext());
        // The arrow goes through onBackPressed, so it also reopens CustomMain.
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The switch is set before its listener is attached, so this initial value is not written
        // back to the session.
        binding.onoff.setChecked(session.getNotification());
        binding.onoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean on) {
                session.setNotification(on);
            }
        });
        // Toggling fires the listener above, so tapping the whole row also saves the new state.
        binding.notificationOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.onoff.toggle();
            }
        });
        binding.eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language("en");
            }
        });
        binding.hin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language("hi");
            }
        });
        showLanguage();
    }

    /**
     * The code is saved before the locale work, so even if that throws, showLanguage still shows
     * the saved choice; this activity is not recreated here.
     */
    public void language(String code) {
        try {
            session.setChangelanguage(code);
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getApplicationContext().getResources().updateConfiguration(configuration,
                    getApplicationContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Called outside the try, so the tick always follows the saved code.
        showLanguage();
    }

    private void showLanguage() {
        // Any saved value other than "hi", such as "en" or "", ticks English.
        boolean hindi = session.getChangelanguage().equals("hi");
        // Resource 0 clears the image, so only one of the two ticks shows.
        binding.engCheck.setImageResource(hindi ? 0 : R.drawable.ic_checked);
        binding.hinCheck.setImageResource(hindi ? R.drawable.ic_checked : 0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always lands on CustomMain instead of the
        // previous screen.
        startActivity(new Intent(this, CustomMain.class));
        overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        finish();
    }
}
