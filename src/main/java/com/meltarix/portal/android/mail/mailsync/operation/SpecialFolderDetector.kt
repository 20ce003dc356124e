package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.mail.mailsync.data.Folders

import javax.inject.Inject

class SpecialFolderDetector @Inject constructor() {

    /**
     * Server folder type ("INBOX", "SPAM", ...) to folder name, for the special folders found in
     * the tree. The first folder of a type wins.
     */
    fun detectSpecialFolders(folders: List<Folders>): MutableMap<String, String> {
        val specialFolders = mutableMapOf<String, String>()
        fun visit(nodes: List<Folders>) {
            for (folder in nodes) {
                val type = folder.attribute.folderType.uppercase()
                if (type in SPECIAL_FOLDER_TYPES) {
                    specialFolders.putIfAbsent(type, folder.attribute.folderName)
                }
                folder.subFolders?.let { visit(it) }
            }
        }
        visit(folders)
        return specialFolders
    }

    private companion object {
        val SPECIAL_FOLDER_TYPES = setOf("INBOX", "DRAFTS", "SENT", "TRASH", "SPAM", "OUTBOX", "ARCHIV")
    }
}
