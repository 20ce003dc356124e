/*
 * Refreshes the folder through the module adapter and posts the returned flag to the refreshing
 * LiveData, and postValue allows this off the main thread.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

internal suspend fun MailListFragmentViewModel.refreshFolderAndPost(accountId: Long, folder: Folder) {
    val refreshFlag = mailListModuleAdapter.refreshFolder(accountId, folder)
    _isFolderRefreshingLiveData.postValue(refreshFlag)
}
