/*
 * Resolves the folder to show, updates the drawer selection, rebinds the view model's flows to it,
 * refreshes it when it differs from the previous selection and records the visit, in that order.
 * Any exception along the way is logged and skips the remaining steps.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.model.Folder
import timber.log.Timber

internal class MailListFragmentViewModelSetFolder1(
    private val folder: Folder,
    private val viewModel: MailListFragmentViewModel,
    private val accountChanged: Boolean,
    private val previouslySelectedFolder: FolderRepresentation?,
    private val number: Int,
) {
    suspend operator fun invoke() {
        try {
            // Without a positive folder id, fall back to the account's default folder
            val selectedFolder =
                if (folder.folderId > 0L) folder else viewModel.getDefaultFolder(
                    viewModel.accountId,
                )
            // A changed account updates the drawer even when the folder alone would not need it.
            if (viewModel.shouldSetFolderInDrawer(selectedFolder) || accountChanged) {
                viewModel.tellDrawerIfLastSet(number) {
                    viewModel.mailListModuleAdapter.setSelectedFolderAndAccountInDrawer(
                        selectedFolder,
                        viewModel.accountId,
                    )
                }
            }

            viewModel.setupFlows(viewModel.accountId, selectedFolder)

            // Id and virtual flag are both compared, so a null previous folder always causes a
            // refresh.
            if (previouslySelectedFolder?.id != selectedFolder.folderId ||
                previouslySelectedFolder?.isVirtual != selectedFolder.isVirtual
            ) {
                viewModel.refreshFolder(selectedFolder)
            }

            viewModel.mailListModuleAdapter.updateLastVisitDateOfFolder(viewModel.accountId, selectedFolder)
        } catch (e: Exception) {
            Timber.w(e, "couldn't load folder")
        }
    }
}
