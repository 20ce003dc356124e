/*
 * Register starts or restarts the watch. It cancels the previous job, resolves the folder id
 * (looked up by account and folder type when currentFolder has none), and collects the matching
 * mail flow on an IO scope. Each emitted list triggers onMailListUpdated. A failure of the flow
 * goes to the crash manager and ends that watch until register is called again. currentFolder must
 * be set before the first register.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.MailListObserver
import com.meltarix.portal.ui.maillist.MailListUpdateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Watches the mail table for the mails of [currentFolder] and tells the update observer about
 * every changed list. Registering again restarts the watch.
 */
class MailDbRoomObserver(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val crashManager: CrashManager
) : MailListObserver {

    /**
     * Read by register only; changing it has no effect on a running watch until register is called
     * again. Reading it before it is set throws.
     */
    lateinit var currentFolder: CurrentFolder

    override var mailListUpdateObserver: MailListUpdateObserver? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    override fun register() {
        // Read on the calling thread before launching, so the coroutine works on this value even
        // if currentFolder is replaced meanwhile.
        val folder = currentFolder
        job?.cancel()
        job = scope.launch {
            // If the lookup returns null, the watch falls back to every mail of the account rather
            // than one folder.
            val folderId = folder.folderId ?: folderRepository.getFolderId(folder.accountId, folder.folderType)
            val mails = if (folderId != null) {
                mailRepository.getFolderMailUpdatesFlowByFolder(folderId)
            } else {
                mailRepository.getFolderMailUpdatesFlowByAccount(folder.accountId)
            }
            // Unlike the outbox observer, no emission is dropped, so the first list already
            // triggers an update. After catch reports an error, the flow completes and no further
            // updates arrive.
            mails.catch { crashManager.submitHandledCrash(it, "Observing the mails of $folder failed") }
                .collect { mailListUpdateObserver?.onMailListUpdated() }
        }
    }
}
