package com.meltarix.portal.newsletter.webview

/**
 * Whether the newsletter web page failed its start in this process. Once it failed, newsletter
 * folders are shown in the native mail list.
 */
object NewsletterWebHandshakeStatus {

    @Volatile
    private var handshakeFailed = false

    @JvmStatic
    fun isNewsletterHandshakeFailed(): Boolean = handshakeFailed

    @JvmStatic
    fun setNewsletterHandshakeFailed(failed: Boolean) {
        handshakeFailed = failed
    }
}
