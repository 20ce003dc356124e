/*
 * Room data-access object for the mail table. It reads, counts, updates and deletes mail rows,
 * addressing them by local id, by remote uid plus account, or by folder. List queries return plain
 * lists, coroutine Flows or RxJava Flowables, and the observable forms re-emit when the queried
 * tables change. Many list queries join folder so that only mails in folders whose sync_class is
 * 'SYNCHRONISIEREN' are kept, and they filter flags through lists of allowed values. Two methods
 * with bodies combine generated ones: insertOrUpdate falls back from insert to getByUid and
 * update, and deleteMailsForAccountAndGetDeletedIds reads ids before deleting them in one
 * transaction.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.MailStarredEntity
import com.meltarix.portal.android.database.room.entities.NotificationMailView
import com.meltarix.portal.model.MessageType.EMAIL
import com.meltarix.portal.model.MessageType.EMAIL_AD
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Declared abstract with open methods that have bodies, so Room generates every annotated query
 * while insertOrUpdate and deleteMailsForAccountAndGetDeletedIds combine them; insert and update
 * come from BaseDao.
 */
@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
@Dao
abstract class MailDao : BaseDao<MailEntity>() {

    /**
     * Inserts the mail; if the insert fails (-1), the existing row with the same remote uid
     * is updated instead and its id returned.
     */
    @Suppress("ReturnCount")
    open suspend fun insertOrUpdate(obj: MailEntity): Long {
        val insertedId = insert(obj)
        if (insertedId != -1L) {
            Timber.d("inserted mail, id=$insertedId")
            return insertedId
        }
        // Looks up the stored row by remote uid and account and copies its id onto obj, so update
        // addresses that row and the method returns its id rather than -1.
        obj.id = getByUid(obj.remoteMailUid, obj.accountUid).id
        update(obj)
        Timber.d("insert error mail, was updated id: ${obj.id}")
        return obj.id
    }

    /**
     * Runs the id read and the delete in one transaction, so no mail written between the two steps
     * can be deleted without its id being returned.
     */
    @Transaction
    open suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        // The ids are read first because the rows are gone after the delete; also hands back that
        // list after running the delete. Example: an account with mails 4 and 9 yields [4, 9] and
        // is left with no mails.
        return getMailIdsByAccountUuid(accountUuid).also {
            deleteMailsByAccountUuid(accountUuid)
        }
    }

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM mail WHERE id = :id")
    abstract suspend fun getById(id: Long): MailEntity?

    @Query("SELECT * FROM `mail` WHERE `id` = :id")
    abstract fun getByIdFlow(id: Long): Flow<MailEntity>

    /**
     * Emits the row and re-emits whenever the mail table changes; getByIdFlow above runs the same
     * query as a coroutine Flow.
     */
    @Query("SELECT * FROM `mail` WHERE `id` = :id")
    abstract fun getByIdFlowable(id: Long): Flowable<MailEntity>

    /**
     * The return type is non-null; insertOrUpdate uses it to find the row that a failed insert
     * collided with.
     */
    @Query("SELECT * FROM mail WHERE remote_mail_uid = :uid AND account_uid = :accountUid")
    abstract suspend fun getByUid(uid: String, accountUid: String): MailEntity

    /**
     * Only visible rows match; getMailByRemoteId below runs the same lookup without that filter.
     * The account comes first in the parameter list, not in the order of the SQL.
     */
    @Query("SELECT * FROM " +
            "mail WHERE remote_mail_uid = :remoteMailUid AND `account_uid` = :accountUid AND is_visible = 1")
    abstract fun getMail(accountUid: String, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE remote_mail_uid = :remoteMailUid AND account_uid = :accountUuid")
    abstract fun getMailByRemoteId(accountUuid: String, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE id = :mailId")
    abstract fun getMail(mailId: Long): MailEntity?

    @Query("SELECT * FROM mail WHERE `folder_id`= :folderId AND remote_mail_uid = :remoteMailUid AND is_visible = 1")
    abstract fun getMail(folderId: Long, remoteMailUid: String): MailEntity?

    @Query("SELECT * FROM mail WHERE account_uid = :accountUuid AND id in (:mailsForVirtualFolder)")
    abstract fun getMailsByIds(accountUuid: String?, mailsForVirtualFolder: List<Long>): List<MailEntity>

    /**
     * There is no ORDER BY, so the order of the uids is not tied to the order of ids; an empty
     * list returns no uids.
     */
    @Query("SELECT remote_mail_uid FROM mail WHERE id in (:ids)")
    abstract fun getMailUidsByIds(ids: List<Long>): List<String>

    /**
     * Includes hidden and invisible mails; the overload below narrows the result to one type.
     */
    @Query("SELECT remote_mail_uid FROM mail WHERE account_uid = :accountUuid")
    abstract fun getAllRemoteMailUuids(accountUuid: String): List<String>

    @Query("SELECT remote_mail_uid FROM mail WHERE account_uid = :accountUuid AND type = :mailType")
    abstract fun getAllRemoteMailUuids(accountUuid: String, mailType: String): List<String>

    @Query(
        "SELECT remote_mail_uid FROM mail WHERE folder_id = :folderId AND `account_uid` = :accountId"
    )
    abstract fun getMailUids(folderId: Long, accountId: Long): List<String>

    /**
     * DISTINCT collapses repeated uids, so the result is the subset of mailUris already stored in
     * that folder, each listed once.
     */
    @Query("SELECT DISTINCT remote_mail_uid FROM mail WHERE `folder_id` = :folderId AND remote_mail_uid IN (:mailUris)")
    abstract fun getSpecificDistinctRemoteMailUids(folderId: Long, mailUris: List<String>): List<String>

    /**
     * Runs caller-built SQL; observedEntities ties it to the mail table for invalidation. The
     * caller owns the returned Cursor and must close it.
     */
    @RawQuery(observedEntities = [MailEntity::class])
    abstract fun getMailCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    /**
     * Selects unread, visible, not hidden, counted mails of one account in synchronised folders,
     * mapped to NotificationMailView. The date bound is inclusive: with lastChecked = 1000, a mail
     * dated 1000 is still returned.
     */
    @Query(
        "SELECT mail.* FROM mail JOIN folder ON mail.`folder_id`= folder.id " +
                "WHERE `account_uid` = :accountId AND `is_visible` = 1 AND `is_hidden` = 0 AND `message_counted` = 1 " +
                "AND `is_unread` = 1 AND `date` >= :lastChecked AND folder.`sync_class` = 'SYNCHRONISIEREN'"
    )
    abstract fun getNewMailsInSyncedFolder(
        accountId: Long,
        lastChecked: Long
    ): List<NotificationMailView>

    /**
     * The flag is taken as an Int and written as given; an empty id array updates nothing.
     */
    @Query(
        "UPDATE mail SET is_hidden = :isHidden WHERE id IN (:mailIds)"
    )
    abstract fun updateMailsHiddenState(mailIds: Array<Long>, isHidden: Int)

    /**
     * Counts across all accounts, so a uid that is stored and unread under two accounts adds 2.
     */
    @Query(
        "SELECT Count(*) FROM `mail` WHERE `remote_mail_uid` IN (:remoteUids) AND `is_unread` = 1"
    )
    abstract fun getUnreadCount(remoteUids: List<String>): Int

    /**
     * Only mails of the given account move, even if another account holds the same uids.
     */
    @Query("UPDATE mail SET `folder_id` = :folderId WHERE remote_mail_uid IN (:remoteMailUids) AND account_uid = :accountUuid")
    abstract fun moveMails(accountUuid: String, remoteMailUids: Collection<String>, folderId: Long)

    /**
     * Returns the number of rows deleted; deleteMailsForAccountAndGetDeletedIds calls it inside
     * its transaction.
     */
    @Query("DELETE FROM mail WHERE `account_uid` = :accountUuid")
    abstract suspend fun deleteMailsByAccountUuid(accountUuid: String): Int

    @Query("SELECT id FROM mail WHERE `account_uid` = :accountUuid")
    abstract fun getMailIdsByAccountUuid(accountUuid: String): List<Long>

    /**
     * Scoped to the account and keyed by remote uid; the overload further down sets the same flag
     * by local id.
     */
    @Query("UPDATE mail SET is_starred = :isStarred WHERE remote_mail_uid IN (:remoteMailUids) AND account_uid = :accountUuid")
    abstract fun updateMailStarredState(accountUuid: String, remoteMailUids: Collection<String>, isStarred: Boolean)

    /**
     * The join drops mails whose folder row is missing or not synchronised. Results come newest
     * first.
     */
    @Query(
        "SELECT mail.* FROM mail JOIN folder ON mail.`folder_id`= folder.id WHERE mail.`folder_id` = :folderId AND" +
                " folder.`sync_class` = 'SYNCHRONISIEREN' AND `is_visible` = 1 ORDER BY `mail`.`date` DESC"
    )
    abstract fun getMails(folderId: Long): List<MailListEntity>

    /**
     * An empty collection deletes nothing.
     */
    @Query("DELETE FROM `mail` WHERE `id` IN (:mailIds)")
    abstract fun deleteByIds(mailIds: Collection<Long>)

    /**
     * Not limited to an account: every row with a listed uid is removed, whatever its account. The
     * overload below scopes the delete to one account.
     */
    @Query("DELETE FROM `mail` WHERE `remote_mail_uid` IN (:remoteMailUids)")
    abstract fun deleteByUids(remoteMailUids: Collection<String>)

    /**
     * Deletes by uid within the one account.
     */
    @Query("DELETE FROM `mail` WHERE `account_uid` = :accountUuid AND `remote_mail_uid` IN (:remoteMailUids)")
    abstract fun deleteByUids(accountUuid: String, remoteMailUids: Collection<String>)

    /**
     * Removes only mail rows; the folder row stays.
     */
    @Query("DELETE FROM `mail` WHERE `folder_id` = :folderId")
    abstract fun deleteAllMailsInFolder(folderId: Long)

    /**
     * Parameters bind by name, so their order differing from the SET clause has no effect.
     */
    @Query(
        "UPDATE mail SET preview = :preview, text_body = :textBody, preview_status = :previewStatus " +
                "WHERE id = :mailId"
    )
    abstract fun updateMailPreview(mailId: Long, textBody: String?, preview: String?, previewStatus: Int)

    @Query("UPDATE `mail` SET `is_answered` = :state WHERE `id` = :mailId")
    abstract fun updateMailAnsweredState(mailId: Long, state: Boolean)

    /**
     * Writes both flags in one statement, so a reader never sees the new synced flag with the old
     * visibility.
     */
    @Query(
        "UPDATE `mail` SET `is_synced` = :isSynced, `is_visible` = :isVisible " +
                "WHERE `id` = :mailId"
    )
    abstract fun updateMailSyncedState(mailId: Long, isSynced: Boolean, isVisible: Boolean)

    /**
     * Bulk update by local id; an empty list changes nothing.
     */
    @Query(
            "UPDATE `mail` SET `is_unread` = :isUnread WHERE `id` IN (:mailIds)"
    )
    abstract fun updateMailUnreadState(mailIds: List<Long>, isUnread: Boolean)

    @Query(
        "UPDATE `mail` SET `is_starred` = :isStarred WHERE `id` IN (:mailIds)"
    )
    abstract fun updateMailStarredState(mailIds: List<Long>, isStarred: Boolean)

    @Query("UPDATE `mail` SET `is_forwarded` = :state WHERE `id` = :mailId")
    abstract fun updateMailForwardedState(mailId: Long, state: Boolean)

    /**
     * Writes only the text body status; the HTML counterpart below also stores the local body uri
     * and has_images.
     */
    @Query("UPDATE `mail` SET `text_body_status` = :bodyDownloaded WHERE `id` = :mailId")
    abstract fun updateMailBodyState(mailId: Long, bodyDownloaded: Int)

    @Query(
        "UPDATE `mail` SET `html_body` = :localBodyUri, `html_body_status` = :bodyDownloaded, " +
                "`has_images` = :hasImages WHERE `id` = :mailId"
    )
    abstract fun updateMailHTMLBodyState(
        mailId: Long,
        localBodyUri: String,
        bodyDownloaded: Int,
        hasImages: Boolean
    )

    /**
     * BETWEEN is inclusive at both ends: oldestDate = 100 and newestDate = 200 return mails dated
     * 100 and 200. Only mails of this account with shopping_flag 'SHOPPING' in synchronised
     * folders match.
     */
    @Query(
        "SELECT mail.* FROM mail JOIN folder ON mail.`folder_id`= folder.id " +
                "WHERE `account_uid` = :accountId " +
                "AND folder.`sync_class` = 'SYNCHRONISIEREN' " +
                "AND `is_visible` = 1 " +
                "AND `date` BETWEEN :oldestDate AND :newestDate " +
                "AND `shopping_flag` = 'SHOPPING'"
    )
    abstract fun getShoppingMailsInTimeInterval(
        accountId: Long,
        oldestDate: Long,
        newestDate: Long
    ): List<MailEntity>

    @Transaction
    @Query("UPDATE mail SET has_attachments = :hasAttachments WHERE id = :mailId")
    abstract fun updateMailAttachmentFlag(mailId: Long, hasAttachments: Boolean)

    /**
     * Matches the uid in every account.
     */
    @Query(
        "UPDATE `mail` SET `is_unread` = :isUnread " +
                "WHERE `remote_mail_uid` = :inboxAdUid"
    )
    abstract fun updateInboxAdReadState(inboxAdUid: String, isUnread: Boolean)

    @Query(
        "SELECT * FROM " +
                "mail " +
                "WHERE folder_id = :folderId AND " +
                "account_uid = :accountUuid"
    )
    abstract fun getMails(folderId: Long, accountUuid: String): List<MailEntity>

    /**
     * Deletes in all accounts every row that has no preview and preview_status 3;
     * getInboxAdsByFolderId selects rows by the same status value.
     */
    @Query("DELETE FROM mail WHERE `preview` IS NULL AND `preview_status` = 3")
    abstract fun deleteAllInboxAds()

    /**
     * Each list holds the allowed values of one flag, and the defaults hold both true and false,
     * so that flag is not filtered. Example: isUnread = listOf(true) with the other defaults
     * returns only unread mails. Rows with NULL has_attachments or NULL type always pass, while
     * any non-null shopping_flag excludes the row.
     */
    @Transaction
    @Query(
        """
        SELECT mail.* FROM mail
                JOIN folder ON mail.folder_id = folder.id
        WHERE mail.account_uid = :accountId AND mail.folder_id = :folderId AND folder.sync_class = 'SYNCHRONISIEREN' AND   
            mail.is_unread in (:isUnread) AND 
            (mail.has_attachments IS NULL OR mail.has_attachments in (:hasNonInlineAttachments)) AND
            mail.shopping_flag IS NULL AND
            mail.is_starred in (:isStarred) AND mail.is_visible = 1 AND 
            (mail.type in (:mailTypes) OR mail.type is NULL)
        ORDER BY mail.date DESC
    """
    )
    abstract fun getMailsForFolder(
        accountId: Long,
        folderId: Long,
        isUnread: List<Boolean> = listOf(true, false),
        hasNonInlineAttachments: List<Boolean> = listOf(true, false),
        isStarred: List<Boolean> = listOf(true, false),
        mailTypes: List<String> = listOf(EMAIL.text, EMAIL_AD.text)
    ): List<MailListEntity>

    /**
     * Has no defaults, and an empty list makes its IN test false, so the flow then emits empty
     * lists. It re-emits when mail or folder change.
     */
    @Query(
        """
        SELECT mail.* FROM mail JOIN folder ON mail.`folder_id`= folder.id
        WHERE mail.account_uid = :accountId AND
           mail.is_unread in (:isUnread) AND
           (mail.has_attachments IS NULL OR mail.has_attachments in (:hasAttachments)) AND
           mail.shopping_flag IS NULL AND
           mail.is_starred in (:isStarred) AND folder.sync_class == 'SYNCHRONISIEREN' AND mail.is_visible = 1
           AND mail.is_favourite = 1
           ORDER BY mail.date DESC
    """
    )
    abstract fun getFavoritesFolderMailFlow(
        accountId: Long,
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * unreadStates = setOf(true) counts only unread favourites, and both values count all visible
     * favourites. There is no folder join, so the sync class is not checked.
     */
    @Query(
        """
        SELECT COUNT(*) FROM mail 
        WHERE mail.account_uid = :accountUid AND mail.is_favourite = 1 
            AND mail.is_visible = 1 AND mail.is_unread in (:unreadStates)
        """
    )
    abstract fun getFavouriteMailsCount(accountUid: String, unreadStates: Set<Boolean>): Int

    /**
     * Excludes rows with folder_id 0 and hidden mails, and requires a synchronised folder.
     */
    @Query(
        """
        SELECT mail.* FROM mail JOIN folder ON mail.`folder_id`= folder.id 
        WHERE mail.account_uid = :accountId 
            AND mail.folder_id != 0 AND folder.sync_class = 'SYNCHRONISIEREN' 
            AND mail.is_visible = 1 AND mail.is_hidden = 0 
        ORDER BY `mail`.`date` DESC
        """
    )
    abstract fun getMailsByAccountIdFlow(accountId: Long): Flow<List<MailListEntity>>

    /**
     * No visibility, hidden or sync filter applies: every mail row in the folder is emitted.
     */
    @Query(
        """
        SELECT mail.* FROM mail 
        WHERE mail.folder_id = :folderId 
        ORDER BY `mail`.`date` DESC
        """
    )
    abstract fun getMailsByFolderIdFlow(folderId: Long): Flow<List<MailListEntity>>

    /**
     * Every mail of every account, newest first.
     */
    @Query("SELECT mail.* FROM mail ORDER BY `mail`.`date` DESC")
    abstract fun getMailsFlow(): Flow<List<MailListEntity>>

    /**
     * Applies the same flag filters as getMailsForFolder without a folder join, so the folder's
     * sync class is not checked and mails with a shopping_flag are kept.
     */
    @Query(
        """
        SELECT mail.* FROM mail 
        WHERE mail.folder_id = :folderId AND mail.is_visible = 1 AND 
            mail.is_unread in (:isUnread) AND mail.is_starred in (:isStarred) 
            AND (mail.has_attachments IS NULL OR mail.has_attachments in (:hasAttachments)) 
        ORDER BY `mail`.`date` DESC
        """
    )
    abstract fun getVisibleMailsByFolderIdFlow(
        folderId: Long,
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * Spans all accounts. RewriteQueriesToDropUnusedColumns lets Room select only the columns that
     * MailListEntity maps. The defaults allow only EMAIL.text types (NULL type still passes) and
     * folder types 0 and 6, and the flag lists work as in getMailsForFolder.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        """
        SELECT mail.* FROM folder
        JOIN mail ON mail.folder_id = folder.id
        WHERE folder.sync_class = 'SYNCHRONISIEREN' AND 
            folder.folder_type in (:folderTypes) AND
            mail.is_unread in (:isUnread) AND 
            (mail.has_attachments IS NULL OR mail.has_attachments in (:hasNonInlineAttachments)) AND 
            mail.shopping_flag IS NULL AND
            mail.is_starred in (:isStarred) AND mail.is_visible = 1 
            AND (mail.type in (:mailTypes) OR mail.type is NULL)
        ORDER BY mail.date DESC
        """
    )
    abstract fun getMailsForUnifiedInbox(
        isUnread: List<Boolean>,
        hasNonInlineAttachments: List<Boolean>,
        isStarred: List<Boolean>,
        mailTypes: List<String> = listOf(EMAIL.text),
        folderTypes: List<Int> = listOf(0, 6)
    ): List<MailListEntity>

    /**
     * The Flow form over all accounts, with no mail type filter; folder_type is compared with the
     * two strings shown.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        """
        SELECT mail.* FROM folder
        JOIN mail ON mail.folder_id = folder.id 
        WHERE folder.sync_class = 'SYNCHRONISIEREN' AND 
            (folder.folder_type = 'INBOX' OR folder.folder_type = 'SHOPPING') AND
            mail.is_unread in (:isUnread) AND
            (mail.has_attachments IS NULL OR mail.has_attachments in (:hasAttachments)) AND
            mail.shopping_flag IS NULL AND
            mail.is_starred in (:isStarred) AND mail.is_visible = 1
        ORDER BY mail.date DESC
        """
    )
    abstract fun getUnifiedInboxMailFlow(
        isUnread: List<Boolean>,
        hasAttachments: List<Boolean>,
        isStarred: List<Boolean>
    ): Flow<List<MailListEntity>>

    /**
     * Re-emits the id list whenever the mail table changes.
     */
    @Query(
        """
        SELECT id FROM mail WHERE 
        account_uid = :accountUid AND
        shopping_flag = 'SHOPPING' AND
        folder_type = 0
        """
    )
    abstract fun getShoppingMailUpdates(accountUid: String): Flow<List<Long>>

    /**
     * Uses the same preview_status 3 selection as deleteAllInboxAds, restricted to one account and
     * folder.
     */
    @Query("SELECT mail.* FROM mail WHERE mail.account_uid = :accountId AND mail.folder_id = :folderId AND mail.preview_status = 3")
    abstract fun getInboxAdsByFolderId(accountId: Long, folderId: Long): List<MailEntity>

    /**
     * Returns the matching rows, and an empty list means none. A null folderId never matches,
     * because folder_id = NULL is not true in SQL.
     */
    @Query("SELECT mail.* FROM mail WHERE mail.folder_id = :folderId AND mail.preview_status = 3")
    abstract suspend fun hasInboxAdsInFolder(folderId: Long?): List<MailEntity>

    /**
     * Returns the number of rows deleted; both filter values are bound as given.
     */
    @Query(
        "DELETE FROM mail WHERE mail.account_uid = :accountId AND mail.type = :mailType AND mail.is_hidden = :hiddenValue"
    )
    abstract fun deleteAllSwipedInboxAdsForAccount(
        accountId: Long,
        hiddenValue: String,
        mailType: String
    ): Int

    /**
     * Queries for not inline attachments or preview text.
     */
    @Query("SELECT id, has_attachments, text_body, html_body, folder_id from mail where account_uid = :accountId " +
            "AND folder_id = :folderId AND ((has_attachments = 1 AND attachments_loaded IS NULL) OR preview IS NULL)")
    /**
     * Only these five columns are read. A row qualifies when it has attachments whose loading is
     * not recorded, or when it has no preview.
     */
    abstract fun getAllMessagesWithPreviewToDownload(accountId: Long, folderId: Long): List<MailEntity>

    @Query("SELECT mail.id, mail.has_attachments, mail.text_body, mail.html_body, mail.folder_id FROM mail " +
            "WHERE mail.account_uid = :accountId " +
            "AND mail.remote_mail_uid IN (:mailUuids) AND ((mail.has_attachments = 1 AND mail.attachments_loaded IS NULL) " +
            "OR mail.preview IS NULL) ORDER BY mail.date")
    /**
     * Applies the same rule to the listed remote uids only, oldest first.
     */
    abstract fun getAllMessagesWithPreviewToDownload(accountId: Long, mailUuids: List<String>): List<MailEntity>

    /**
     * Visible rows only, newest first; the Long overload below drops the visibility filter and
     * returns list rows.
     */
    @Query(
        "SELECT mail.* FROM mail WHERE mail.account_uid = :accountUid " +
        "AND mail.is_visible = 1 AND mail.remote_mail_uid IN (:remoteMailUids) ORDER BY mail.date DESC"
    )
    abstract fun getMailsByRemoteUids(accountUid: String, remoteMailUids: List<String>): List<MailEntity>

    @Query(
        "SELECT mail.* FROM mail WHERE mail.account_uid = :accountId " +
        "AND mail.remote_mail_uid IN (:remoteMailUids) ORDER BY mail.date DESC"
    )
    abstract suspend fun getMailsByRemoteUids(accountId: Long, remoteMailUids: List<String>): List<MailListEntity>

    /**
     * The parentheses reduce to: visible and (attachments pending or preview missing), limited to
     * mails linked to the virtual folder through the link table.
     */
    @Query(
        "SELECT mail.* FROM mail JOIN virtual_folder_mail_xref_table ON mail.id = virtual_folder_mail_xref_table.mail_id " +
        "WHERE mail.account_uid = :accountId AND virtual_folder_mail_xref_table.folder_id = :virtualFolderId " +
        "AND (((mail.is_visible = 1) AND (mail.has_attachments = 1 AND mail.attachments_loaded IS NULL) " +
        "OR (mail.is_visible = 1 AND mail.preview IS NULL)))"
    )
    abstract fun getAllMessagesWithPreviewToDownloadForVirtualFolder(accountId: Long, virtualFolderId: Long): List<MailEntity>

    /**
     * Reads the folder table, not mail; returns null when no folder row matches both account and
     * id.
     */
    @Query("SELECT sync_point_date FROM folder WHERE folder.id = :folderId AND `account_uid` = :accountUuid")
    abstract fun getSyncPointDateMillis(accountUuid: String, folderId: Long): Long?

    @Query("SELECT COUNT(*) FROM mail WHERE account_uid = :accountUuid AND is_hidden = :hiddenValue AND type = :mailType")
    abstract fun areInboxAdsHidden(accountUuid: String, hiddenValue: String = "1", mailType: String = EMAIL.text): Int

    /**
     * Counts visible mails by folder_id.
     */
    @Query("SELECT COUNT(id) FROM mail WHERE `folder_id` = :folderId AND is_visible = 1")
    abstract fun getNumberOfSyncedMails(accountUuid: String, folderId: Long): Int

    /**
     * Gets the visible mails of the folder beyond the n latest ones, with their starred state.
     */
    @Query(
        "SELECT id, is_starred, attachments_loaded, preview_status from mail WHERE " +
            "account_uid = :accountUuid AND is_visible = 1 AND folder_id = :folderId " +
            "ORDER BY date DESC LIMIT -1 OFFSET :offset"
    )
    /**
     * In SQLite, LIMIT -1 means no limit, so OFFSET alone skips the newest rows. With 120 visible
     * mails and offset = 50, the 70 oldest come back; an offset at or above the count returns an
     * empty list.
     */
    abstract fun getRedundantMailIdsAndStarred(
        accountUuid: String,
        folderId: Long,
        offset: Int
    ): List<MailStarredEntity>

    /**
     * Returns all visible mails of the folder, unordered.
     */
    @Query("SELECT id, attachments_loaded, preview_status from mail WHERE " +
            "account_uid = :accountUuid AND is_visible = 1 AND folder_id = :folderId")
    abstract fun getSyncedMailIds(accountUuid: String, folderId: Long): List<MailIdEntity>

    @Query("SELECT sync_point_date FROM folder WHERE folder.id = :folderId AND `account_uid` = :accountUid")
    abstract fun getSyncPointDateMillisIncludingHiddenMails(accountUid: String, folderId: Long): Long?

    @Query("select folder_type from folder join mail on mail.folder_id = folder.id where mail.id in (:mailIds) group by folder_type")
    abstract fun getFolderTypesForMailIds(mailIds: List<Long>) : List<Int>
}
