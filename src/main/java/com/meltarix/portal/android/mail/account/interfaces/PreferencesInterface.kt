/*
 * Declares the account and settings storage that the account module depends on. AccountManager and
 * DataStoreProvider use it to look up accounts by uuid, numeric id or Android account, and those
 * lookups return nullable results. Accounts can also be read as a StateFlow, a collection or an
 * array. The last-used and default accounts are tracked here too.
 */
package com.meltarix.portal.android.mail.account.interfaces

import android.accounts.Account
import android.content.SharedPreferences

import kotlinx.coroutines.flow.StateFlow

interface PreferencesInterface {
    /**
     * AccountManager passes -333 here and treats getting -333 back as meaning no last-used account
     * is stored.
     */
    fun getLastUsedAccountId(defaultValue: Long): Long

    fun setLastUsedAccountId(accountId: Long)

    val accountsFlow: StateFlow<List<AccountInterfaceJava>>

    val availableAccounts: Collection<@JvmWildcard AccountInterfaceJava>

    fun getAccountByName(userName: String): AccountInterfaceJava?

    fun getAccountByName(userName: String, currentAccount: AccountInterfaceJava?): AccountInterfaceJava?

    fun getAccount(accountId: Long): AccountInterfaceJava?

    fun getAccount(uuid: String): AccountInterfaceJava?

    fun getAccountByAndroidAccount(account: Account): AccountInterfaceJava?

    fun addNewAccount(newCreatedAccount: AccountInterfaceJava)

    fun newAccount(): AccountInterfaceJava

    fun addAccountForTesting(@Suppress("UnusedParameter") account: AccountInterfaceJava)

    fun deletePendingNewAccount(account: AccountInterfaceJava)

    fun deleteAccount(account: AccountInterfaceJava)

    val defaultPreferences: SharedPreferences

    val preferences: SharedPreferences

    fun getLastEnteredAccountId(): Long

    var defaultAccountInterfaceModel: AccountInterfaceJava?

    val accounts: Array<AccountInterfaceJava>

    fun removeAccountFromPreferences(accountUuid: String)
}
