/*
 * Wraps the Room MailDatabase for mail sync: mails, attachments, trusted dialog images, virtual
 * folders and mail-to-virtual-folder cross references. The database is held through a dagger Lazy,
 * and each DAO property calls get() on every access, so the database isn't obtained until a method
 * first touches a DAO. Most methods are plain non-suspend delegations. The added logic is chunking
 * large id lists, linking image URLs to newly inserted mail rows by list position, and a -444
 * fallback when a mail is missing.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity
import com.meltarix.portal.model.MessageType
import dagger.Lazy

class MailSyncRepository(private val database: Lazy<MailDatabase>) {

    private val mailDao get() = database.get().mailDao()
    private val attachmentDao get() = database.get().attachmentDao()
    private val mailVirtualFolderXRefDao get() = database.get().mailVirtualFolderXRefDao()
    private val virtualFolderDao get() = database.get().virtualFolderDao()
    private val trustedDialogImageDao get() = database.get().trustedDialogImageDao()

    /**
     * Deletes in chunks of at most 950 ids, one DAO call per chunk, which keeps each query below
     * SQLite's default limit of 999 bound variables. For example, 2000 ids give calls of 950, 950
     * and 100. An empty collection makes no call.
     */
    @JvmName(name = "deleteMailsByIds")
    fun deleteMailsByIds(mailIds: Collection<Long>) {
        mailIds.chunked(950) { chunk -> mailDao.deleteByIds(chunk) }
    }

    fun getMailByRemoteUuid(accountUuid: String, messageMailURI: String) =
        mailDao.getMailByRemoteId(accountUuid, messageMailURI)

    fun getMailsByRemoteUids(accountUuid: String, remoteMailUids: List<String>): List<MailEntity> =
        mailDao.getMailsByRemoteUids(accountUuid, remoteMailUids)

    fun insertOrReplaceMailsList(
        mailEntities: List<MailEntity>,
        trustedDialogImages: Map<Int, List<String>>? = null,
    ) {
        // Row ids come back in the same order as mailEntities, and insertTrustedDialogImages
        // relies on that order.
        val mailIds = mailDao.insertOrReplaceList(mailEntities)
        insertTrustedDialogImages(mailIds, trustedDialogImages)
    }

    private fun insertTrustedDialogImages(
        mailIds: List<Long>,
        trustedDialogImages: Map<Int, List<String>>?,
    ) {
        // Map keys are positions in the inserted list, not mail ids: key 2 attaches its URLs to
        // the id returned for the third entity. A null map or an absent key inserts nothing, and
        // each present key makes its own DAO call.
        mailIds.forEachIndexed { i, id ->
            if (trustedDialogImages != null) {
                if (trustedDialogImages.containsKey(i)) {
                    val images = trustedDialogImages[i]!!.map { webUrl ->
                        TrustedDialogImageEntity(mailId = id, trustedDialogImageUrl = webUrl)
                    }

                    trustedDialogImageDao.insertTrustedDialogImageBlocking(images)
                }
            }
        }
    }

    fun updateNonSuspend(mailEntity: MailEntity) {
        mailDao.updateNonSuspend(mailEntity)
    }

    fun getMailUidsForAccount(accountUuid: String): List<String> {
        return mailDao.getAllRemoteMailUuids(accountUuid, MessageType.EMAIL.text)
    }

    fun getVirtualFolders(accountUuid: String) = virtualFolderDao.getVirtualFolders(accountUuid)

    fun insertOrUpdateXRefs(xrefs: List<MailVirtualFolderXRefEntity>) {
        mailVirtualFolderXRefDao.insertOrUpdateList(xrefs)
    }

    fun deleteXRefsByMailIds(mailIds: Set<Long>) {
        mailVirtualFolderXRefDao.deleteByMailIds(mailIds)
    }

    /**
     * Uses the DAO's default isHidden filter. The method below passes both 0 and 1, so hidden
     * mails count too.
     */
    fun getSyncPointDateMillis(virtualFolderId: Long): Long? = mailVirtualFolderXRefDao
        .getSyncPointDateMillis(virtualFolderId)

    fun getSyncPointDateMillisIncludingHiddenMails(virtualFolderId: Long): Long? =
        mailVirtualFolderXRefDao.getSyncPointDateMillis(
            virtualFolderId,
            isHidden = setOf(0, 1),
        )

    fun insertAttachmentListBlocking(attachmentEntities: List<AttachmentEntity>) {
        attachmentDao.insertAttachmentListBlocking(attachmentEntities)
    }

    fun getAttachments(mailId: Long): List<AttachmentEntity> = attachmentDao.getAttachments(mailId)

    /**
     * Returns -444 instead of null when no mail with that uid exists in the folder.
     */
    fun getMailId(folderId: Long, mailUid: String): Long = mailDao
        .getMail(folderId, mailUid)
        ?.id
        ?: -444

    fun getExistingRemoteMailUids(folderId: Long, messageUids: List<String>): List<String> {
        val existingRemoteUids = mutableListOf<String>()
        // Uses the same 950-element chunking as deleteMailsByIds. The results of all chunks are
        // appended in chunk order into one list.
        val messageUidsAndIds = messageUids.chunked(size = 950)
        messageUidsAndIds.onEach { list: List<String> ->
            existingRemoteUids.addAll(mailDao.getSpecificDistinctRemoteMailUids(folderId, list))
        }
        return existingRemoteUids
    }

    fun getSyncedMailIds(uuid: String, id: Long): List<MailIdEntity> = mailDao.getSyncedMailIds(uuid, id)

    fun getExistingRemoteMailUidsInVirtualFolder(
        virtualFolderId: Long,
        messageUids: List<String>,
    ): List<String> = mailVirtualFolderXRefDao.getExistingMailIdsFor(virtualFolderId, messageUids)

    fun getSyncedMailIdsInVirtualFolder(virtualFolderId: Long): List<MailIdEntity> =
        mailVirtualFolderXRefDao.getSyncedMailIds(virtualFolderId)

    fun getMailsIdForVirtualFolderId(virtualFolderId: Long?): List<Long> =
        mailVirtualFolderXRefDao.getMailsIdForVirtualFolder(virtualFolderId)
}
