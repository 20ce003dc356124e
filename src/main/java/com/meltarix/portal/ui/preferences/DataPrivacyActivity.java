/*
 * Wires the screen in a single onCreate pass. It injects the two helpers, inflates the layout and
 * configures the WebView's settings. It then installs a client that hands navigation to
 * CustomTabsLauncher and loads the page URL from resources.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Shows the data privacy page, darkened in night mode. Links to other pages open in a browser
 * tab.
 */
public class DataPrivacyActivity extends BaseActivity {

    @Inject
    WebviewDayNightHandler webviewDayNightHandler;

    @Inject
    CustomTabsLauncher customTabsLauncher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, so both fields are set by the time the superclass's
        // onCreate or the rest of this method runs.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_webview);
        setTitle(R.string.settings_data_privacy);
        WebView webView = findViewById(R.id.settings_webview);
        // The settings are applied before loadUrl, so the first render already uses them.
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(getResources(), webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                customTabsLauncher.launch(request.getUrl(), DataPrivacyActivity.this);
                // Returning true tells the WebView not to load the URL itself, so the view stays
                // on the privacy page while the link opens elsewhere.
                return true;
            }
        });
        webView.loadUrl(getString(R.string.data_privacy_url));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public String getScreenName() {
        return "data_privacy";
    }
}
