package com.meltarix.portal.android.mail.mailsync.sync

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse

/**
 * What a sync changes locally: headers of stored mails to update, headers of new mails to insert
 * and local row ids of mails the server no longer lists.
 */
data class SyncChangeSet(
    val messagesToUpdate: List<RestMessageHeaderResponse>,
    val messagesToInsert: List<RestMessageHeaderResponse>,
    val messagesToDelete: List<Long>
)
