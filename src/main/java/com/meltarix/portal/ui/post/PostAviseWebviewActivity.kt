/*
 * Hosts a WebView whose page comes from PostAviseWebviewViewModel. The account and campaign ids
 * from the intent start loadPage, each observed page is loaded with its headers, and a null page
 * closes the screen. A WebViewClient made per page asks the view model which links are external
 * and reports main-frame load errors through MailAppMonProxy.
 */
package com.meltarix.portal.ui.post

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.BaseActivity

import javax.inject.Inject

import timber.log.Timber

/**
 * Shows the postal-notice (Post-Avise) web page of an account's campaign, signed in with a
 * one-time token. Links leaving the page open in the browser.
 */
class PostAviseWebviewActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: PostAviseWebviewViewModelFactory

    @Inject
    lateinit var mailAppMonProxy: MailAppMonProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate here, so BaseActivity's onCreate runs before these
        // fields are set.
        ComponentProvider.getApplicationComponent().inject(this)
        val webView = WebView(this)
        setContentView(webView)
        val viewModel = ViewModelProvider(this, viewModelFactory)[PostAviseWebviewViewModel::class.java]
        viewModel.page.observe(this) { page ->
            if (page == null) {
                finish()
                return@observe
            }
            webView.settings.javaScriptEnabled = true
            // A new client is set for each page, so its link check and error reporting refer to
            // that page.
            webView.webViewClient = PageClient(viewModel, page)
            webView.loadUrl(page.url, page.headers)
        }
        if (savedInstanceState == null) {
            // Only the first creation loads a page. After recreation, the retained view model's
            // LiveData hands its last page to the new observer, which loads it into the new
            // WebView. A missing account id arrives as -1.
            viewModel.loadPage(intent.getLongExtra(EXTRA_ACCOUNT_ID, -1L), intent.getStringExtra(EXTRA_CAMPAIGN_ID))
        }
    }

    override fun getScreenName(): String = SCREEN_NAME

    private inner class PageClient(
        private val viewModel: PostAviseWebviewViewModel,
        private val page: PostAviseWebviewViewModel.Page
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (!viewModel.isExternalLink(page, url)) {
                // Returning false lets the WebView load the link itself.
                return false
            }
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // If no app can open the link, it is only logged. Returning true still keeps the
                // WebView from following it.
                Timber.w(e, "No browser for $url")
            }
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only failures of the main frame are reported. Failed images or scripts inside the
            // page are ignored.
            if (request.isForMainFrame) {
                mailAppMonProxy.sendEvent(LOAD_ERROR, error.description.toString())
            }
        }
    }

    companion object {
        private const val SCREEN_NAME = "postavise"
        private const val EXTRA_ACCOUNT_ID = "PostAviseWebviewActivity.ACCOUNT_ID"
        private const val EXTRA_CAMPAIGN_ID = "PostAviseWebviewActivity.CAMPAIGN_ID"
        private val LOAD_ERROR = ErrorEventName("postavise_webview_load_error")

        @JvmStatic
        fun getIntent(context: Context, accountId: Long, campaignId: String?): Intent =
            Intent(context, PostAviseWebviewActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_CAMPAIGN_ID, campaignId)
    }
}
