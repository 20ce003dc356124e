package com.meltarix.portal.ui.permissionPlayOut

import android.webkit.JavascriptInterface
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * The bridge the layer page calls (as "MaM_Mail_App"). The calls arrive on a WebView thread.
 */
class PermissionPlayOutWebInterface(
    private val pppSettings: PPPSettings,
    private val listener: PermissionPlayOutWebInterfaceListener,
) {

    @JavascriptInterface
    fun getAccessToken(): String = pppSettings.accessToken

    @JavascriptInterface
    fun getForcePermissionLayer(): String = pppSettings.forcePermissionLayer

    @JavascriptInterface
    fun getPermissionPlayOutMode(): String = pppSettings.pppMode

    @JavascriptInterface
    // The Kotlin module reads the parameters' annotations (names such as customer_email, nulls left out).
    fun getConsentParameters(): String = jacksonObjectMapper().writeValueAsString(pppSettings.consentParameters)

    @JavascriptInterface
    fun closeWebView() = listener.closeWebView()

    @JavascriptInterface
    fun closeWebView(layerTrackingData: String) = listener.closeWebView(layerTrackingData)

    @JavascriptInterface
    fun showWebView() = listener.showWebView()

    @JavascriptInterface
    fun showWebView(layerTrackingData: String) = listener.showWebView(layerTrackingData)

    @JavascriptInterface
    fun permissionClientReady() = listener.permissionClientReady()

    @JavascriptInterface
    fun onDataChanged(data: String) = listener.onDataChanged(data)

    interface PermissionPlayOutWebInterfaceListener {
        fun closeWebView()
        fun closeWebView(layerTrackingData: String)
        fun showWebView()
        fun showWebView(layerTrackingData: String)
        fun permissionClientReady()
        fun onDataChanged(data: String)
    }
}
