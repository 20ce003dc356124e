package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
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
 * Tells the update observer about every change of the stored drafts. Registering again restarts
 * the watch.
 */
class DraftFolderObserver @Inject constructor(private val draftRepo: DraftRepo) : MailListObserver {

    override var mailListUpdateObserver: MailListUpdateObserver? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    override fun register() {
        job?.cancel()
        job = scope.launch {
            // The first emission is the current state, not a change.
            draftRepo.getAllDraftsFlow().drop(1).collect { mailListUpdateObserver?.onMailListUpdated() }
        }
    }
}
