package com.meltarix.portal.android.mail.outboxsync.operation

/**
 * Sends the mails waiting in an account's outbox. The outbox module provides the instance.
 */
interface OutboxSyncOperationProvider {

    /** @return true when every waiting mail was sent; false when sending should be tried again */
    fun syncOutbox(accountId: Long): Boolean
}
