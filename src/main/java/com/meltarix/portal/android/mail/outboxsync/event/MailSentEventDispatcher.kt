package com.meltarix.portal.android.mail.outboxsync.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

/**
 * Passes the outbox sync's sent mails to the screens that listen for one account.
 */
class MailSentEventDispatcher {

    private val events = MutableSharedFlow<MailSentEvent>(extraBufferCapacity = EVENT_BUFFER)

    /**
     * Does not wait: with no listener the event is dropped.
     */
    fun dispatch(event: MailSentEvent) {
        events.tryEmit(event)
    }

    fun eventsForAccount(accountId: Long): Flow<MailSentEvent> = events.filter { it.accountId == accountId }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
