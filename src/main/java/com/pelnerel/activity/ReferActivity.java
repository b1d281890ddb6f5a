/*
 * Shows the referral screen. onCreate fills the two grids from JSON arrays saved at login, wires
 * the copy and share buttons, and asks the server for the user's referral code. The reply comes
 * back through onStatus, which writes the code into refer_code. Copy and share both read
 * refer_code at tap time, so before the reply arrives they use whatever text the layout gives it.
 */
package com.pelnerel.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.appsession.SessionManager;
import com.pelnerel.config.AppConfig;
import com.pelnerel.config.CommonsObjects;
import com.pelnerel.listener.RequestListener;
import com.pelnerel.requestmanager.ReportRequest;
import com.pelnerel.fancydialog.FancyAlertDialogs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refer a friend: the referral steps and notes of the login in the two grids, the user's code
 * from the server in refer_code; refer_copy copies the code, refer_panel shares it.
 */
public class ReferActivity extends AppCompatActivity implements RequestListener {

    /**
     * Also used as the clipboard label and as the crash-log message.
     */
    public static final String TAG = "ReferActivity";
    public Context CONTEXT;
    public SessionManager session;
    public TextView refer_code;

    static {
        // Runs once when the class loads and lets vector drawables be used from resources for the
        // whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        refer_code = findViewById(R.id.refer_code);
        ((GridView) findViewById(R.id.gridviewstep)).setAdapter(texts("referralsteps"));
        ((GridView) findViewById(R.id.gridviewnotes)).setAdapter(texts("referralnotes"));
        // Copies the text refer_code shows now, which is still the layout's text if the server has
        // not answered.
        findViewById(R.id.refer_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(TAG, refer_code.getText()));
                Toast.makeText(CONTEXT, R.string.copied, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.refer_panel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats R.string.refer_share with the app name and the current code, then lets
                // the user pick the app to send it with.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_share, getString(R.string.app_name),
                                refer_code.getText())), getString(R.string.share_with_friends)));
            }
        });
        // Offline, no request is made and refer_code keeps its layout text.
        if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            // The URL is the session's domain, then its V5 part, then AppConfig.REFER_URL; the
            // reply is delivered to this activity's onStatus.
            ReportRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + AppConfig.REFER_URL, stringMap);
        } else {
            FancyAlertDialogs.show(CONTEXT, "ERROR", getString(R.string.no_internet_connection));
        }
    }

    /** The texts of a JSON array that the login kept (the steps or the notes). */
    private ArrayAdapter<String> texts(String key) {
        // A parse error is logged and the adapter gets the texts read before it failed, which is
        // an empty list if the array itself would not parse.
        List<String> texts = new ArrayList<>();
        try {
            // An empty saved value is read as "[]", so a login without these texts gives an empty
            // grid instead of a parse error.
            JSONArray array = new JSONArray(session.getLoginValue(key).isEmpty() ? "[]" : session.getLoginValue(key));
            for (int i = 0; i < array.length(); i++) {
                texts.add(array.getString(i));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, texts);
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            // On "REPORT" the message is a JSON object; a missing "referralcode" throws, gets
            // logged, and leaves the code unchanged.
            if (code.equals("REPORT")) {
                refer_code.setText(new JSONObject(message).getString("referralcode"));
            } else {
                // Any other code is shown as a dialog titled with the code itself.
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
