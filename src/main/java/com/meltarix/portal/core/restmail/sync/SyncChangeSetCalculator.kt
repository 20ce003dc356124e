/*
 * Works out, for one sync pass, which server mail headers must be updated or created locally and
 * which local mail ids must be deleted. Callers pass a server headers response and the set of
 * remote ids the server still has. The repository reports which response URIs already exist
 * locally and which mails were synced before. The virtual-folder variant splits the response by
 * each mail's real folder and returns one change set per folder identifier, plus an optional entry
 * that only deletes.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SyncChangeSet
import timber.log.Timber

class SyncChangeSetCalculator(private val mailSyncRepository: MailSyncRepository) {

    fun calculateChangeSetForFolder(
        account: MailSyncAccount,
        folderId: Long,
        folderEtag: String?,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: Set<String>
    ): SyncChangeSet {
        // Only the URIs in this response are looked up, so the returned list says which of them
        // already exist locally; calculateChangeSet uses it to split updates from creations.
        val existingRemoteMailUids = mailSyncRepository.getExistingRemoteMailUids(folderId, response.mails.map { it.mailURI })
        val syncedMails = mailSyncRepository.getSyncedMailIds(account.accountUuid, folderId)
        return calculateChangeSet(response.mails, existingRemoteMailUids, folderEtag, existingRemoteIds, response.etag, syncedMails)
    }

    fun calculateChangeSetForVirtualFolder(
        virtualFolderRemoteUid: String,
        virtualFolderId: Long,
        virtualFolderEtag: String?,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: Set<String>
    ): Map<String, SyncChangeSet> {
        val syncedMails = mailSyncRepository.getSyncedMailIdsInVirtualFolder(virtualFolderId)
        // Each group keyed by folder identifier gets its own update/create split, while its
        // deletions come from the synced list shared by the whole virtual folder.
        val changeSets =
            response.mails.groupBy { it.attribute.folderIdentifier }.mapValues { (_, serverMails) ->
                val existingRemoteMailUids = mailSyncRepository.getExistingRemoteMailUidsInVirtualFolder(virtualFolderId, serverMails.map { it.mailURI })
                calculateChangeSet(
                    serverMails,
                    existingRemoteMailUids,
                    virtualFolderEtag,
                    existingRemoteIds,
                    response.etag,
                    syncedMails
                )
            }.toMutableMap()
        val messageToNotDelete = changeSets.values.map { it.messagesToDelete }.flatten().toSet()
        // Ids already placed in some per-folder change set are dropped here so that no id appears
        // in two change sets.
        val allMessagesToDelete = messagesToDelete(virtualFolderEtag, existingRemoteIds, response.etag, syncedMails).filterNot { messageToNotDelete.contains(it) }
        if (allMessagesToDelete.isNotEmpty()) {
            // Leftover deletions are stored under the virtual folder's own remote uid with no
            // updates or creations, and this entry is added only when something remains.
            changeSets[virtualFolderRemoteUid] = SyncChangeSet(emptyList(), emptyList(), allMessagesToDelete)
        }
        return changeSets
    }

    private fun calculateChangeSet(
        mails: List<RestMessageHeaderResponse>,
        existingRemoteMailUids: List<String>,
        folderEtag: String?,
        existingRemoteIds: Set<String>,
        responseEtag: String?,
        syncedMails: List<MailIdEntity>
    ): SyncChangeSet {
        val (mailsToUpdate, mailsToCreate) = mails.partition { existingRemoteMailUids.contains(it.mailURI) }
        val messagesToDelete = messagesToDelete(folderEtag, existingRemoteIds, responseEtag, syncedMails)
        return SyncChangeSet(
            mailsToUpdate,
            mailsToCreate,
            messagesToDelete
        )
    }

    private fun messagesToDelete(
        folderEtag: String?,
        existingRemoteIds: Set<String>,
        responseEtag: String?,
        syncedMails: List<MailIdEntity>
    ): List<Long> {
        if (syncedMails.isEmpty()) {
            return emptyList()
        }
        // Equal etags, including both being null, skip deletion even when existingRemoteIds is
        // smaller than the synced list.
        if (responseEtag == folderEtag) {
            // no remote changes since last sync
            return emptyList()
        }
        Timber.d("Sync calculates what to delete. syncedMails: %s existingRemoteIds: %s", syncedMails.size, existingRemoteIds.size)
        return messageIdsToDelete(syncedMails, existingRemoteIds)
    }

    private fun messageIdsToDelete(mailIds: List<MailIdEntity>, existingRemoteIds: Set<String>): List<Long> {
        // Example: synced uids A, B and K9LOCAL:x with remote ids {A} yield only B's local id,
        // because entries with the K9LOCAL: prefix are never deleted by sync.
        return mailIds.filterNot { existingRemoteIds.contains(it.remoteMailUid) }.filterNot { it.remoteMailUid.startsWith("K9LOCAL:") }.map { it.id }
    }
}
