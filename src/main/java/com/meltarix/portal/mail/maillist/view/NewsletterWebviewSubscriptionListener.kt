package com.meltarix.portal.mail.maillist.view

/**
 * Implemented by the mail tab container: switches the newsletter folder to the newsletter web
 * view once the user asked for it.
 */
interface NewsletterWebviewSubscriptionListener {
    fun subscribeToNewsletterWebview()
}
