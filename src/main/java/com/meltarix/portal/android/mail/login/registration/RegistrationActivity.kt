/*
 * Loads the brand's registration page in a WebView with JavaScript enabled and the language
 * headers, keeping links on the registration host inside it. Back steps through the page history
 * before finishing. The WebView state survives recreation through the saved instance bundle.
 */
package com.meltarix.portal.android.mail.login.registration

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import javax.inject.Inject

/**
 * Shows the registration web app of the host's brand. Links to other hosts open in a Custom Tab.
 */
class RegistrationActivity : AppCompatActivity() {

    @Inject
    lateinit var headerProvider: WebAppHeaderProvider

    @Inject
    lateinit var mailAdapter: LoginModuleAdapter

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before mailAdapter is read, since the lateinit fields are empty until then.
        LoginModule.getLoginInjectionComponent().inject(this)
        val registrationUri = mailAdapter.registrationUri
        // With no URL to load, the activity closes before webView is created; onSaveInstanceState
        // checks for that.
        if (registrationUri.isEmpty()) {
            finish()
            return
        }
        val registrationHost = Uri.parse(registrationUri).host
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // A link on the same host stays in the WebView; returning true stops the
                    // WebView from loading the URL itself.
                    if (request.url.host == registrationHost) return false
                    customTabsLauncher.launch(request.url, this@RegistrationActivity)
                    return true
                }
            }
        }
        setContentView(webView)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        // restoreState returns null when the bundle holds no usable history; then the page loads
        // fresh, and the headers go only with this first load.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(registrationUri, headerProvider.headers)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webView.isInitialized) webView.saveState(outState)
    }
}
