/*
 * Rewrites relative mail URIs and reduces them to a bare mail id.
 */
package com.meltarix.portal.android.mail.mailsync.response

object MailUriHelper {
    /**
     * Adds one "../" only for URIs starting with "../Mail/", e.g. "../Mail/42" becomes
     * "../../Mail/42".
     */
    @JvmStatic
    fun ensureDoubleBackPath(mailUri: String): String =
        if (mailUri.startsWith("../Mail/")) "../$mailUri" else mailUri

    /**
     * Removes every "../", "/Body" and "Mail/", so "../../Mail/42/Body" gives "42".
     */
    @JvmStatic
    fun parseMailId(mailUri: String): String =
        mailUri.replace("../", "").replace("/Body", "").replace("Mail/", "")
}
