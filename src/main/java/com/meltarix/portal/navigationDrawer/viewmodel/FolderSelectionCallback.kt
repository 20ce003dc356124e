/*
 * Selects the stored folderToSelect, not the argument. This happens only when the argument is
 * invalid, or when its type is 0 and ONE_INBOX is active for the selected account.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder

internal class FolderSelectionCallback(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val folderToSelect: Folder
) {

    operator fun invoke(folder: Folder) = viewModel.run {
        when {
            folder.isInvalidFolder -> Unit

            // Any nonzero folder type ends the call without selecting.
            FolderHelper.getFolderType(folder) != 0 -> return@run

            featureManager.isFeatureActivatedForAccount(selectedAccountId, FeatureEnum.ONE_INBOX) ->
                Unit

            else -> return@run
        }

        navigationDrawerManager.setSelectedFolder(folderToSelect)
    }

}
