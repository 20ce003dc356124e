/*
 * Sets the account and its preselected folder, refreshes the mail list, then passes both to the
 * callback, so the callback runs only after the new selection is in place.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

internal suspend fun MailListFragmentViewModel.applyValidFolder(defaultAccountId: Long,
                                     validFolder: Folder,
                                     callback: suspend (accountId: Long, folder: Folder) -> Unit) {
    setAccountIdWithPreselectedFolderId(defaultAccountId, validFolder)
    refreshMailList()
    callback(defaultAccountId, validFolder)
}
