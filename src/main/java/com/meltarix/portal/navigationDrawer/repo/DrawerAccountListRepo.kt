package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.navigationDrawer.data.DrawerAccount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The accounts the drawer offers, each with the unread count of its inbox.
 */
class DrawerAccountListRepo(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    @Suppress("UNUSED_PARAMETER") context: Context,
) {

    suspend fun getDisplayAccounts(): List<DrawerAccount> = withContext(backgroundDispatcher) {
        preferences.availableAccounts.map { account ->
            val inbox = folderRepository.getMailFolder(account.uuid, INBOX_FOLDER_TYPE)
            DrawerAccount(account, inbox?.unreadCount?.toInt() ?: 0)
        }
    }

    private companion object {
        const val INBOX_FOLDER_TYPE = 0
    }
}
