package com.meltarix.portal.android.mail.mailsync.sync

/**
 * The account a folder sync runs for: its local row id and its uuid.
 */
data class MailSyncAccount(val accountId: Long, val accountUuid: String)
