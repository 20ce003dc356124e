/*
 * Downloads inbox ads for an account with the given query parameters. On failure it logs the error
 * and returns an empty default response instead of throwing.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.network.MailCommunicatorProvider
import dagger.Reusable
import timber.log.Timber

/**
 * Fetches InboxAds from the backend
 */
@Reusable
class SmAdiCommunicator(
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    fun downloadInboxAds(accountId: String?, queryParams: Map<String, String>): SmadiResponse {
        return try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountId).getInboxAds(queryParams)
            // An unsuccessful status or a null body also gives the empty default response.
            if (!response.isSuccessful || response.body() == null) SmadiResponse() else response.body()!!
        } catch (e: Exception) {
            Timber.e(e, "InboxAds could not be retrieved at the moment")
            SmadiResponse()
        }
    }
}
