/*
 * Gathers total and unread message counts for every configured virtual folder sync, and finds the
 * virtual folders that a stored mail belongs to. Counts are requested with one coroutine per entry
 * of virtualFolderSyncs inside runBlocking, so the calling thread blocks until all requests
 * finish. The folder lookup checks the folder type and that the account still exists before it
 * reads cross-reference rows.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.core.restmail.sync.BaseVirtualFolderSync
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import dagger.Reusable
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Reusable
class VirtualFolderCountHelper(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: Preferences,
    private val virtualFolderSyncs: Map<String, @JvmSuppressWildcards BaseVirtualFolderSync>,
    private val virtualFolders: Map<Int, @JvmSuppressWildcards VirtualFolder>
) {

    /**
     * @return copy of counts received
     */
    fun requestMessageCounts(account: Account): Map<String, VirtualFolderCounts> {
        return runBlocking {
            val result = mutableMapOf<String, VirtualFolderCounts>()
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
            // Each launch writes into the shared result map under its sync key, and joinAll waits
            // for every request before the map is copied.
            virtualFolderSyncs.entries.map {
                launch {
                    // No items loaded and a page size of 0: only the counts in the response are read.
                    val requestBodyJSONObject = it.value.generateJsonBody(numberOfItemsLoaded = 0, pageSize = 0, accountId = account.id)

                    val messageCountsResponse = mailCommunicator.searchForMessages(requestBodyJSONObject)
                    val messageCounts = messageCountsResponse.body()

                    // A failed call or an empty body leaves no entry for that key, so callers get
                    // counts only for folders that answered.
                    if (messageCountsResponse.isSuccessful && messageCounts != null) {
                        with(messageCounts) {
                            result[it.key] = VirtualFolderCounts(
                                messageCount = totalCount,
                                unreadCount = unreadCount.toInt()
                            )
                        }
                    }
                }
            }.joinAll()
            result.toMap()
        }
    }

    fun getRelatedVirtualFoldersCombined(accountId: Long, mail: Mail, folderType: Int) =
        getRelatedSmartFolders(accountId, mail, folderType)

    private fun getRelatedSmartFolders(accountId: Long, mail: Mail, folderType: Int): List<Folder> {
        // these folder types never belong to a virtual folder
        if (listOf(5, 3, 2).contains(folderType)) {
            return emptyList()
        }

        // An unknown account id yields no folders even when cross-reference rows exist.
        return if (preferences.getAccount(accountId) != null) {
            // One Folder is built per cross-reference row for this mail, and each is marked as
            // coming from a virtual folder.
            virtualFolderRepository.getXrefsForMail(mail.id.toLong())
                .map { Folder.withFolderId(it.virtualFolderId, isFromVirtualFolder = true) }
        } else {
            emptyList()
        }
    }
}
