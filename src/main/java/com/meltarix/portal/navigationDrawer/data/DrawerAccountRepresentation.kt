package com.meltarix.portal.navigationDrawer.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.meltarix.portal.account.Account

/**
 * An account of the drawer's account picker with its count of new mails.
 */
data class DrawerAccountRepresentation(
    val id: Long,
    val uuid: String,
    val name: String,
    val email: String,
    val newMailCount: Int,
    val isSelected: MutableState<Boolean> = mutableStateOf(false),
) {
    val accountID: Long
        get() = id

    val accountUuid: String
        get() = uuid

    val unreadCount: Int
        get() = newMailCount

    val isDrawerOpen: MutableState<Boolean> = mutableStateOf(false)
}

/**
 * An account to list in the drawer, with the unread count of its inbox.
 */
data class DrawerAccount(val account: Account, val newMailCount: Int)

fun DrawerAccount.toDrawerAccountRepresentation(selectedAccountId: Long) =
    DrawerAccountRepresentation(
        id = account.id,
        uuid = account.uuid,
        name = account.name.orEmpty(),
        email = account.email.orEmpty(),
        newMailCount = newMailCount,
        isSelected = mutableStateOf(account.id == selectedAccountId),
    )
