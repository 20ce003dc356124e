/*
 * Activity that builds a WebView in code with JavaScript off and loads the URL passed under the
 * url extra; getIntent builds the matching intent.
 */
package com.meltarix.portal.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a web page (a help link) with JavaScript switched off.
 */
class BlockedJsWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        // Without a URL there is nothing to show, so the activity closes at once.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = false
            // Setting a plain WebViewClient makes links load inside this WebView instead of being
            // handed to another app.
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        webView.loadUrl(url)
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun getIntent(context: Context, url: String): Intent {
            return Intent(context, BlockedJsWebViewActivity::class.java).putExtra(EXTRA_URL, url)
        }
    }
}
