package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.WebView
import com.meltarix.portal.account.Account

/**
 * Hook for a fake layer used while testing the play-out flow. This build has none: it never takes
 * over the web view or the check.
 */
class FakePermissionPlayout {

    @Suppress("UNUSED_PARAMETER")
    fun initWebView(webView: WebView): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    suspend fun showFakePPPLayer(
        account: Account,
        showPPPDialogCallback: (PPPDialogInfoWrapper) -> Unit,
        initializePPPBlocking: suspend (Account, String, Usecase, Long) -> Unit,
    ): Boolean = false
}
