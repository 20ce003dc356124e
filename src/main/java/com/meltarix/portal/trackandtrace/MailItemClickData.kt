package com.meltarix.portal.trackandtrace

/**
 * A tap on a single shopping mail: the mail to open and the uids of all single shopping mails of
 * the account, so the mail view can page through them.
 */
data class MailItemClickData(
    val mailUuids: List<String>,
    val folderId: Long,
    val clickedItemMailId: Long
)
