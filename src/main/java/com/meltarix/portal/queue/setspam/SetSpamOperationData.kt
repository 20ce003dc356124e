package com.meltarix.portal.queue.setspam

import com.meltarix.portal.queue.MailOperationData

/**
 * isSpam moves the mails to the spam folder; otherwise they go back to the inbox.
 */
class SetSpamOperationData(
    val accountId: Long,
    val mailUids: Array<String>,
    val isSpam: Boolean,
    override val sourceFolderId: Long
) : MailOperationData
