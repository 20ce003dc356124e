/*
 * When a folder is selected, this finds the newest mail timestamp in it and moves the folder's
 * stored last-visit date forward to that time. Virtual folders use the virtual folder repository
 * for both the lookup and the write. Regular folders read the timestamp from the mail provider
 * client and write through the folder repository. A debug log is written only when a row actually
 * changed.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import timber.log.Timber

class FolderLastVisitDateUpdater(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailProviderClient: MailProviderClient
) {

    /**
     * Update last visit date for selected folder
     *
     * @param accountId Id of the current account
     * @param folder selected folder or virtual folder
     */
    fun update(accountId: Long, folder: Folder) {
        // Folder ids of zero or below are skipped, so no lookup or write happens for them.
        if (folder.folderId > 0) {
            val mostRecentMailTimeStampForFolder = when {
                folder.isVirtual -> {
                    virtualFolderRepository.getMostRecentMailTimeStampForFolder(
                        accountId,
                        folder
                    )
                }
                else -> {
                    mailProviderClient.getMostRecentMailTimeStampForFolder(
                        accountId,
                        folder.folderId
                    )
                }
            }

            // A timestamp of zero or less means no mail was found, and the && short-circuit then
            // avoids reading or writing the stored folder.
            if (mostRecentMailTimeStampForFolder > 0 && updateLastVisitDateOfFolder(
                    folder,
                    mostRecentMailTimeStampForFolder
                )
            ) {
                Timber.d(
                    "Update last visit date for selected folder: %s, date: %s",
                    folder,
                    mostRecentMailTimeStampForFolder
                )
            }
        }
    }

    /**
     * Returns true only when the stored folder exists, its last visit is strictly older than the
     * timestamp, and the update reports at least one changed row. For example, stored 1000 and
     * timestamp 1500 triggers the write, while stored 1500 returns false without writing.
     */
    private fun updateLastVisitDateOfFolder(folder: Folder, mostRecentMailTimeStampForFolder: Long): Boolean {
        return when {
            folder.isVirtual -> {
                // A missing virtual folder gives null, which the trailing elvis turns into false.
                virtualFolderRepository.getVirtualFolder(folder)?.let {
                    it.lastVisit < mostRecentMailTimeStampForFolder &&
                        virtualFolderRepository.updateFolderLastVisitDate(folder, mostRecentMailTimeStampForFolder) > 0
                }
            }
            else -> {
                folderRepository.getMailFolder(folder.folderId)?.let {
                    it.lastVisitDate < mostRecentMailTimeStampForFolder &&
                        folderRepository.updateFolderLastVisitDate(
                            folder.folderId,
                            mostRecentMailTimeStampForFolder
                        ) > 0
                }
            }
        } ?: false
    }
}
