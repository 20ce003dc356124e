package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import kotlinx.coroutines.flow.Flow

/**
 * The mails of an account waiting in the outbox module's store to be sent. The module's component
 * provides the instance.
 */
interface OutboxRepo {

    /**
     * Blocking; queues the mail for sending. The ids name the mail it forwards or replies to.
     */
    fun addMail(mail: OutboxMailRepresentation, forwardedMailId: String?, repliedMailId: String?): Long

    fun getMailsFlow(accountId: Long): Flow<List<OutboxMailRepresentation>>

    /**
     * The waiting mails of every account; emits on each change.
     */
    fun getAllMailsFlow(): Flow<List<OutboxMailRepresentation>>

    /**
     * Blocking. Only the last deletion can be undone.
     */
    fun deleteMails(accountId: Long, mailIds: Set<Long>)

    /**
     * Blocking; puts back those of mailIds that the last deletion removed.
     */
    fun undoMailDeletion(mailIds: List<Long>)
}
