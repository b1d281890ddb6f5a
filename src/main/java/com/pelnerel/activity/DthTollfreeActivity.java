/*
 * Shows a fixed list of DTH operator support numbers and opens the tapped one in a phone app.
 * onCreate registers this activity as the click listener on twelve views, two per operator, and
 * onClick maps each view id to a hard-coded tel: URI. It starts an ACTION_VIEW intent with that
 * URI, so a dialer shows the number and the user places the call. Adding or changing a number
 * needs both a listener registration in onCreate and a matching branch in onClick.
 */
package com.pelnerel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 *  <h1>DthTollfreeActivity</h1>
 *  Lists DTH operator toll-free numbers and opens the chosen one in the dialer.
 */

public class DthTollfreeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "DthTollfreeActivity";
    /**
     * Set to this activity in onCreate and used to start each dialer intent.
     */
    public Context CONTEXT;
    public SessionManager session;
    public Toolbar toolbar;
    static {
        // Runs once at class load so AppCompat views here can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, since it has no text input.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dthtollfree);
        this.CONTEXT=this;
        session = new SessionManager(getApplicationContext());
        // The back arrow has its own listener, so its id never reaches the onClick chain below.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each operator has a "_one" and a "_two" view, each tied to its own number in onClick; a
        // view registered here without a branch there does nothing when tapped.
        findViewById(R.id.airteldth_one).setOnClickListener(this);
        findViewById(R.id.airteldth_two).setOnClickListener(this);
        findViewById(R.id.bigtv_one).setOnClickListener(this);
        findViewById(R.id.bigtv_two).setOnClickListener(this);
        findViewById(R.id.dishtv_one).setOnClickListener(this);
        findViewById(R.id.dishtv_two).setOnClickListener(this);
        findViewById(R.id.videocon_one).setOnClickListener(this);
        findViewById(R.id.videocon_two).setOnClickListener(this);
        findViewById(R.id.sundirect_one).setOnClickListener(this);
        findViewById(R.id.sundirect_two).setOnClickListener(this);
        findViewById(R.id.tatasky_one).setOnClickListener(this);
        findViewById(R.id.tatasky_two).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // Each branch builds a fresh intent; an id that matches no branch falls through
            // without any action.
            if (view.getId() == R.id.airteldth_one) {
                // ACTION_VIEW with a tel: URI fills in the number in a dialer instead of calling,
                // so no call permission is involved.
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:12150"));
                // Starts the dialer as a new task, apart from this app's back stack.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no installed app handles tel: URIs, startActivity throws; the catch below
                // records this to Crashlytics and the user sees nothing.
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.airteldth_two) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18605006500"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.bigtv_one) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18002009001"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.bigtv_two) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:08030332249"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.dishtv_one) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18602583474"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.dishtv_two) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18002583474"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.videocon_one) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18001370444"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.videocon_two) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:09115691156"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.sundirect_one) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18001037575"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.sundirect_two) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:08213940757"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.tatasky_one) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18002086633"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            }
            else if (view.getId() == R.id.tatasky_two) {
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(Uri.parse("tel:18601206633"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(callIntent);
            } } catch (Exception e) {
            // Logs the screen tag, then records the exception, so the report shows which screen
            // the failed launch came from.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);e.printStackTrace();
    }
    }
    @Override
    public void onBackPressed() {
        // Runs the default back handling, then finishes this activity.
        super.onBackPressed();
        finish();
    }
}
