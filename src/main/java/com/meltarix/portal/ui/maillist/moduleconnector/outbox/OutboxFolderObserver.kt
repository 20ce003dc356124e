package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Tells the update observer about every change of the outbox. Registering again restarts the
 * watch.
 */
class OutboxFolderObserver @Inject constructor(private val outboxRepo: OutboxRepo) : MailListObserver {

    override var mailListUpdateObserver: MailListUpdateObserver? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    override fun register() {
        job?.cancel()
        job = scope.launch {
            // The first emission is the current state, not a change.
            outboxRepo.getAllMailsFlow().drop(1).collect { mailListUpdateObserver?.onMailListUpdated() }
        }
    }
}
