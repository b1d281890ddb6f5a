/*
 * Shows the about-us page in the web screen, setting only its title before the screen's setup
 * reads it.
 */
package com.pelnerel.activity;

import android.os.Bundle;

import com.pelnerel.R;

/**
 * The about-us page, in the agreement's WebView screen.
 */
public class AboutUsActivity extends CertificateViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title must be set before super.onCreate, because that call reads it to fill the
        // header.
        title = getString(R.string.title_nav_about_us);
        super.onCreate(savedInstanceState);
    }
}
