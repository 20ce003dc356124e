package com.meltarix.portal.android.mail.compose.data

/**
 * What the compose screen was opened with: the account, the quoted mail of a reply or forward,
 * the draft being edited and a mailto uri.
 */
data class ComposeMailData(
    val accountId: Long,
    val quoteMailId: Long,
    val draftId: Long,
    val mailUri: String?
)
