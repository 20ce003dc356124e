package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer

import javax.inject.Inject

/**
 * Moves every account over when the config switches the smart folder API on or off: the folder
 * ETags of the old service are dropped and the folder lists are loaded again.
 */
class SmartFolderServiceSwitcher @Inject constructor(
    private val folderRepository: FolderRepository,
    private val preferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer
) {

    fun switchService() {
        for (account in preferences.accounts) {
            for (folder in folderRepository.getSyncEnabledFolderList(account.id)) {
                folderRepository.updateFolderEtag(folder.id, null)
            }
            persistentCommandEnqueuer.listFolders(account.id, false)
        }
    }
}
