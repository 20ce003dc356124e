package com.meltarix.portal.mail.maillist.data

/**
 * The header of a folder whose mails are deleted automatically (trash, spam), with the button
 * that empties it.
 */
data class MailListEmptyFolderItem(var hideEmptyButton: Boolean) : MailListItem(EMPTY_FOLDER_ID, false) {

    companion object {
        const val EMPTY_FOLDER_ID = -57L
    }
}
