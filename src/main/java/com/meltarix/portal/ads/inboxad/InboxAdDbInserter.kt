/*
 * Copies the stored inbox ads of an account from the ad Room database into the mail table, so that
 * they show up among the real mails of a folder or of a smart category. refreshInboxAds runs one
 * refresh per inbox-ad folder of the account, then one per smart category allowed to show ads.
 * Each refresh checks two gates, removes old ad rows and sorts the ads by expiry. It then reduces
 * the current mail list to mail and ad slots and lets InboxAdMailListInserter choose timestamps
 * for the ads. Those ads are written in one transaction. Smart categories have no real folder:
 * their mails are found through virtual-folder cross-references, and the new ad rows are linked
 * back to that virtual folder.
 */
package com.meltarix.portal.ads.inboxad

import android.content.OperationApplicationException
import android.os.RemoteException
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.model.MessageType
import dagger.Reusable
import timber.log.Timber

/**
 * DB Inserter for InboxAds.
 * The InboxAds are written into the mails-table.
 */
@Reusable
class InboxAdDbInserter
constructor(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val inboxAdMailListInserter: InboxAdMailListInserter,
    private val mailAppMonProxy: MailAppMonProxy,
    private val inboxAdPreferences: InboxAdPreferences,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailSyncRepository: MailSyncRepository

) {

    // Real folder ids come back as values turned into Long with toLong, and each is refreshed with
    // the default folderType "inbox".
    fun refreshInboxAds(account: Account) {
        folderRepository.getInboxAdFolderIdsForAccount(account.uuid)
            .forEach { folder -> refreshInboxAdsInMailDB(account, folder.toLong()) }

        // Smart categories get the sentinel Long.MAX_VALUE as folder id and the category name as
        // folderType. For any category other than "inbox", isSmartCategory therefore sees both
        // values and takes the virtual-folder paths.
        smartCategoriesForInboxAdProvider.getSmartCategoriesAllowedToDisplayAds()
                .forEach {category ->
                    refreshInboxAdsInMailDB(account, Long.MAX_VALUE, category)
                }
    }

    // folderType picks both which stored ads the DAO returns and, together with folderId, whether
    // the folder is treated as a smart category.
    private fun refreshInboxAdsInMailDB(
        account: Account, folderId: Long, folderType: String = "inbox"
    ){
        Timber.d("Refresh InboxAds for folder id %s of account %s", folderId, account.uuid)
        // When the account's ads are hidden, an app-monitoring event is sent and the method
        // returns before any row is removed or inserted.
        if (mailRepository.areInboxAdsHidden(account.uuid)) {
            mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_HIDDEN_WHILE_COPYING)
            return
        }
        // This is a per-account preference gate; when it refuses, the folder is left untouched.
        if (!inboxAdPreferences.isInsertInboxAdToMailDbAllowed(account.uuid)) {
            Timber.w("refreshInboxAdsInMailDB not allowed!")
            return
        }

        // The list is made mutable because it is sorted in place further down.
        val inboxAd = inboxAdRoomDatabase.inboxAdDao().getAllInboxAdByAccountUuidBlocking(account.uuid, folderType).toMutableList()

        Timber.d( "Refresh InboxAd amount %s", inboxAd.size)

        // For a smart category the existing ads are the category's mails whose type is not plain
        // EMAIL. For a real folder the repository looks up the ad rows by account id and folder
        // id.
        val mails = if (isSmartCategory(folderId, folderType)) {
                        getAllMailsForSmartCategory(account, folderType)
                            .filterNot { it.mailType == MessageType.EMAIL.text }
                    } else {
                        mailRepository.getInboxAdsByFolder(account.id, folderId)
                    }

        // This runs before the emptiness check, so it also runs when no ads are stored. It also
        // lies outside the try block, so its exceptions are not caught here.
        mailRepository.removeOldInboxAdsForFolder(inboxAd, folderId, mails)

        try {
            if (inboxAd.isNotEmpty()) {
                // Ascending by expiresAt: ads expiring at 300, 100 and 200 are handed to the
                // inserter in the order 100, 200, 300.
                inboxAd.sortWith { first, second -> first.expiresAt.compareTo(second.expiresAt) }

                // The mail list is read after the removal above, so the slots are built from what
                // is left. It holds both real mails and remaining ad rows.
                val allMails = if (isSmartCategory(folderId, folderType)) {
                    getAllMailsForSmartCategory(account, folderType)
                } else {
                    mailRepository.getMailsByFolderIdAndAccountUid(folderId, account.uuid)
                }

                // Each row keeps only its internalDate. EMAIL becomes a MailItem and every other
                // type becomes an InboxAdItem, so ads that are already in the list count as ad
                // slots.
                val allMailItems = allMails.map { mail ->
                    when (MessageType.fromString(mail.mailType)) {
                        MessageType.EMAIL -> MailItem(mail.internalDate)
                        else -> InboxAdItem(mail.internalDate)
                    }
                }.toMutableList()

                // The inserter returns the InboxAdItems to store, each with the timestamp it was
                // given and its ad response.
                insertAdsToMailTable(inboxAdMailListInserter.createListOfInboxAdsAndTimestamp(allMailItems, inboxAd), folderId,
                        account, folderType)
            }
        } catch (exception: OperationApplicationException) {
            Timber.e(exception, "InboxAd", "failed to add InboxAd ")
        } catch (exception: RemoteException) {
            Timber.e(exception, "InboxAd", "failed to add InboxAd ")
        }
    }

    // Every item must carry an inboxAdResponse, because the `!!` below throws on a null one.
    private fun insertAdsToMailTable(allInboxAdItemsToInsert: List<InboxAdItem>, folderId: Long, account: Account,
                                     folderType: String) {
        mailRepository.runInTransaction {
            // folder type 6 gets an "unknown_" uid prefix
            val uidPrefix = if (folderRepository.getMailFolder(folderId)?.type == 6) "unknown_" else ""
            // The values returned by insertList are used below as mail ids for the virtual-folder
            // cross-references.
            val inserted = mailRepository.insertList(allInboxAdItemsToInsert.map {
                val inboxAdData = it.inboxAdResponse!!
                // Ad rows are stored as already synced, downloaded and visible. Both date and
                // internalDate take the chosen slot timestamp, isUnread is the inverse of the ad's
                // isRead, and mailType is the ad type's text, so later refreshes see these rows as
                // non-EMAIL.
                MailEntity(
                        id = 0L,
                        remoteMailUid = "$uidPrefix${inboxAdData.uuid}",
                        folderId = folderId,
                        accountUid = account.uuid,
                        accountId = account.id,
                        subject = inboxAdData.subject,
                        sender = inboxAdData.sender,
                        from = inboxAdData.sender,
                        replyTo = null,
                        to = null,
                        cc = null,
                        bcc = null,
                        date = it.internalDate,
                        internalDate = it.internalDate,
                        priority = null,
                        dispositionNotificationExpected = false,
                        bodyUri = null,
                        preview = inboxAdData.preview,
                        textBody = null,
                        hasAttachments = false,
                        hasNonInlineAttachments = false,
                        isUnread = !inboxAdData.isRead,
                        isForwarded = false,
                        isAnswered = false,
                        isStarred = false,
                        syncStatus = MailSyncState.SYNCED.ordinal,
                        isSynced = true,
                        isVisible = true,
                        isHidden = 0,
                        sealUri = null,
                        trustedLogo = null,
                        isTrusted = false,
                        trustedLogoId = null,
                        trustedCheckId = null,
                        shouldShowPictures = false,
                        bodyDownloaded = 1,
                        previewDownloaded = 1,
                        mailBodyUri = null,
                        pgpType = null,
                        hasImages = false,
                        hasHtmlDisplayPart = false,
                        hasDisplayParts = false,
                        mailType = inboxAdData.type.text,
                        isOneClickNewsletterUnsubscription = false,
                        newsletterUnsubscribeUri = null
                )
            })

            // If no virtual folder id is found, the rows stay inserted but are not linked to any
            // category.
            if (isSmartCategory(folderId, folderType)) {
                virtualFolderRepository.getVirtualFolderIdBlocking(account.id, folderType)?.let { virtualFolderId ->
                    mailSyncRepository.insertOrUpdateXRefs(inserted.map { MailVirtualFolderXRefEntity(it, virtualFolderId) })
                }
            }
        }
    }

    // Both conditions are needed: the sentinel id combined with "inbox" counts as a normal folder.
    private fun isSmartCategory(folderId: Long, folderType: String): Boolean {
        return folderId == DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES && folderType != "inbox"
    }

    // Mail ids are taken from the virtual folder's cross-references and then loaded for the
    // account's uuid.
    private fun getAllMailsForSmartCategory(account: Account, folderType: String): List<MailEntity> {
        val virtualFolderId = virtualFolderRepository.getVirtualFolderIdBlocking(account.id, folderType)
        return mailSyncRepository.getMailsIdForVirtualFolderId(virtualFolderId).let { mailsIds ->
            mailRepository.getMailsByIds(account.uuid, mailsIds)
        }
    }

    companion object {
        /**
         * This is the sentinel folder id under which smart-category ads are stored, since those
         * categories have no real folder id.
         */
        const val DEFAULT_FOLDER_ID_FOR_SMART_CATEGORIES = Long.MAX_VALUE
    }
}
