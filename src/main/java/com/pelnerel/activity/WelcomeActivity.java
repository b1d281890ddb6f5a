package com.pelnerel.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;

/**
 * Shown once, to a first-time user after the language is chosen: the app's name and Continue,
 * which marks the user as no longer first-time and opens LoginActivity.
 */
public class WelcomeActivity extends AppCompatActivity {

    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        session = new SessionManager(getApplicationContext());
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            session.setFirstTimeUser(false);
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            finish();
        });
    }
}
