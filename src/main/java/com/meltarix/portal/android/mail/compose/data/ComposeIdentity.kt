package com.meltarix.portal.android.mail.compose.data

/**
 * The sender identity chosen for the mail being written.
 */
data class ComposeIdentity(
    val accountId: Long,
    val name: String?,
    val email: String,
    val signature: String?
)
