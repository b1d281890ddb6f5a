/*
 * Shows a first-run language picker for English and Hindi, saves the choice, and then routes to a
 * welcome screen or the splash screen. onCreate always opens in English text, wires the two
 * language buttons and the next button, and logs an app activation event through the Facebook SDK.
 * The language buttons only swap the on-screen text and record the pending choice in
 * selectedLanguage. The next button applies that choice through Changelanguage, which stores it
 * and updates the default Locale and application resources. It then opens WelcomeActivity when the
 * session reports a first-time user and SplashActivity otherwise, finishing this activity in both
 * cases.
 */
package com.pelnerel.language;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.activity.WelcomeActivity;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.splash.SplashActivity;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class LanguageSwitch extends AppCompatActivity
{
    /**
     * Defaults to "en", so tapping next without choosing a language saves English.
     */
    public String selectedLanguage = "en";

    public TextView button_english,button_hindi,next_action_button,language_select_hi;

    public static final String TAG = "LanguageSwitch";

    public Locale locale;

    public SessionManager session;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden when the picker opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_language);

        session = new SessionManager(getApplicationContext());

        button_english = findViewById(R.id.button_english);

        button_hindi = findViewById(R.id.button_hindi);

        next_action_button = findViewById(R.id.next_action_button);

        language_select_hi = findViewById(R.id.language_select_hi);

        // The opening text is always English, whatever language the session already holds.
        language_select_hi.setText("Please select your preferred language");

        next_action_button.setText("Continue");

        button_english.setOnClickListener(new LanguageEn(this));

        button_hindi.setOnClickListener(new LanguageHi(this));

        next_action_button.setOnClickListener(new NextButton(this));

        // FACEBOOK ANALYTICS

        eventCall();
    }

    /**
     * Handles the Hindi button by swapping the text and recording "hi"; unlike the in-app picker,
     * it leaves the other button's drawables as they are.
     */
    public class LanguageHi implements View.OnClickListener
    {

        public final LanguageSwitch languageSwitch;

        public LanguageHi(LanguageSwitch languageSwitch)
        {
            this.languageSwitch = languageSwitch;
        }

        @Override
        public void onClick(final View view)
        {
            language_select_hi.setText("\u0906\u092a\u0915\u0940 \u092a\u0938\u0928\u094d\u0926 \u0915\u0940 \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u093f\u090f");

            next_action_button.setText("\u091c\u093e\u0930\u0940 \u0930\u0916\u0928\u093e");

            selectedLanguage = "hi";
        }
    }

    @SuppressLint("SetTextI18n")
    public class LanguageEn implements View.OnClickListener
    {
        public final LanguageSwitch languageSwitch;

        public LanguageEn(LanguageSwitch languageSwitch)
        {
            this.languageSwitch = languageSwitch;
        }

        @Override
        public void onClick(final View view)
        {
            language_select_hi.setText("Please select your preferred language");

            next_action_button.setText("Continue");

            selectedLanguage = "en";
        }
    }

    /**
     * Handles the next button by applying the pending language and then choosing the next screen.
     */
    public class NextButton implements View.OnClickListener
    {
        public final LanguageSwitch languageSwitch;

        public NextButton(LanguageSwitch languageSwitch)
        {
            this.languageSwitch = languageSwitch;
        }

        @Override
        public void onClick(View view)
        {
            // Changelanguage catches its own exceptions, so navigation below still happens even if
            // the locale update failed.
            Changelanguage(selectedLanguage);

            // The session's first-time flag decides between the welcome flow and the splash
            // screen.
            if (session.getFirstTimeUser())
            {
                Intent intent = new Intent(languageSwitch, WelcomeActivity.class);
                startActivity(intent);
                // The transition override follows startActivity so it affects this switch, and
                // finish removes the picker so back does not return to it.
                languageSwitch.overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                finish();
            }
            else
            {
                Intent intent = new Intent(languageSwitch, SplashActivity.class);
                startActivity(intent);
                languageSwitch.overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                finish();
            }
        }
    }

    /**
     * Stores the code and applies it as the default Locale and the application resources' locale;
     * unlike the in-app picker's version, navigation is left to the caller.
     */
    private void Changelanguage(final String language)
    {
        try
        {
            session.setChangelanguage(language);

            locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getApplicationContext().getResources().updateConfiguration(configuration,
                    getApplicationContext().getResources().getDisplayMetrics());
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Enables advertiser ID collection, auto-initialisation and automatic app-event logging in the
     * Facebook SDK, then logs a "fb_mobile_activate_app" event. Any exception is sent to
     * Crashlytics, and onCreate carries on normally.
     */
    public final void eventCall()
    {
        try
        {
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            // SDK debug output and app-event logging behaviour are switched on only when
            // AppConfig.LOG is set.
            if (AppConfig.LOG)
            {
                FacebookSdk.setIsDebugEnabled(true);
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            }

            // The logger is created from this activity's context, so the event is sent each time
            // this picker is created.
            AppEventsLogger logger = AppEventsLogger.newLogger(this);

            Bundle params = new Bundle();

            // The event parameters are a literal version string and an install marker, stored
            // under keys defined in AppConfig.
            params.putString(AppConfig.VERNAME, "3.3");
            params.putString(AppConfig.INSATLL, "APP_INSTALL");
            logger.logEvent("fb_mobile_activate_app", params);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
