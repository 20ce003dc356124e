/*
 * Shows a web page whose address comes from the string resources, in the shared settings webview
 * layout. onCreate injects first, so webviewDayNightHandler is set before it is used. Up
 * navigation finishes the activity.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Shows the terms and conditions page, darkened in night mode.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    @Inject
    WebviewDayNightHandler webviewDayNightHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_webview);
        setTitle(R.string.settings_terms_and_conditions);
        WebView webView = findViewById(R.id.settings_webview);
        // The handler adjusts the WebView settings from the current configuration before loadUrl,
        // so the first rendering already uses them.
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(getResources(), webView.getSettings());
        webView.loadUrl(getString(R.string.terms_and_conditions_url));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public String getScreenName() {
        return "terms_and_conditions";
    }
}
