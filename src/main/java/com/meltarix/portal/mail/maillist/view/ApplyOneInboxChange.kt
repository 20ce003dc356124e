/*
 * Applies a change of the one-inbox setting to the mail list: it fixes the drawer selection,
 * fetches a virtual folder when the setting is on or a regular folder when it is off, passes that
 * folder to the view model with its account, and then refreshes the categories header.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

suspend fun MailListFragment.applyOneInboxChange(model: MailListFragmentViewModel, isOneInboxActivated: Boolean) {
        // A folder chosen while the lookups below run stays shown.
        val shownFolder = getCurrentFolder()
        model.selectCorrectFolderInDrawer(requireParentFragment(), isOneInboxActivated)

        // The value is 12 when the setting is on and 0 when it is off, and it serves as the lookup
        // key for whichever branch runs.
        val folderType = if (isOneInboxActivated) 12 else 0
        if (isOneInboxActivated.not()) {
            // Only the regular-folder branch also stores the folder on the model through
            // setFolder.
            model.getFolder(folderType)?.takeIf { getCurrentFolder() == shownFolder }?.let {
                val folder = Folder.withFolderId(it.id, false)
                model.setFolder(folder)
                viewModel.setAccountAndFolderAndTrack(it.accountId, folder)
            }
        } else {
            model.getVirtualFolder(folderType)?.takeIf { getCurrentFolder() == shownFolder }?.let {
                val folder = Folder.withFolderId(it.id, true)
                viewModel.setAccountAndFolderAndTrack(it.accountId, folder)
            }
        }

        this.updateCategoriesHeader()
    }
