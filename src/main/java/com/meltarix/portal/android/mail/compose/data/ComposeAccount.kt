package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.ComposeModule

/**
 * The account a mail is written from, as the compose module sees it.
 */
data class ComposeAccount(
    val accountId: Long,
    val email: String?,
    val name: String?,
    val signature: String?,
    val brand: ComposeModule.AccountBrand
)
