/*
 * Opens a policy page in the inherited WebView screen, pointing its URL lookup at AppConfig.TYPE
 * and taking the page title from the launching intent.
 */
package com.pelnerel.activity;

import android.os.Bundle;

import com.pelnerel.config.AppConfig;

/**
 * A policy page (URL in AppConfig.TYPE, title in AppConfig.TITLE), in the agreement's WebView screen.
 */
public class PolicyActivity extends CertificateViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so the base class's onCreate already sees
        // them; getStringExtra gives null when the intent lacks the title extra.
        urlKey = AppConfig.TYPE;
        title = getIntent().getStringExtra(AppConfig.TITLE);
        super.onCreate(savedInstanceState);
    }
}
