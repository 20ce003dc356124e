package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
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

/**
 * A failed ad row gives its place to its fallback ad: the ad is hidden, its fallback shown and the
 * account's ad rows written anew. An ad without a fallback stays as it is.
 */
internal suspend fun showFallbackOf(uuid: String, inboxAdDao: InboxAdDao, moduleAdapter: MailListModuleAdapter) {
    val ad = inboxAdDao.getSuspendInboxAdByUuid(uuid) ?: return
    if (inboxAdDao.enableFallbackOf(ad)) {
        moduleAdapter.refreshInboxAds(ad.accountUuid)
    }
}
