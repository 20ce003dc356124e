package com.meltarix.portal.ui.maillist

import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import javax.inject.Inject

/**
 * Deletes mails of the ordinary folders: they are hidden from the list at once and the delete
 * goes to the server queue. An undo shows them again, moves them back and restores their stars.
 */
class MailsDeleteActionHandler @Inject constructor(
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val mailRepository: MailRepository
) : DeleteAction {

    override suspend fun deleteMails(mailIds: Set<Long>, accountId: Long) {
        mailRepository.setMessagesHidden(mailIds, HIDDEN_SWIPE_DELETED)
        mailIds.forEach { persistentCommandEnqueuer.deleteMessageById(accountId, it) }
    }

    override suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>) {
        mailRepository.setMessagesHidden(mailIds.toSet(), NOT_HIDDEN)
        persistentCommandEnqueuer.moveMessages(mailIds.toSet(), folderId)
        if (starredMails.isNotEmpty()) {
            persistentCommandEnqueuer.toggleStar(starredMails.toSet(), true)
        }
    }

    private companion object {
        const val NOT_HIDDEN = 0
        const val HIDDEN_SWIPE_DELETED = 1
    }
}
