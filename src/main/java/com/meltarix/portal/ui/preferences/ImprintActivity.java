/*
 * Shows a web page whose address comes from the string resources, in the shared settings webview
 * layout. Up navigation only finishes the activity.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;

import de.web.mobile.android.mail.R;

/**
 * Shows the imprint page.
 */
public class ImprintActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_webview);
        setTitle(R.string.settings_imprint);
        WebView webView = findViewById(R.id.settings_webview);
        webView.loadUrl(getString(R.string.imprint_url));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public String getScreenName() {
        return "imprint";
    }
}
