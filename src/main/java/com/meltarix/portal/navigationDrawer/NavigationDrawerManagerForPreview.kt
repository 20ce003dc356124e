/*
 * Implements the drawer interface with fixed data for previews: the flows and the selected account
 * come from constructor parameters, defaulting to a null account, one classical mode and no
 * folder. Calls that would change state do nothing.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class NavigationDrawerManagerForPreview(
    override val selectedAccountFlow: Flow<Account?> = flowOf(null),
    override val categoriesModeFlow: Flow<CategoriesMode?> = flowOf(CategoriesMode.Classical()),
    override val selectedFolderFlow: Flow<Folder> = emptyFlow(),
    override val selectedAccount: Account? = null
) : NavigationDrawerManagerInterface {

    /**
     * Uses the same fallback as the real manager, so a null account reports the unified id.
     */
    override fun getSelectedAccountId(): Long = selectedAccount?.id ?: UNIFIED_ACCOUNT_ID

    override fun setSelectedAccount(accountId: Long) {
        // nop
    }

    override fun setSelectedAccountByUuid(accountUuid: String) {
        // nop
    }

    override fun determineCategoriesMode(
        currentAccountId: Long,
        ignoreInvalidFolder: Boolean
    ) {
        // nop
    }

    override fun setSelectedFolder(folder: Folder) {
        // nop
    }

    /**
     * Always returns currentFolder, with no ownership or validity check.
     */
    override fun getFolderElseDefaultToSelect(
        folderToSelect: Folder,
        currentFolder: Folder,
        selectedAccount: Account?,
        selectedAccountId: Long,
    ): Folder = currentFolder

    override fun clearNavDrawer() {
        // nop
    }

    override fun refreshSelectedAccount() {
        // nop
    }
}

/**
 * File-private, with the same value as the unified account id in NavigationDrawerManager's
 * companion.
 */
private const val UNIFIED_ACCOUNT_ID = -100L
