package com.meltarix.portal.android.mail.tracking.util

import java.security.MessageDigest

object MailDataTrackingUtil {

    /**
     * The mail id sent to tracking: the SHA-256 of the mail's uid in lower-case hex, so the uid
     * itself never leaves the device.
     */
    fun createMailId(uid: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(uid.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
