package com.meltarix.portal.ui.maillist

/**
 * Deletes mails of a folder and restores them on undo.
 */
interface DeleteAction {
    suspend fun deleteMails(mailIds: Set<Long>, accountId: Long)

    /**
     * Brings [mailIds] back to [folderId]; [starredMails] are the ones that were starred.
     */
    suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>)
}
