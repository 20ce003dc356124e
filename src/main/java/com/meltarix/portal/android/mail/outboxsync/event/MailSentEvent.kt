package com.meltarix.portal.android.mail.outboxsync.event

/**
 * A mail of the account's outbox was sent.
 */
data class MailSentEvent(val accountId: Long)
