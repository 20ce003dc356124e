package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.network.MailCommunicatorProvider

import timber.log.Timber

/**
 * Asks the TraCo service for an account's consents, stores them with the account and brings the
 * app-wide consent stores in line.
 */
class TracoConsentUpdater(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val consentStorage: ConsentStorage,
    private val preferences: Preferences,
    private val tracoUserConsentStorage: TracoUserConsentStorage
) {

    /**
     * @return false when the account is unknown or the service could not be reached
     */
    fun updateConsents(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId) ?: return false
        return try {
            val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).getTracoConsents()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                tracoUserConsentStorage.storeConsents(account.uuid, body.consents)
                account.tcString = body.tcString?.takeIf { it.isNotEmpty() }
                account.save(preferences)
            }
            if (response.isSuccessful && accountId == preferences.getLastUsedAccountId(-333L)) {
                consentStorage.updateActiveAccountConsentStorage(accountId)
            }
            response.isSuccessful
        } catch (e: Exception) {
            Timber.w(e, "TraCo consent request failed")
            false
        }
    }
}
