/*
 * Builds a live list of summary items for an account's smart-inbox virtual folders. It keeps the
 * folders whose converted type is in listOfSmartInboxFolderTypes and maps each folder's mail flow
 * to a MailListFolderItem. It then combines the latest item from every folder and sorts them with
 * VirtualFolderTypeComparator. Building each item also updates the new-label visibility in
 * CategoryNavigationHelper as a side effect.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class OneInboxMailListRepo(
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: Preferences,
    private val categoryNavigationHelper: CategoryNavigationHelper
) {

    // folder types (after smart type conversion) shown in the one inbox list
    private val listOfSmartInboxFolderTypes = listOf(
            10,
            14,
            11,
            17
    )

    /**
     * Emits an empty list once for an unknown account or one without smart-inbox folders; otherwise emits the sorted folder items
     * whenever any folder's mail flow emits.
     */
    fun getMailListFoldersFlow(accountId: Long): Flow<List<MailListFolderItem>> {
        val account = preferences.getAccount(accountId)
        // An unknown account yields an empty folder list, so both cases fall through to the single
        // empty emission.
        val smartInboxFolders = account?.let { getVirtualSmartInboxFolders(it) }.orEmpty()
        // combine of no flows emits nothing: an account without smart-inbox folders has one empty list.
        return if (account != null && smartInboxFolders.isNotEmpty()) {
            combine(
                    virtualFoldersFlows(
                            smartInboxFolders,
                    ) { account.isOneInboxActive && account.isOneInboxChosen && account.isCategoryNavigationExpanded }
            ) {
                // combine hands over the latest item from each folder, and the folders are
                // re-sorted by type on every emission.
                it.sortedWith(VirtualFolderTypeComparator.virtualFolderComparator)
            }
        } else {
            flowOf(emptyList())
        }
    }

    private fun virtualFoldersFlows(
        smartInboxFolders: List<VirtualFolderEntity>,
        isOneInboxVisible: () -> Boolean
    ) = smartInboxFolders.map { virtualFolderEntity ->
        virtualFolderRepository.getMails(virtualFolderEntity, virtualFolderEntity.lastVisit, true).map {
            val senders = it.map { mailListEntity ->
                mailListEntity.sender
            }
            // The date comes from the first mail in the list, or is 0 when there is none. The
            // fallback sender list is filled only when the first query returns nothing.
            MailListFolderItem(
                    virtualFolderEntity.id,
                    FolderTypes.convertSmartFolderTypeToFolderType(virtualFolderEntity.type),
                    virtualFolderEntity.name,
                    senders,
                    if (senders.isEmpty()) 0 else it[0].internalDate,
                    if (senders.isEmpty()) {
                        // This query runs from 0 instead of lastVisit, and only its first emission
                        // is taken, so the fallback senders do not update live.
                        virtualFolderRepository.getMails(
                                virtualFolderEntity,
                                0
                        ).first().map { mailListEntity ->
                            mailListEntity.sender
                        }
                } else {
                    emptyList()
                },
                isOneInboxVisible(),
                true
            ).also { item ->
                categoryNavigationHelper.setNewLabelVisibility(
                        Folder.withFolderId(item.folderId, true),
                        item.newMailsSenders.isNotEmpty()
                )
            }
        }
    }

    private fun getVirtualSmartInboxFolders(account: Account): List<VirtualFolderEntity> = virtualFolderRepository
        .getVirtualFolders(account.uuid)
        .filter {
            // Types are converted before matching, so the filter uses the same values as the
            // items' folderType.
            listOfSmartInboxFolderTypes.contains(FolderTypes.convertSmartFolderTypeToFolderType(it.type))
        }
}
