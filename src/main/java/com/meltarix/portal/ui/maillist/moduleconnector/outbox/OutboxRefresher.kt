package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.helper.refresh.MailRefresher

/**
 * Refreshing the outbox means sending what waits in it. The send runs in the background, so there
 * is nothing to wait for.
 */
class OutboxRefresher(
    private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer,
    private val accountId: Long
) : MailRefresher {

    override fun refresh(): Boolean {
        outboxSyncWorkerEnqueuer.enqueue(accountId)
        return false
    }
}
