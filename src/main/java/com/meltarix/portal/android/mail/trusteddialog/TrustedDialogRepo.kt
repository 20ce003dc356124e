package com.meltarix.portal.android.mail.trusteddialog

/**
 * Builds the trusted display of a mail from the seal and logo URLs stored with it at sync time.
 */
class TrustedDialogRepo {

    /**
     * The seal is shown when a seal URL is stored. The brand logo replaces the sender name when
     * a logo URL is stored, and it serves as contact badge only for a mail with a trusted logo id.
     */
    fun createTrustedConfiguration(trustedMail: TrustedMail): TrustedConfiguration {
        val sealUri = trustedMail.sealUri
        val logoUrl = trustedMail.trustedLogo?.takeIf { it.isNotEmpty() }
        return TrustedConfiguration(
            shouldShowTrustedSeal = !sealUri.isNullOrEmpty(),
            trustedSealUrl = sealUri,
            trustedSenderNameLogoUrl = logoUrl,
            trustedAvatarUrl = logoUrl?.takeIf { !trustedMail.trustedLogoId.isNullOrEmpty() }
        )
    }
}
