/*
 * Builds per-account stores on demand. Each getter looks up the account by the uuid inside the
 * given AccountId and wraps it in a new PersonalDataStore, LegacyTokenDataStore or DavDataStore,
 * so every call creates a new store object. When the preferences hold no account for that uuid,
 * each getter throws IllegalStateException with the shared message. Callers must therefore pass
 * only ids of accounts that are still stored.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

class DataStoreProvider(private val preferencesInterface: PreferencesInterface) {

    fun getPersonalDataStore(accountId: AccountId): PersonalDataStore {
        val account =
            preferencesInterface.getAccount(accountId.uuid) ?: throw IllegalStateException(ACCOUNT_IS_NOT_AVAILABLE)
        return PersonalDataStore(account)
    }

    fun getLegacyTokenDataStore(accountId: AccountId): LegacyTokenDataStore {
        val account =
            preferencesInterface.getAccount(accountId.uuid) ?: throw IllegalStateException(ACCOUNT_IS_NOT_AVAILABLE)
        return LegacyTokenDataStore(account)
    }

    fun getDavDataStore(accountId: AccountId): DavDataStore {
        val account =
            preferencesInterface.getAccount(accountId.uuid) ?: throw IllegalStateException(ACCOUNT_IS_NOT_AVAILABLE)
        return DavDataStore(account)
    }

    companion object {
        private const val ACCOUNT_IS_NOT_AVAILABLE = "Account isn't available"
    }
}
