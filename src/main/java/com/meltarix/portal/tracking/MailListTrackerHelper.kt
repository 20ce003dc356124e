package com.meltarix.portal.tracking

/**
 * Helper converting folder type to mail pixel
 */
object MailListTrackerHelper {

    private val folderTypeToLabelMap = mapOf(
        8 to "archive",
        1 to "drafts",
        9 to "favorite",
        10 to "newsletter",
        0 to "inbox",
        4 to "outbox",
        2 to "sent",
        5 to "spam",
        3 to "deleted",
        6 to "unknown",
        7 to "customfolder",
        16 to "undefinedsmartfolder",
        11 to "order",
        12 to "general",
        11 to "tnt",
        14 to "socialmedia",
        17 to "contract",
        15 to "search",
        -101 to "",
        -100 to "unknownfoldertype"
    )

    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, accountId: Long): String {
        // Account id -100 always yields "centralinbox", whatever the folder type.
        if (accountId == -100L) {
            return "centralinbox"
        } else {
            // Types missing from the map fall back to "unknownfoldertype", and type -101 yields an
            // empty label.
            return folderTypeToLabelMap.getOrElse(folderType) {
                folderTypeToLabelMap.getValue(-100)
            }
        }
    }

    /**
     * @param isOneInboxActivated should be true if the feature One Inbox is activated for the account
     *
     * @return oneinbox if folder type 12 is given while having one inbox active
     */
    @JvmStatic
    fun folderTypeToPixelLabel(folderType: Int, isOneInboxActivated: Boolean): String {
        return when {
            // With One Inbox active, type 12 is reported as "oneinbox" instead of "general".
            isOneInboxActivated && folderType == 12 -> "oneinbox"
            else -> folderTypeToLabelMap.getOrElse(folderType) {
                folderTypeToLabelMap.getValue(-100)
            }
        }
    }
}
