package com.meltarix.portal.android.mail.contracts

/**
 * Identifies the account being removed.
 */
data class AccountCleaningData(
    val accountId: Long,
    val accountUuid: String
)
