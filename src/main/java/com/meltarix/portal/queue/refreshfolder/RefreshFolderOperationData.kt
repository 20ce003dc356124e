/*
 * Input of REFRESH_FOLDER: the account id and the Folder model to sync.
 */
package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.model.Folder

data class RefreshFolderOperationData(val accountId: Long, val folder: Folder)
