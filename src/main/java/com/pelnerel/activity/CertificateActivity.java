/*
 * Loads the outlet's certificate from the server and shows it, with a button that hands the
 * image's URL to whatever app views it. onCreate first shows the session's outlet name and sends
 * the API token and format to the certificate URL. onStatus then stores the URL, replaces the name
 * with the server's and has Picasso load the image. The stored URL is the only state the button
 * reads.
 */
package com.pelnerel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The outlet's certificate: its name and the image from the server in cert; down_cert opens the
 * image's URL to be saved.
 */
public class CertificateActivity extends AppCompatActivity implements RequestListener {

    public static final String TAG = "CertificateActivity";
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Null until a "REPORT" reply arrives, so the button does nothing before then.
     */
    public String certificate;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        ((TextView) findViewById(R.id.outletname)).setText(session.getUSER_OUTLETNAME());
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.down_cert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the reply, or after a reply without a certificate, opens nothing.
                if (certificate != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(certificate)));
                }
            }
        });
        // No progress dialog is shown; the screen keeps the session's name and an empty image
        // until the reply arrives.
        if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            stringMap.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            ReportRequest.getInstance(CONTEXT).serverRequest(this, session.getDomain() + session.getV5() + AppConfig.CERTIFICATE_URL, stringMap);
        } else {
            FancyAlertDialogs.show(CONTEXT, "ERROR", getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            if (code.equals("REPORT")) {
                JSONObject json = new JSONObject(message);
                // The URL is stored before the other fields are read, so a reply lacking
                // "outletname" still arms the download button, though the image is never loaded.
                certificate = json.getString("certificate");
                ((TextView) findViewById(R.id.outletname)).setText(json.getString("outletname"));
                Picasso.get().load(certificate).into((ImageView) findViewById(R.id.cert));
            } else {
                // Other codes only show an alert; the certificate and the name stay as they were.
                FancyAlertDialogs.show(CONTEXT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
