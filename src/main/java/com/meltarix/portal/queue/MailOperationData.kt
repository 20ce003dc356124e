package com.meltarix.portal.queue

/**
 * Input of a queued mail operation: the folder its mails come from and, for operations that move
 * mails, the folder they go to.
 */
interface MailOperationData {
    val sourceFolderId: Long

    /**
     * -1 when the operation moves no mail.
     */
    val destinationFolderId: Long
        get() = -1L
}
