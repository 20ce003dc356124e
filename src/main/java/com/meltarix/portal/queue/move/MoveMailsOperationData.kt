/*
 * Input of MOVE: mail uids, plus the source and destination folder ids that FolderCountsUpdater
 * reads.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.queue.MailOperationData

data class MoveMailsOperationData(
    val accountId: Long,
    val mailUids: List<String>,
    override val sourceFolderId: Long,
    override val destinationFolderId: Long
) : MailOperationData
