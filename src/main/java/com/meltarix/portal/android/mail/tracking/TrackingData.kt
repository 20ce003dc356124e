package com.meltarix.portal.android.mail.tracking

/**
 * What a list row hands to tracking when it becomes visible.
 */
sealed class TrackingData {

    /**
     * A mail from a trusted sender: its logo id and sender check id.
     */
    class TrustedMailData(
        val trustedLogoId: String,
        val trustedCheckId: String
    ) : TrackingData()

    /**
     * A trusted mail with images (PGA). uuid and cid carry the logo and check ids into the label;
     * they are blanked when the account does not allow TGP tracking.
     */
    class PGAMailData(
        val trustedLogoId: String,
        val trustedSenderCheckId: String,
        val folderType: Int,
        val accountId: Long,
        val mailId: Long,
        val mailUID: String,
        val schemaOrgProperties: String,
        val schemaOrgPropertiesDisplayed: String,
        val folderName: String,
        val eventPosition: String,
        val uuid: String,
        val cid: String
    ) : TrackingData()

    class OrderData(
        val orderId: String
    ) : TrackingData()
}
