/*
 * Lists mail screens that can act as entry points, each with a string ID. getEntryPointForAccount
 * builds the ID to use for an account, and fromString maps a plain ID back to its constant.
 */
package com.meltarix.portal.mail.maillist.iap

enum class EntryPoint(val entryPointId: String) {
    MAIL_NAV_DRAWER("mail_navdrawer"),
    MAIL_ACCOUNT_SETTINGS("mail_accountsettings"),
    MAIL_SWIPE_TO_DELETE("mail_swipeToDelete"),
    MAIL_STORAGE_PCL("mail_storagePcl"),
    MAIL_COMPOSE_ATTACHMENT_SIZE("mail_composeAttachmentSize"),
    MAIL_COMPOSE_STORAGE_FULL("mail_composeMailStorageFull"),
    MAIL_TRACK_FREE("mail_trackFree"),
    MAIL_QUOTA_NOTIFICATION("mail_quotaFullNotification");

    companion object {

        /**
         * Appends "_int" when isGMXCom is true. For example, MAIL_NAV_DRAWER gives
         * "mail_navdrawer_int", and otherwise plain "mail_navdrawer".
         */
        @JvmStatic
        fun getEntryPointForAccount(
            isGMXCom: Boolean,
            entryPoint: EntryPoint
        ): String = entryPoint.entryPointId + if (isGMXCom) "_int" else ""

        /**
         * Matching is exact and case-sensitive. Suffixed IDs from getEntryPointForAccount are not
         * recognised and throw IllegalArgumentException.
         */
        fun fromString(value: String): EntryPoint = when (value) {
            MAIL_NAV_DRAWER.entryPointId -> MAIL_NAV_DRAWER

            MAIL_ACCOUNT_SETTINGS.entryPointId -> MAIL_ACCOUNT_SETTINGS

            MAIL_SWIPE_TO_DELETE.entryPointId -> MAIL_SWIPE_TO_DELETE

            MAIL_STORAGE_PCL.entryPointId -> MAIL_STORAGE_PCL

            MAIL_COMPOSE_ATTACHMENT_SIZE.entryPointId -> MAIL_COMPOSE_ATTACHMENT_SIZE

            MAIL_COMPOSE_STORAGE_FULL.entryPointId -> MAIL_COMPOSE_STORAGE_FULL

            MAIL_TRACK_FREE.entryPointId -> MAIL_TRACK_FREE

            MAIL_QUOTA_NOTIFICATION.entryPointId -> MAIL_QUOTA_NOTIFICATION

            else -> throw IllegalArgumentException("$value is not a valid entryPointId")
        }
    }
}
