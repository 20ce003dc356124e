/*
 * Input of EMPTY_FOLDER; destinationFolderId keeps MailOperationData's default of -1.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.queue.MailOperationData

data class EmptyFolderOperationData(
    override val sourceFolderId: Long,
    val accountId: Long,
    val folderType: Int
) : MailOperationData
