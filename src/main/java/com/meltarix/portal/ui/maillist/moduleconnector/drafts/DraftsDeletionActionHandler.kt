package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.ui.maillist.DeleteAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Deletes drafts through the draft sync module; an undo puts them back.
 */
class DraftsDeletionActionHandler @Inject constructor(private val draftRepo: DraftRepo) : DeleteAction {

    override suspend fun deleteMails(mailIds: Set<Long>, accountId: Long) = withContext(Dispatchers.IO) {
        draftRepo.deleteDrafts(accountId, mailIds)
    }

    /**
     * Drafts have no star; folderId and starredMails do not apply.
     */
    override suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>) =
        withContext(Dispatchers.IO) {
            draftRepo.undoDraftDeletion(mailIds)
        }
}
