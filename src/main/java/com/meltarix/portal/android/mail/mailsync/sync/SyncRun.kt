package com.meltarix.portal.android.mail.mailsync.sync

/**
 * One queued sync of a folder.
 */
data class SyncRun(val account: MailSyncAccount, val folderId: Long, val isLoadMore: Boolean)
