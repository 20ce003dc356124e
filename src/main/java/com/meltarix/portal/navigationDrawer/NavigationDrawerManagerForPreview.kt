package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NavigationDrawerManagerForPreview(
    override val selectedAccountFlow: Flow<Account?> = flow{ selectedAccountPreview() },
    override val categoriesModeFlow: Flow<CategoriesMode?> = flow{ categoriesModePreview() },
    override val selectedFolderFlow: Flow<Folder> = flow{ selectedFolderPreview() },
    override val selectedAccount: Account?
) : NavigationDrawerManagerInterface {

    // Selection calls are accepted and ignored, so previews never change state.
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

    override fun clearNavDrawer() {
        // nop
    }

    override fun refreshSelectedAccount() {
        // nop
    }
}
