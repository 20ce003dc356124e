package com.meltarix.portal.android.mail.types

/**
 * Folder type numbers and the names under which the server sends smart (virtual) folders.
 * -1 unified, 0 inbox, 1 drafts, 2 sent, 3 trash, 4 outbox, 5 spam, 6 unknown, 7 custom,
 * 8 archive, 9 favourites, 10 newsletter, 11 orders, 12 general, 14 social, 15 search,
 * 16 undefined smart folder, 17 contracts.
 */
object FolderTypes {

    @JvmField
    val FOLDER_TYPE_TO_NAME: Map<Int, String> = mapOf(
        10 to "newsletter",
        11 to "orders",
        12 to "general",
        14 to "social",
        17 to "contracts"
    )

    @JvmField
    val FOLDER_NAME_TO_TYPE: Map<String, Int> = FOLDER_TYPE_TO_NAME.entries.associate { it.value to it.key }

    // Folders whose mails take part in the unified inbox
    @JvmField
    val UNIFIED_INBOX_FOLDERS: List<Int> = listOf(0, 6)

    @JvmField
    val SMART_INBOX_FOLDERS: List<Int> = listOf(10, 11, 12, 14, 16, 17)

    val smartInboxFolderTypes: List<Int>
        get() = SMART_INBOX_FOLDERS

    @JvmField
    val FOLDER_TYPES_WITH_ONE_INBOX_SWITCH: List<Int> = listOf(0, 12)

    private val VIRTUAL_FOLDER_TYPES = listOf(9) + SMART_INBOX_FOLDERS

    @JvmStatic
    fun isVirtualFolderType(folderType: Int): Boolean = folderType in VIRTUAL_FOLDER_TYPES

    @JvmStatic
    fun isSmartInboxFolderType(folderType: Int): Boolean = folderType in SMART_INBOX_FOLDERS

    /**
     * A smart folder type name the app does not know maps to 16.
     */
    @JvmStatic
    fun convertSmartFolderTypeToFolderType(smartFolderType: String?): Int =
        FOLDER_NAME_TO_TYPE[smartFolderType] ?: 16

    // Outbox mails are not swiped; the outbox has its own list actions.
    @JvmStatic
    fun isSwipeEnabledFolder(folderType: Int): Boolean = folderType != 4

    // Deleting in trash or spam is final, and outbox mails are only deleted locally.
    @JvmStatic
    fun isDeletionUndoable(folderType: Int): Boolean = folderType !in listOf(3, 4, 5)
}
