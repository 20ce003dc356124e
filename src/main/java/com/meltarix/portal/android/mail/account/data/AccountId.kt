/*
 * Pairs an account's uuid with its older numeric id, and construction throws
 * IllegalArgumentException if the uuid is empty.
 */
package com.meltarix.portal.android.mail.account.data

data class AccountId(
    val uuid: String,
    @Deprecated(message = "Use uuid instead")
    val databaseId: Long,
) {
    init {
        require(uuid.isNotEmpty()) { "Uuid can't be empty" }
    }
}
