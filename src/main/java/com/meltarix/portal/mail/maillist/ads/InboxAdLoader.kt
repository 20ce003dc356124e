package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.flow.Flow

/**
 * Loads the programmatic ads of the mail list, one per ad row (uuid), and reports each finished
 * load on [subscribe].
 */
interface InboxAdLoader {
    fun preloadAds(accountId: Long)
    fun subscribe(): Flow<AdLoadFinished>
    fun isAdReady(uuid: String, adUnitId: String): Boolean
    fun isLoadingAd(uuid: String): Boolean
    fun loadAd(identifier: String, adUrl: String, tracker: InboxAdClickTracker)
    fun cleanUp()
}
