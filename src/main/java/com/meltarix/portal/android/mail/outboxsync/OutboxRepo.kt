package com.meltarix.portal.android.mail.outboxsync

import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import kotlinx.coroutines.flow.Flow

/**
 * The mails of an account waiting in the outbox module's store to be sent. The module's component
 * provides the instance.
 */
interface OutboxRepo {

    fun getMailsFlow(accountId: Long): Flow<List<OutboxMailRepresentation>>
}
