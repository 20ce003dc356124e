package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.ui.graphics.Color

/**
 * One account in the picker; [quantity] is its unread count, shown as a badge when above zero.
 */
data class AccountItem(
    val fullName: String,
    val email: String,
    val accountUuid: String,
    val quantity: Int = 0
)

/** The dot on the avatar that tells an app update is available, in [dotColor]. */
data class UpdateIndicator(
    val isUpdateAvailable: Boolean = false,
    val dotColor: Color? = null
)

internal fun previewAccounts(): List<AccountItem> = listOf(
    AccountItem("Jane Sample", "jane.sample@mail.example", "1xdxdy", 31),
    AccountItem("", "john.example@mail.example", "2xdxdy", 0)
)
