package com.meltarix.portal.ui.maillist.viewmodel

/**
 * A swiped-away mail that can still be restored to the folder it was deleted from.
 */
interface MailUndoable {
    val id: Long
    val sourceFolderId: Long
    val isStarred: Boolean
}
