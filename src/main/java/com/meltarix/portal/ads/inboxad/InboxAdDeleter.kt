/*
 * Removes inbox ads at two levels. A single ad named by a mail is not removed: its delete tracking
 * URLs are fired and its row is kept, flagged as read and deleted. Expired "inbox" ads are removed
 * from the ad table and, by uuid, through the mail provider, and when any were removed the loader
 * is asked for new ads.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.helper.FolderHelper
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

/**
 * Deletes inbox ads in the DB.
 */
open class InboxAdDeleter(
    private val tracker: Tracker,
    private val mailProviderClient: MailProviderClient,
    private val uimInboxAdLoader: UimInboxAdLoader,
    inboxAdRoomDatabase: InboxAdRoomDatabase
) {
    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    /**
     * identifies the InboxAd to be deleted by means of a [Mail] object.
     */
    fun deleteInboxAd(mail: Mail) {
        // The mail's uid is used as the ad's uuid. If no ad matches, nothing is tracked or
        // changed.
        inboxAdDao.getInboxAdByUuidBlocking(mail.uid)?.apply {
            deleteTrackingUrls.forEach { tracker.trackCustomUrl(it) }
            isRead = true
            isDeleted = true
            inboxAdDao.updateBlocking(this)
        }
    }

    /**
     * Deletes expired InboxAds from DB (mails / inboxAds) and triggers the loading of new ones from the server.
     */
    fun deleteExpiredInboxAdsBlocking(account: Account, folderId: Long) = runBlocking{
        val now = Date().time
        // An expiresAt of 0 means no expiry. With now = 1000, ads expiring at 900 are deleted,
        // while those at 0 or 1100 are kept.
        val uuidsList = inboxAdDao.getAllInboxAdByAccountUuidBlocking(account.uuid, "inbox")
                .filter { it.expiresAt != 0L }
                .filter { it.expiresAt <= now }
                .map {
                    // Each matching ad is deleted from the ad table as it is mapped to its uuid.
                    inboxAdDao.delete(it)
                    it.uuid
                }

        Timber.d("count of deleted mails %s", uuidsList.size)
        // The call is made even when the list is empty.
        mailProviderClient.deleteMailsByUuid(uuidsList.toTypedArray())

        if (uuidsList.isNotEmpty()) {
            // New ads are requested only when something was deleted, for the service type of the
            // given folder.
            uimInboxAdLoader.retrieveInboxAdsForFolderType(account, FolderHelper.getFolderServiceType(folderId))
        }
    }
}
