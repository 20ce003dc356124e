/*
 * Exposes stored accounts as Account2 wrappers and links them to Android accounts. Each method
 * reads PreferencesInterface again and wraps the result, and lookups by AccountId use only its
 * uuid. getDefaultAccount and getAccountByAndroidAccount return null when nothing matches.
 * getAndroidAccount, setDataToAndroidAccount and getAccount throw IllegalStateException when the
 * uuid is unknown.
 */
package com.meltarix.portal.android.mail.account.manager

import android.accounts.Account
import android.content.Context
import android.accounts.AccountManager as AndroidAccountManager

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

class AccountManager(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface,
) {
    fun getAccounts(): List<Account2> = preferencesInterface.accounts.map { Account2(it) }

    fun getLastUsedAccount(): Account2? {
        // -333 serves as a sentinel. If it comes back, the method returns null. Any other id must
        // resolve to an account, or IllegalStateException is thrown.
        val lastUsedAccountId = preferencesInterface.getLastUsedAccountId(-333)
        return if (lastUsedAccountId != -333L) {
            val account =
                preferencesInterface.getAccount(lastUsedAccountId) ?: throw IllegalStateException(
                    "Last used account isn't found",
                )
            Account2(account)
        } else {
            null
        }
    }

    fun getDefaultAccount(): Account2? {
        val defaultAccount = preferencesInterface.defaultAccountInterfaceModel

        return defaultAccount?.let { Account2(it) }
    }

    fun getAndroidAccount(accountId: AccountId): Account {
        val account =
            preferencesInterface.getAccount(accountId.uuid)?.getAndroidAccount(appContext) ?: throw IllegalStateException(
                "Account id is unknown",
            )

        return account
    }

    /**
     * Stores the key and value as user data on the Android account resolved from the uuid, and
     * throws before writing anything if the uuid is unknown.
     */
    fun setDataToAndroidAccount(accountId: AccountId, key: String, value: String) {
        val accountManager = AndroidAccountManager.get(appContext)
        accountManager.setUserData(getAndroidAccount(accountId), key, value)
    }

    fun getAccountByAndroidAccount(androidAccount: Account): Account2? {
        val account = preferencesInterface.getAccountByAndroidAccount(androidAccount)

        return if (account != null) Account2(account) else null
    }

    fun getAccount(accountId: AccountId): Account2 {
        val account = preferencesInterface.getAccount(accountId.uuid) ?: throw IllegalStateException(
            "Account id is invalid",
        )
        return Account2(account)
    }
}
