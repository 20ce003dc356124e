package com.meltarix.portal.consents

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences

import javax.inject.Inject

/**
 * Answers whether an account's user gave the consents a feature needs.
 */
class ConsentStatusProvider @Inject constructor(
    private val preferences: Preferences,
    private val consentStorage: ConsentStorage,
    private val tracoUserConsentStorage: TracoUserConsentStorage
) {

    /**
     * False for an unknown account and for one without TraCo: its flags were never stored.
     * No flags at all gives true.
     */
    fun areAllFlagsOptedIn(accountUuid: String, vararg flags: String): Boolean {
        val account = preferences.getAccount(accountUuid) ?: return false
        if (flags.isEmpty()) {
            return true
        }
        if (account.capabilities?.contains(Account.CAPABILITY_TRACO) != true) {
            return false
        }
        return flags.all { tracoUserConsentStorage.isOptedIn(accountUuid, it) }
    }
}
