package com.meltarix.portal.android.mail.trusteddialog

/**
 * The trusted-sender values a mail carries, as stored at sync time.
 */
interface TrustedMail {
    val sealUri: String?
    val trustedLogo: String?
    val trustedLogoId: String?
    val trustedCheckId: String?
}
