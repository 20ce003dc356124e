package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Marks the ad row [uuid] read, in the ad table and in the mail list, once its ad was opened.
 */
class TrackInboxAdRead(
    private val moduleAdapter: MailListModuleAdapter,
    private val inboxAdDao: InboxAdDao,
    private val uuid: String,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    suspend fun track() = withContext(backgroundDispatcher) {
        inboxAdDao.markAsRead(uuid)
        moduleAdapter.markInboxAdAsRead(uuid)
    }
}
