package com.meltarix.portal.android.mail.trusteddialog

/**
 * How a trusted mail is shown: the seal next to the sender, the brand logo in place of the
 * sender name, and the logo as contact badge.
 */
class TrustedConfiguration(
    val shouldShowTrustedSeal: Boolean,
    val trustedSealUrl: String?,
    val trustedSenderNameLogoUrl: String?,
    val trustedAvatarUrl: String?
) {
    fun shouldShowTrustedSenderNameLogo(): Boolean = !trustedSenderNameLogoUrl.isNullOrEmpty()

    fun shouldShowTrustedAvatarLogo(): Boolean = !trustedAvatarUrl.isNullOrEmpty()
}
