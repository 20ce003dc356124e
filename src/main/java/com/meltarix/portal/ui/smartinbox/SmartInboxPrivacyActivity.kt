/*
 * Opens the privacy notice in a web view under its own toolbar. The page's address comes from a
 * string resource, and the web view's dark setting comes from the current configuration.
 */
package com.meltarix.portal.ui.smartinbox

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows the smart inbox privacy notice, darkened in night mode.
 */
class SmartInboxPrivacyActivity : AppCompatActivity() {

    @Inject
    lateinit var webviewDayNightHandler: WebviewDayNightHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that webviewDayNightHandler is set when it is used
        // below.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_webview)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.smart_inbox_privacy_title)
        val webView: WebView = checkNotNull(findViewById(R.id.settings_webview))
        // Applied before loadUrl, so the first rendering already uses the day or night setting.
        webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, webView.settings)
        webView.loadUrl(getString(R.string.smart_inbox_privacy_url))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
