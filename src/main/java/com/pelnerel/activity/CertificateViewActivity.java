/*
 * Opens a web page whose URL comes from the intent extra named by urlKey. The header shows title
 * or, when that is null, the agreement title. Subclasses set urlKey or title before calling
 * onCreate, which reads both.
 */
package com.pelnerel.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelnerel.R;
import com.pelnerel.config.AppConfig;

/**
 * The page at the URL of the extra AppConfig.INTENT_BID (the agreement) in a WebView.
 * AboutUsActivity is this screen; PolicyActivity takes its URL and title from other extras.
 */
public class CertificateViewActivity extends AppCompatActivity {

    public static final String TAG = "CertificateViewActivity";
    public Context CONTEXT;
    /**
     * Public so that subclasses can read another extra; the default is the agreement's.
     */
    public String urlKey = AppConfig.INTENT_BID;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        CONTEXT = CertificateViewActivity.this;
        try {
            ((TextView) findViewById(R.id.outletname)).setText(title != null ? title : getString(R.string.title_nav_agreement));
            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            WebView webView = findViewById(R.id.webview);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to a browser.
            webView.setWebViewClient(new WebViewClient());
            String url = getIntent().getStringExtra(urlKey);
            // With no such extra the WebView stays blank rather than loading a null URL.
            if (url != null) {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
