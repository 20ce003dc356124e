package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Loads the next page of older mails of a folder. For the unified inbox the inbox of every
 * account loads its next page. The refreshing flag the caller set is cleared at the end (by the
 * folder sync for a single folder).
 */
class LoadMoreMailsCommand @Inject constructor(
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val mailSyncer: MailSyncer
) {

    suspend fun loadMoreMails(accountId: Long, folder: Folder) = withContext(Dispatchers.IO) {
        if (folder.folderId == UNIFIED_INBOX_FOLDER_ID) {
            try {
                for (account in preferences.availableAccounts) {
                    val inbox = folderRepository.getMailFolder(account.id, INBOX_FOLDER_TYPE) ?: continue
                    loadMore(account, Folder.withFolderId(inbox.id, false))
                }
            } finally {
                folderRepository.updateUnifiedInboxRefreshing(false)
            }
        } else {
            val account = preferences.getAccount(accountId)
            if (account == null) {
                Timber.w("Load more for unknown account %s", accountId)
                if (!folder.isVirtual) {
                    folderRepository.updateFolderIsRefreshing(folder.folderId, false)
                }
            } else {
                loadMore(account, folder)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadMore(account: com.meltarix.portal.account.Account, folder: Folder) {
        try {
            mailSyncer.loadMore(account, folder)
        } catch (e: Exception) {
            Timber.e(e, "Load more failed for folder %s", folder)
        }
    }

    private companion object {
        const val UNIFIED_INBOX_FOLDER_ID = -200L
        const val INBOX_FOLDER_TYPE = 0
    }
}
