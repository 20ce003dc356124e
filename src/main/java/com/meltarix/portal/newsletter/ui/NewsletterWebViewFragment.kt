package com.meltarix.portal.newsletter.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.newsletter.webview.NewsletterWebHandshakeStatus
import com.meltarix.portal.ui.main.AccountIdProvider

/**
 * Shows the account's newsletter web page in place of the newsletter folder. When the page cannot
 * be loaded, the handshake counts as failed and the parent falls back to the native list.
 */
class NewsletterWebViewFragment : Fragment(), AccountIdProvider {

    private var webView: WebView? = null

    override fun getCurrentAccountId(): Long = requireArguments().getLong(ARG_ACCOUNT_ID, NO_ACCOUNT_ID)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { view ->
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            view.settings.allowFileAccess = false
            view.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    if (request.isForMainFrame) {
                        onLoadFailed()
                    }
                }
            }
            webView = view
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(currentAccountId)
        val uri = account?.newsletterWebViewUri
        if (uri.isNullOrEmpty()) {
            onLoadFailed()
        } else {
            // Each view is a new WebView, also after a recreation: it loads the page again.
            webView?.loadUrl(uri)
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * The fallback is posted: it replaces this fragment, which must not happen inside the
     * transaction that is still showing it.
     */
    private fun onLoadFailed() {
        NewsletterWebHandshakeStatus.setNewsletterHandshakeFailed(true)
        Handler(Looper.getMainLooper()).post {
            if (isAdded) {
                (parentFragment as? NewsletterWebViewLoadFailureListener)?.fallBackToNativeNewsletter()
            }
        }
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "NewsletterWebViewFragment.AccountId"
        private const val ARG_FOLDER = "NewsletterWebViewFragment.Folder"
        private const val NO_ACCOUNT_ID = -333L

        @JvmStatic
        fun newInstance(accountId: Long, folder: Folder): NewsletterWebViewFragment =
            NewsletterWebViewFragment().apply {
                arguments = bundleOf(ARG_ACCOUNT_ID to accountId, ARG_FOLDER to folder)
            }
    }
}
