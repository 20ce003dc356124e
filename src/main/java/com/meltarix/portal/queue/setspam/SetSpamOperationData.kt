package com.meltarix.portal.queue.setspam

import com.meltarix.portal.queue.MailOperationData

/**
 * isSpam moves the mails to the spam folder; otherwise they go back to the inbox, the destination folder (-1 when
 * the account has none).
 */
class SetSpamOperationData(
    val accountId: Long,
    val mailUids: Array<String>,
    val isSpam: Boolean,
    override val sourceFolderId: Long,
    override val destinationFolderId: Long
) : MailOperationData
