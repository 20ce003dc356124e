package com.meltarix.portal.newsletter.ui

/**
 * The host of the newsletter web view: shows the newsletters natively when the page cannot load.
 */
interface NewsletterWebViewLoadFailureListener {
    fun fallBackToNativeNewsletter()
}
