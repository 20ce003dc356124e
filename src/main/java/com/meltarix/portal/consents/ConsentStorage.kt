package com.meltarix.portal.consents

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.ReachTracker

import javax.inject.Inject

/**
 * Keeps the app-wide consent stores in line with the account in use: the ad SDK reads one
 * consent string, not one per account.
 */
class ConsentStorage @Inject constructor(
    private val preferences: Preferences,
    private val googleConsentStorage: GoogleConsentStorage,
    private val reachTracker: ReachTracker,
    private val mailApplication: MailApplication,
    private val tracoUserConsentStorage: TracoUserConsentStorage
) {

    /**
     * Stores the consent string of the given account for the ad SDK. An unknown account, or one
     * without TraCo, leaves no string, so no consent is assumed.
     */
    fun updateActiveAccountConsentStorage(accountId: Long) {
        val account = preferences.getAccount(accountId)
        val hasTraco = account?.capabilities?.contains(Account.CAPABILITY_TRACO) == true
        val personalisationAllowed = account != null && hasTraco &&
            tracoUserConsentStorage.isOptedIn(account.uuid, TracoUserConsentStorage.FLAG_PERSONALISATION)
        googleConsentStorage.storeTcString(if (personalisationAllowed) account?.tcString else null)
    }
}
