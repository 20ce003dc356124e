package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow

/**
 * The drawer's selection: the account, the categories mode and the folder, as flows for the
 * drawer UI and as calls for those who change them.
 */
interface NavigationDrawerManagerInterface {
    val selectedAccountFlow: Flow<Account?>
    val categoriesModeFlow: Flow<CategoriesMode?>
    val selectedFolderFlow: Flow<Folder>
    val selectedAccount: Account?

    /**
     * The id of [selectedAccount], or the unified account's id when none is selected.
     */
    fun getSelectedAccountId(): Long

    fun setSelectedAccount(accountId: Long)

    fun setSelectedAccountByUuid(accountUuid: String)

    /**
     * Only the selected account (or the unified view) changes the mode; with ignoreInvalidFolder
     * an account without a default folder keeps the previous mode.
     */
    fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean = false)

    fun setSelectedFolder(folder: Folder)

    /**
     * [currentFolder] while it is a folder of the selected account, otherwise [folderToSelect] while it is one, else
     * an invalid folder.
     */
    fun getFolderElseDefaultToSelect(
        folderToSelect: Folder,
        currentFolder: Folder,
        selectedAccount: Account?,
        selectedAccountId: Long,
    ): Folder

    fun clearNavDrawer()

    fun refreshSelectedAccount()
}
