package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.ui.maillist.DeleteAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Deletes mails waiting in the outbox, so they are not sent; an undo puts them back.
 */
class OutboxDeletionActionHandler @Inject constructor(private val outboxRepo: OutboxRepo) : DeleteAction {

    override suspend fun deleteMails(mailIds: Set<Long>, accountId: Long) = withContext(Dispatchers.IO) {
        outboxRepo.deleteMails(accountId, mailIds)
    }

    /**
     * Outbox mails have no star; folderId and starredMails do not apply.
     */
    override suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>) =
        withContext(Dispatchers.IO) {
            outboxRepo.undoMailDeletion(mailIds)
        }
}
