package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import kotlinx.coroutines.flow.Flow

/**
 * The folder lists of the drawer, emitted anew whenever the stored folders change.
 */
interface NavigationDrawerRepo {

    /**
     * All folders of the account, in their sorting order.
     */
    fun observeNonSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>>

    /**
     * The smart inbox categories of the account.
     */
    fun observeSmartInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>>

    /**
     * With One Inbox the categories take the inbox's place at the top of the folders.
     */
    fun observeOneInboxFoldersFlow(accountUuid: String): Flow<List<DrawerFolder>>

    /**
     * The single entry of the unified inbox with the new mails of all accounts.
     */
    fun observeUnifiedInboxFoldersFlow(): Flow<List<DrawerFolder>>
}
