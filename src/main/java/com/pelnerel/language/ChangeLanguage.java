/*
 * Lets a user pick between English and Hindi from inside the app, then reopens the main screen in
 * that locale. onCreate reads the stored language from SessionManager to choose the prompt and
 * button text, then wires the two language buttons and the continue button. The language buttons
 * only change the on-screen text and the shared selectedLanguage field. Nothing is saved until the
 * continue button calls Changelanguage, which stores the code, applies the locale and opens
 * CustomMain. Both the toolbar back arrow and the system back key return to CustomMain without
 * saving anything.
 */
package com.pelnerel.language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.activity.CustomMain;
import com.pelnerel.appsession.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class ChangeLanguage extends AppCompatActivity
{
    /**
     * Starts as "en" and is not loaded from the session, so pressing continue without tapping a
     * language button stores "en", even when the session currently holds "hi".
     */
    public String selectedLanguage = "en";

    public TextView button_english,button_hindi,next_action_button,language_select_hi;

    public static final String TAG = "ChangeLanguage";

    public Locale locale;

    public Context CONTEXT;
    public SessionManager session;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_language);

        // Holds this activity so the anonymous back listener and Changelanguage can cast it to
        // Activity and call finish and overridePendingTransition.
        this.CONTEXT = this;

        session = new SessionManager(getApplicationContext());

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CustomMain is started before finish, so it is already on its way when this
                // screen closes; the transition override right after applies to that switch.
                startActivity(new Intent(CONTEXT, CustomMain.class));
                ((Activity)CONTEXT).finish();
                ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        });

        button_english = findViewById(R.id.button_english);
        button_hindi = findViewById(R.id.button_hindi);
        next_action_button = findViewById(R.id.next_action_button);
        language_select_hi = findViewById(R.id.language_select_hi);

        // Any stored value other than "en" or "hi" falls through to the English branch. All three
        // branches attach the same listeners, so only the initial text depends on the stored
        // language.
        if (session.getChangelanguage().equals("en"))
        {
            language_select_hi.setText("Please select your preferred language");
            next_action_button.setText("Continue");
            button_english.setOnClickListener(new LanguageEn(this));
            button_hindi.setOnClickListener(new LanguageHi(this));
            next_action_button.setOnClickListener(new DoneButton(this));
        }
        else if (session.getChangelanguage().equals("hi"))
        {
            // The same escaped strings that LanguageHi sets, so the screen opens showing the text
            // of the stored "hi" choice.
            language_select_hi.setText("\u0906\u092a\u0915\u0940 \u092a\u0938\u0928\u094d\u0926 \u0915\u0940 \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u093f\u090f");
            next_action_button.setText("\u091c\u093e\u0930\u0940 \u0930\u0916\u0928\u093e");
            button_english.setOnClickListener(new LanguageEn(this));
            button_hindi.setOnClickListener(new LanguageHi(this));
            next_action_button.setOnClickListener(new DoneButton(this));
        }
        else
        {
            language_select_hi.setText("Please select your preferred language");
            next_action_button.setText("Continue");
            button_english.setOnClickListener(new LanguageEn(this));
            button_hindi.setOnClickListener(new LanguageHi(this));
            next_action_button.setOnClickListener(new DoneButton(this));
        }
    }

    /**
     * Handles the Hindi button: it swaps the prompt and continue label, clears all four compound
     * drawables on the English button (0 means none), and records "hi" for the continue button to
     * apply.
     */
    public class LanguageHi implements View.OnClickListener
    {
        public final ChangeLanguage changeLanguage;

        public LanguageHi(ChangeLanguage changeLanguage)
        {
            this.changeLanguage = changeLanguage;
        }

        @Override
        public void onClick(View view)
        {
            language_select_hi.setText("\u0906\u092a\u0915\u0940 \u092a\u0938\u0928\u094d\u0926 \u0915\u0940 \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u093f\u090f");
            next_action_button.setText("\u091c\u093e\u0930\u0940 \u0930\u0916\u0928\u093e");
            button_english.setCompoundDrawablesWithIntrinsicBounds(0, 0 ,0, 0);
            selectedLanguage = "hi";
        }
    }

    /**
     * Handles the English button, mirroring LanguageHi: English text, no compound drawables on the
     * Hindi button, and "en" recorded as the pending choice.
     */
    @SuppressLint("SetTextI18n")
    public class LanguageEn implements View.OnClickListener
    {
        public final ChangeLanguage changeLanguage;

        public LanguageEn(ChangeLanguage changeLanguage)
        {
            this.changeLanguage = changeLanguage;
        }

        @Override
        public void onClick(View view)
        {
            language_select_hi.setText("Please select your preferred language");
            next_action_button.setText("Continue");
            button_hindi.setCompoundDrawablesWithIntrinsicBounds(0, 0 ,0, 0);
            selectedLanguage = "en";
        }
    }

    /**
     * Applies whatever selectedLanguage holds at the moment of the click, so the last language
     * button tapped wins.
     */
    public class DoneButton implements View.OnClickListener
    {
        public final ChangeLanguage changeLanguage;

        public DoneButton(ChangeLanguage changeLanguage)
        {
            this.changeLanguage = changeLanguage; 
        }

        @Override
        public void onClick(View view) 
        {
            Changelanguage(selectedLanguage);
        }
    }

    /**
     * Saves the language code first, then sets it as the JVM default Locale and pushes a fresh
     * Configuration holding only that locale into the application resources. If anything throws
     * after the save, the choice is still stored but the screen does not navigate away.
     */
    public final void Changelanguage(final String language)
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

            startActivity(new Intent(CONTEXT, CustomMain.class));
            ((Activity)CONTEXT).finish();
            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        }
        catch (Exception e)
        {
            // Failures are logged and recorded with Crashlytics under TAG, and the user stays on
            // this screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Does not call super, so the default back behaviour is replaced by the same move to
     * CustomMain as the toolbar arrow.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            startActivity(new Intent(CONTEXT, CustomMain.class));
            ((Activity)CONTEXT).finish();
            ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
