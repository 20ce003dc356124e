/*
 * Stores mail headers from a REST sync in the local database for one folder. Each public method
 * writes the mail rows first and then rebuilds virtual folder links for the same headers. It then
 * stores attachments. Both later steps find the rows again by remote uid, so they only work once
 * the rows exist. Rows already stored keep their id, their downloaded preview and body data, and
 * the local state of their attachments. A failed write is logged and not rethrown, and the later
 * steps still run. updateFolder ends by refreshing inbox ads through the lazily resolved module
 * adapter.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.MailSyncState
import dagger.Lazy
import dagger.Reusable
import timber.log.Timber

/**
 * Keeps no mutable state. Every method works through MailSyncRepository or the content resolver,
 * so calls do not depend on each other.
 */
@Reusable
class RestMessageHeaderPersister(
    private val restMessageHeaderResponseConverter: RestMessageHeaderResponseConverter,
    private val context: Context,
    private val trinityAttachmentConverter: TrinityAttachmentConverter,
    private val mailSyncRepository: MailSyncRepository,
    private val mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>
) {

    /**
     * Insert-or-replace in one repository call. A header whose mailURI already has a row reuses
     * that row's id and its previewDownloaded, textBody, preview, bodyUri and bodyDownloaded
     * values, so a resync does not drop fetched content. A new header gets a null id and
     * previewDownloaded 0.
     */
    fun insertMailsToFolder(
        accountId: Long,
        accountUuid: String,
        folderId: Long,
        messagesToInsert: List<RestMessageHeaderResponse>
    ) {
        val remoteIds = messagesToInsert.map { it.mailURI }

        // One query for all uids. If two stored rows share a remote uid, associateBy keeps the
        // last one.
        val mailByRemoteId = mailSyncRepository.getMailsByRemoteUids(accountUuid, remoteIds).associateBy { it.remoteMailUid }
        val mailsToInsert = arrayListOf<MailEntity>()
        // Keys are positions in messagesToInsert. Each header adds exactly one entity, so key i
        // belongs to entry i of mailsToInsert.
        val trustedDialogImagesPerMail: MutableMap<Int, ArrayList<String>> = mutableMapOf()
        messagesToInsert.forEachIndexed { index, messageHeaderResponse ->
            trustedDialogImagesPerMail[index] = extractTrustedDialogImages(messageHeaderResponse)
            val mail = mailByRemoteId[messageHeaderResponse.mailURI]
            mailsToInsert.add(
                restMessageHeaderResponseConverter.convertToMailEntity(
                    id = mail?.id,
                    context = context,
                    message = messageHeaderResponse,
                    accountId = accountId,
                    accountUuid = accountUuid,
                    folderId = folderId,
                    isSynced = true,
                    isVisible = true,
                    shouldResetHidden = true,
                    previewDownloaded = mail?.previewDownloaded ?: 0,
                    textBody = mail?.textBody,
                    preview = mail?.preview,
                    bodyUri = mail?.bodyUri,
                    bodyDownloaded = mail?.bodyDownloaded
                )
            )
        }
        try {
            // Any exception here is only logged. The xref and attachment steps below then act only
            // on rows that can be found.
            mailSyncRepository.insertOrReplaceMailsList(mailsToInsert, trustedDialogImagesPerMail)
        } catch (e: Exception) {
            Timber.e(e, "failed to update the folder %s", folderId)
        }

        // Must run after the insert, because the links need the ids of the stored rows.
        createVirtualFolderXRefs(accountUuid, messagesToInsert)

        // insertAttachments looks up each mail id by folder and remote uid, so it depends on the
        // rows written above.
        messagesToInsert.filter { message ->
            message.hasAttachments()
        }.forEach { message ->
            insertAttachments(message, folderId)
        }
    }

    /**
     * Search results unknown to the account are bulk-inserted through the content provider. Known
     * ones are updated in place. New rows are passed shouldResetHidden false and previewDownloaded
     * 2.
     */
    fun insertMailsFromSearchIntoFolder(
        accountId: Long,
        accountUuid: String,
        folderId: Long,
        messagesToAdd: List<RestMessageHeaderResponse>,
        syncPointMillis: Long
    ) {
        // The uid set covers the whole account, not just this folder. A search hit already stored
        // in another folder takes the update branch, which moves it to folderId.
        val existingUids = mailSyncRepository.getMailUidsForAccount(accountUuid).toSet()
        val mailsToInsertContentValues = mutableListOf<ContentValues>()
        messagesToAdd.forEach { messageHeaderResponse ->
            if (!existingUids.contains(messageHeaderResponse.mailURI)) {
                // A message at or after the sync point (e.g. 1000 >= 1000) lies in the synced range
                // of the folder, so it is stored as synced and visible there; older ones only serve
                // the search.
                val isInSyncedRange = messageHeaderResponse.attribute.internalDate.toLong() >= syncPointMillis
                mailsToInsertContentValues.add(
                    restMessageHeaderResponseConverter.fillMailHeadersContentValues(
                        context = context,
                        message = messageHeaderResponse,
                        accountId = accountId,
                        accountUuid = accountUuid,
                        folderId = folderId,
                        isSynced = isInSyncedRange,
                        isVisible = isInSyncedRange,
                        shouldResetHidden = false,
                        previewDownloaded = 2
                    ).apply {
                        // Search results are never stored hidden
                        put("isHidden", 0)
                    }
                )
            } else {
                // Mails that are already stored are updated in place
                val mail = mailSyncRepository.getMailByRemoteUuid(accountUuid, messageHeaderResponse.mailURI)
                // The uid set was read before the loop. If no row comes back for a uid, the header
                // is skipped without an update.
                if (mail != null) {
                    updateExistingMailEntityWithMessageHeaderResponse(
                        folderId = folderId,
                        messageHeaderResponse = messageHeaderResponse,
                        mailEntity = mail
                    )
                }
            }
        }

        // A single bulkInsert for all new rows. The returned count is only logged, so a shortfall
        // does not stop the steps below.
        val numberOfInsertedRows = context.contentResolver.bulkInsert(
                RoomMailProvider.getMailUriWithNoUpdate(RoomMailProvider.getAuthority(context)),
                mailsToInsertContentValues.toTypedArray())

        Timber.d("Inserted $numberOfInsertedRows search results into the DB, while we tried to insert ${mailsToInsertContentValues.size}")
        // Links are rebuilt for every header here, both the newly inserted and the updated ones.
        createVirtualFolderXRefs(accountUuid, messagesToAdd)

        messagesToAdd.filter { message ->
            message.hasAttachments()
        }.forEach { message ->
            insertAttachments(message, folderId)
        }
    }

    /**
     * Deletes, updates and inserts run in that order inside one try. An exception skips the rest
     * of that block, but the links, attachments and ad refresh below still run. Updated mails get
     * their attachments written directly by mail id. Added mails get theirs after the links are
     * rebuilt.
     */
    fun updateFolder(
        accountId: Long,
        accountUuid: String,
        folderId: Long,
        messagesToDelete: Iterable<Long>,
        messagesToUpdate: Iterable<RestMessageHeaderResponse>,
        messagesToAdd: Iterable<RestMessageHeaderResponse>
    ) {
        val context = context

        try {
            // delete
            mailSyncRepository.deleteMailsByIds(messagesToDelete.toList().filterNotNull())
            // update
            messagesToUpdate.forEach { message ->
                val mail = mailSyncRepository.getMailByRemoteUuid(accountUuid, message.mailURI)
                if (mail != null) {
                    updateExistingMailEntityWithMessageHeaderResponse(
                        folderId = folderId,
                        messageHeaderResponse = message,
                        mailEntity = mail
                    )
                    // The mail id is already known here, so the folder lookup in insertAttachments
                    // is not needed. This call is not guarded by hasAttachments.
                    insertAttachmentsToDatabase(message, mail.id)
                }
            }

            // insert
            val mailsToInsert = arrayListOf<MailEntity>()
            val trustedDialogImagesPerMail: MutableMap<Int, ArrayList<String>> = mutableMapOf()
            // The counter keeps each map key equal to the position of its entity in mailsToInsert.
            var indexCounter = 0
            messagesToAdd.forEach { messageHeaderResponse ->
                trustedDialogImagesPerMail[indexCounter] = extractTrustedDialogImages(messageHeaderResponse)
                // Unlike insertMailsToFolder, there is no lookup of existing rows. Each added
                // header is converted with no id and previewDownloaded 0.
                mailsToInsert.add(
                    restMessageHeaderResponseConverter.convertToMailEntity(
                        context = context,
                        message = messageHeaderResponse,
                        accountId = accountId,
                        accountUuid = accountUuid,
                        folderId = folderId,
                        isSynced = true,
                        isVisible = true,
                        shouldResetHidden = true,
                        previewDownloaded = 0
                    )
                )
                indexCounter++
            }
            mailSyncRepository.insertOrReplaceMailsList(mailsToInsert, trustedDialogImagesPerMail)
        } catch (e: Exception) {
            Timber.e(e, "failed to update the folder %s", folderId)
        }

        // Links are refreshed for both added and updated headers. plus yields a List, which is the
        // type createVirtualFolderXRefs takes.
        createVirtualFolderXRefs(accountUuid, messagesToAdd.plus(messagesToUpdate))

        // Only added messages are collected here. Updated ones had their attachments written
        // inside the try.
        val folderToAddWithAttachments = arrayListOf<RestMessageHeaderResponse>()
        for (messageToAdd in messagesToAdd) {
            if (messageToAdd.hasAttachments()) {
                folderToAddWithAttachments.add(messageToAdd)
            }
        }

        for (messageHeader in folderToAddWithAttachments) {
            insertAttachments(messageHeader, folderId)
        }

        // Runs last, after all writes. Lazy.get resolves the adapter on first use.
        mailSyncModuleAdapter.get().updateInboxAds(accountUuid, folderId)
    }

    /**
     * Collects the promotion image URLs from the message's properties.
     */
    private fun extractTrustedDialogImages(message: RestMessageHeaderResponse): ArrayList<String> {
        // Missing properties give an empty list. Each call returns a new ArrayList.
        return message.attribute.properties?.let { properties ->
            ArrayList(properties.promotionImages.map { it.image })
        } ?: ArrayList()
    }

    /**
     * Rebuilds mail-to-virtual-folder links for the given headers. For example, a header listing
     * identifiers "a" and "b" where only "a" matches a stored folder's remoteUid yields one link,
     * and "b" is dropped. Headers with no stored row produce no links.
     */
    private fun createVirtualFolderXRefs(accountUuid: String, messages: List<RestMessageHeaderResponse>) {
        val remoteUids = messages.map { it.mailURI }
        val allFolders = mailSyncRepository.getVirtualFolders(accountUuid)
        val allInsertedMails = mailSyncRepository.getMailsByRemoteUids(accountUuid, remoteUids)

        val messageByRemoteUid = messages.associateBy { it.mailURI }
        val mailToXRefs = allInsertedMails.map { mail ->
            val messageHeaderResponse = messageByRemoteUid[mail.remoteMailUid]
            if (messageHeaderResponse != null) {
                messageHeaderResponse.attribute.virtualFolderIdentifiers.map {
                    // A linear search over all of the account's folders, repeated for each
                    // identifier.
                    val folder = allFolders.find { folder -> folder.remoteUid == it }
                    if (folder != null) {
                        MailVirtualFolderXRefEntity(mailId = mail.id, virtualFolderId = folder.id)
                    } else {
                        null
                    }
                }
            } else {
                emptyList()
            }
        }.flatten()
            .filterNotNull()

        // Delete old xrefs for mails being updated
        val mailIds = allInsertedMails.map { it.id }
        // Every found mail loses all its old links before the new ones go in. A mail whose header
        // now lists no known folder ends up with none. Mails not found in the database are left
        // untouched.
        mailSyncRepository.deleteXRefsByMailIds(mailIds.toSet())

        mailSyncRepository.insertOrUpdateXRefs(mailToXRefs)
    }

    /**
     * Moves the mail to folderId and marks it SYNCED. Unread is set to the inverse of isSeen. The
     * disposition flag is true only when both disposition URIs are present. Stored content such as
     * preview, textBody, bodyDownloaded and previewDownloaded is kept.
     */
    private fun updateExistingMailEntityWithMessageHeaderResponse(
        folderId: Long,
        messageHeaderResponse: RestMessageHeaderResponse,
        mailEntity: MailEntity
    ) {
        // MailEntity is immutable: the flags, attachment state, body URI and sync state are taken
        // from the response into a new entity with the same id.
        val newFolderId = folderId
        // The constructor is positional, so this argument list must follow MailEntity's parameter
        // order exactly. virtualFolderTypes is not among the arguments, so it is copied afterwards
        // in also.
        val updatedMail = with(mailEntity) {
            MailEntity(
                id, remoteMailUid, newFolderId, accountUid, accountId, subject, sender, from, replyTo, to, cc, bcc,
                date, internalDate, priority,
                messageHeaderResponse.dispositionNotificationSubmissionUri != null &&
                    messageHeaderResponse.denyDispositionNotificationSubmissionUri != null,
                bodyUri, preview, textBody,
                messageHeaderResponse.hasAttachments(),
                messageHeaderResponse.hasNonInlineAttachments(),
                !messageHeaderResponse.isSeen(),
                messageHeaderResponse.isForwarded(),
                messageHeaderResponse.isReplied(),
                messageHeaderResponse.isFlagged(),
                MailSyncState.SYNCED.ordinal,
                true,
                true,
                isHidden, sealUri, trustedLogo, isTrusted, trustedLogoId, trustedCheckId, shouldShowPictures,
                bodyDownloaded, previewDownloaded,
                messageHeaderResponse.mailBodyURI,
                pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType,
                isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, folderPath, folderType
            ).also { it.virtualFolderTypes = virtualFolderTypes }
        }
        mailSyncRepository.updateNonSuspend(updatedMail)
    }

    /**
     * Headers with an empty mailURI are skipped. Exceptions are logged here, so one failing
     * message does not stop the caller's loop over the rest.
     */
    private fun insertAttachments(messageHeaderResponse: RestMessageHeaderResponse, folderId: Long) {
        try {
            val remoteIdentifier = messageHeaderResponse.mailURI

            if (TextUtils.isEmpty(remoteIdentifier)) {
                return
            }

            if (messageHeaderResponse.hasAttachments()) {
                // The lookup is scoped to the folder. A mail id of 0 or less means no matching
                // row, and nothing is stored.
                val mailId = mailSyncRepository.getMailId(folderId, remoteIdentifier)
                if (mailId > 0) {
                    insertAttachmentsToDatabase(messageHeaderResponse, mailId)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "insertAttachments failed")
        }
    }

    private fun insertAttachmentsToDatabase(messageHeaderResponse: RestMessageHeaderResponse, mailId: Long) {
        // An attachment synced again keeps its row's id and what the device did with it (download, file, upload):
        // the insert replaces the row.
        val storedByUri = mailSyncRepository.getAttachments(mailId).associateBy { it.uri }
        // Matching is by attachment uri. Attachments without a stored match keep what the
        // converter produced.
        val attachmentEntityList = trinityAttachmentConverter.convertToAttachmentEntity(
            messageHeaderResponse.attachments.attachment,
            mailId
        ).map { attachment ->
            storedByUri[attachment.uri]?.let {
                attachment.copy(id = it.id, status = it.status, localPathUri = it.localPathUri, temporaryUri = it.temporaryUri,
                    androidStoreData = it.androidStoreData)
            } ?: attachment
        }
        // Runs synchronously on the calling thread.
        mailSyncRepository.insertAttachmentListBlocking(attachmentEntityList)
    }
}
