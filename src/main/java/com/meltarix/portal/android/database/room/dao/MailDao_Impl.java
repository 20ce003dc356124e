/*
 * Implements the mail DAO over SQLite through Room: each method binds its arguments into a
 * statement, runs it, and maps cursor rows into MailEntity, MailListEntity or the smaller
 * projections with the private converters at the end. Writes run inside a transaction that is
 * marked successful only after the statement finishes, so a throwing statement rolls back.
 * Suspending methods hand their Callable to CoroutinesRoom.execute. Flow and Flowable methods
 * re-run their query whenever the invalidation tracker reports a write to the listed tables. Plain
 * methods run on the caller's thread after asserting they are not inside a suspending transaction.
 * Fixed-text updates reuse one shared statement each, while queries with IN lists build their SQL
 * per call, because the placeholder count follows the list size.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabaseKt;

import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailIdEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailStarredEntity;
import com.meltarix.portal.android.database.room.entities.NotificationMailView;
import com.meltarix.portal.model.MessageType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of MailDao over the mail table and its joins with folder, mailVirtualFolderXRef and
 * attachment. Inbox ads are the rows whose mailType is not the plain mail type; the orders folder type
 * stands for shopping mails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDao_Impl extends MailDao {
  // The database every statement compiles against. Its transactions wrap each write, and its
  // invalidation tracker drives the Flow and Flowable queries.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter used by insert and insertNonSuspend. When the key already exists, the
  // stored row stays untouched and insertAndReturnId yields -1 instead of a row id.
  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity;

  // INSERT OR REPLACE adapter used only by insertOrReplaceList. A stored row with the same key is
  // deleted and the new values are written in its place, so fields the caller left at defaults
  // overwrite stored ones.
  private final EntityInsertionAdapter<MailEntity> __insertionAdapterOfMailEntity_1;

  // Deletes by _id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<MailEntity> __deletionAdapterOfMailEntity;

  // Rewrites all 48 columns of the row whose _id matches. OR ABORT makes a constraint failure
  // abort the statement, and the exception then leaves the surrounding transaction uncommitted.
  private final EntityDeletionOrUpdateAdapter<MailEntity> __updateAdapterOfMailEntity;

  // Fixed-text statements are compiled once and shared. acquire hands out the cached statement
  // when it is free, and release gives it back, so every method that acquires one releases it in
  // its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailsByAccountUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMailsInFolder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailPreview;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailAnsweredState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailSyncedState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailForwardedState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailBodyState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailHTMLBodyState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMailAttachmentFlag;

  // Matches on remote_mail_uid without an account condition, so one call updates the row of every
  // account that carries that uid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInboxAdReadState;

  // Deletes every row whose mailType differs from the bound value. Rows whose mailType is NULL
  // survive, because NULL <> x is never true in SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboxAds;

  // The placeholders run account_id, mailType, isHidden, which is not the parameter order of
  // deleteAllSwipedInboxAdsForAccount; that method binds in the order of this text.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSwipedInboxAdsForAccount;


  // Builds the adapters and shared statements up front; each compiles its SQL lazily, on first
  // acquire.
  public MailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailEntity = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists the 48 columns in the order bind fills them. nullif(?, 0) stores an _id of 0 as
        // NULL, letting the table assign the key of a new mail.
        return "INSERT OR IGNORE INTO `mail` (`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`textbody`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trustedLogo`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`virtualFolderType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        // Positions are 1-based and follow the column list: _id is 1, remote_mail_uid is 2, and so
        // on up to virtualFolderType at 48. Moving a column in createQuery means moving its bind
        // here too.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteMailUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteMailUid());
        }
        stmt.bindLong(3, value.getFolderId());
        if (value.getAccountUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountUid());
        }
        stmt.bindLong(5, value.getAccountId());
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSender());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        if (value.getReplyTo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyTo());
        }
        if (value.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTo());
        }
        if (value.getCc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCc());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBcc());
        }
        // date is a nullable Long and keeps SQL NULL for an unknown date, while internalDate below
        // is a primitive and always carries a value.
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDate());
        }
        stmt.bindLong(14, value.getInternalDate());
        if (value.getPriority() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPriority());
        }
        // Booleans are stored as 1 or 0; the cursor converters read any non-zero value back as
        // true.
        stmt.bindLong(16, value.getDispositionNotificationExpected() ? 1 : 0);
        if (value.getBodyUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBodyUri());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPreview());
        }
        if (value.getTextBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTextBody());
        }
        stmt.bindLong(20, value.getHasAttachments() ? 1 : 0);
        stmt.bindLong(21, value.getHasNonInlineAttachments() ? 1 : 0);
        stmt.bindLong(22, value.isUnread() ? 1 : 0);
        stmt.bindLong(23, value.isForwarded() ? 1 : 0);
        stmt.bindLong(24, value.isAnswered() ? 1 : 0);
        stmt.bindLong(25, value.isStarred() ? 1 : 0);
        stmt.bindLong(26, value.getSyncStatus());
        stmt.bindLong(27, value.isSynced() ? 1 : 0);
        stmt.bindLong(28, value.isVisible() ? 1 : 0);
        // isHidden is an int on the entity and is bound unchanged rather than through the 1/0
        // boolean mapping, so whatever integer the entity holds is stored.
        stmt.bindLong(29, value.isHidden());
        if (value.getSealUri() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSealUri());
        }
        if (value.getTrustedLogo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTrustedLogo());
        }
        stmt.bindLong(32, value.isTrusted() ? 1 : 0);
        if (value.getTrustedLogoId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTrustedLogoId());
        }
        if (value.getTrustedCheckId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTrustedCheckId());
        }
        stmt.bindLong(35, value.getShouldShowPictures() ? 1 : 0);
        // bodyDownloaded is an int state rather than a flag, and updateMailBodyState and
        // updateMailHTMLBodyState overwrite it later without rewriting the whole row.
        stmt.bindLong(36, value.getBodyDownloaded());
        if (value.getPreviewDownloaded() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPreviewDownloaded());
        }
        if (value.getMailBodyUri() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMailBodyUri());
        }
        if (value.getPgpType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPgpType());
        }
        stmt.bindLong(40, value.getHasImages() ? 1 : 0);
        stmt.bindLong(41, value.getHasHtmlDisplayPart() ? 1 : 0);
        stmt.bindLong(42, value.getHasDisplayParts() ? 1 : 0);
        if (value.getMailType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMailType());
        }
        stmt.bindLong(44, value.isOneClickNewsletterUnsubscription() ? 1 : 0);
        if (value.getNewsletterUnsubscribeUri() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNewsletterUnsubscribeUri());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFolderPath());
        }
        if (value.getFolderType() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFolderType());
        }
        // The entity's virtualFolderTypes property goes into the column virtualFolderType. The
        // converters read it back through setVirtualFolderTypes after construction.
        if (value.getVirtualFolderTypes() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getVirtualFolderTypes());
        }
      }
    };
    // Same column list and binding as the first adapter; only the conflict clause differs, REPLACE
    // instead of IGNORE.
    this.__insertionAdapterOfMailEntity_1 = new EntityInsertionAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mail` (`_id`,`remote_mail_uid`,`folderId`,`account_uid`,`account_id`,`subject`,`sender`,`email_from`,`replyTo`,`email_to`,`cc`,`bcc`,`date`,`internalDate`,`priority`,`dispositionNotificationExpected`,`body`,`preview`,`textbody`,`hasAttachments`,`hasNonInlineAttachments`,`isUnread`,`isForwarded`,`isAnswered`,`isStarred`,`syncStatus`,`isSynced`,`isVisible`,`isHidden`,`sealUri`,`trustedLogo`,`trusted`,`trustedLogoId`,`trustedCheckId`,`shouldShowPictures`,`bodyDownloaded`,`preview_downloaded`,`mailBodyURI`,`pgpType`,`hasImages`,`hasHtmlDisplayPart`,`hasDisplayParts`,`mailType`,`isOneClickNewsletterUnsubscription`,`newsletterUnsubscribeUri`,`folderPath`,`folderType`,`virtualFolderType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteMailUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteMailUid());
        }
        stmt.bindLong(3, value.getFolderId());
        if (value.getAccountUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountUid());
        }
        stmt.bindLong(5, value.getAccountId());
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSender());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        if (value.getReplyTo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyTo());
        }
        if (value.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTo());
        }
        if (value.getCc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCc());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBcc());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDate());
        }
        stmt.bindLong(14, value.getInternalDate());
        if (value.getPriority() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPriority());
        }
        stmt.bindLong(16, value.getDispositionNotificationExpected() ? 1 : 0);
        if (value.getBodyUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBodyUri());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPreview());
        }
        if (value.getTextBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTextBody());
        }
        stmt.bindLong(20, value.getHasAttachments() ? 1 : 0);
        stmt.bindLong(21, value.getHasNonInlineAttachments() ? 1 : 0);
        stmt.bindLong(22, value.isUnread() ? 1 : 0);
        stmt.bindLong(23, value.isForwarded() ? 1 : 0);
        stmt.bindLong(24, value.isAnswered() ? 1 : 0);
        stmt.bindLong(25, value.isStarred() ? 1 : 0);
        stmt.bindLong(26, value.getSyncStatus());
        stmt.bindLong(27, value.isSynced() ? 1 : 0);
        stmt.bindLong(28, value.isVisible() ? 1 : 0);
        stmt.bindLong(29, value.isHidden());
        if (value.getSealUri() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSealUri());
        }
        if (value.getTrustedLogo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTrustedLogo());
        }
        stmt.bindLong(32, value.isTrusted() ? 1 : 0);
        if (value.getTrustedLogoId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTrustedLogoId());
        }
        if (value.getTrustedCheckId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTrustedCheckId());
        }
        stmt.bindLong(35, value.getShouldShowPictures() ? 1 : 0);
        stmt.bindLong(36, value.getBodyDownloaded());
        if (value.getPreviewDownloaded() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPreviewDownloaded());
        }
        if (value.getMailBodyUri() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMailBodyUri());
        }
        if (value.getPgpType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPgpType());
        }
        stmt.bindLong(40, value.getHasImages() ? 1 : 0);
        stmt.bindLong(41, value.getHasHtmlDisplayPart() ? 1 : 0);
        stmt.bindLong(42, value.getHasDisplayParts() ? 1 : 0);
        if (value.getMailType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMailType());
        }
        stmt.bindLong(44, value.isOneClickNewsletterUnsubscription() ? 1 : 0);
        if (value.getNewsletterUnsubscribeUri() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNewsletterUnsubscribeUri());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFolderPath());
        }
        if (value.getFolderType() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFolderType());
        }
        if (value.getVirtualFolderTypes() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getVirtualFolderTypes());
        }
      }
    };
    // Deletion needs only the key, so bind fills the single placeholder from getId.
    this.__deletionAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mail` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMailEntity = new EntityDeletionOrUpdateAdapter<MailEntity>(__db) {
      @Override
      public String createQuery() {
        // SET also rewrites _id with the same value the WHERE clause matches on, so the key never
        // changes through this statement.
        return "UPDATE OR ABORT `mail` SET `_id` = ?,`remote_mail_uid` = ?,`folderId` = ?,`account_uid` = ?,`account_id` = ?,`subject` = ?,`sender` = ?,`email_from` = ?,`replyTo` = ?,`email_to` = ?,`cc` = ?,`bcc` = ?,`date` = ?,`internalDate` = ?,`priority` = ?,`dispositionNotificationExpected` = ?,`body` = ?,`preview` = ?,`textbody` = ?,`hasAttachments` = ?,`hasNonInlineAttachments` = ?,`isUnread` = ?,`isForwarded` = ?,`isAnswered` = ?,`isStarred` = ?,`syncStatus` = ?,`isSynced` = ?,`isVisible` = ?,`isHidden` = ?,`sealUri` = ?,`trustedLogo` = ?,`trusted` = ?,`trustedLogoId` = ?,`trustedCheckId` = ?,`shouldShowPictures` = ?,`bodyDownloaded` = ?,`preview_downloaded` = ?,`mailBodyURI` = ?,`pgpType` = ?,`hasImages` = ?,`hasHtmlDisplayPart` = ?,`hasDisplayParts` = ?,`mailType` = ?,`isOneClickNewsletterUnsubscription` = ?,`newsletterUnsubscribeUri` = ?,`folderPath` = ?,`folderType` = ?,`virtualFolderType` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteMailUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteMailUid());
        }
        stmt.bindLong(3, value.getFolderId());
        if (value.getAccountUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountUid());
        }
        stmt.bindLong(5, value.getAccountId());
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getSender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSender());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        if (value.getReplyTo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyTo());
        }
        if (value.getTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTo());
        }
        if (value.getCc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCc());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBcc());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDate());
        }
        stmt.bindLong(14, value.getInternalDate());
        if (value.getPriority() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPriority());
        }
        stmt.bindLong(16, value.getDispositionNotificationExpected() ? 1 : 0);
        if (value.getBodyUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBodyUri());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPreview());
        }
        if (value.getTextBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTextBody());
        }
        stmt.bindLong(20, value.getHasAttachments() ? 1 : 0);
        stmt.bindLong(21, value.getHasNonInlineAttachments() ? 1 : 0);
        stmt.bindLong(22, value.isUnread() ? 1 : 0);
        stmt.bindLong(23, value.isForwarded() ? 1 : 0);
        stmt.bindLong(24, value.isAnswered() ? 1 : 0);
        stmt.bindLong(25, value.isStarred() ? 1 : 0);
        stmt.bindLong(26, value.getSyncStatus());
        stmt.bindLong(27, value.isSynced() ? 1 : 0);
        stmt.bindLong(28, value.isVisible() ? 1 : 0);
        stmt.bindLong(29, value.isHidden());
        if (value.getSealUri() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSealUri());
        }
        if (value.getTrustedLogo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTrustedLogo());
        }
        stmt.bindLong(32, value.isTrusted() ? 1 : 0);
        if (value.getTrustedLogoId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTrustedLogoId());
        }
        if (value.getTrustedCheckId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTrustedCheckId());
        }
        stmt.bindLong(35, value.getShouldShowPictures() ? 1 : 0);
        stmt.bindLong(36, value.getBodyDownloaded());
        if (value.getPreviewDownloaded() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPreviewDownloaded());
        }
        if (value.getMailBodyUri() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMailBodyUri());
        }
        if (value.getPgpType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPgpType());
        }
        stmt.bindLong(40, value.getHasImages() ? 1 : 0);
        stmt.bindLong(41, value.getHasHtmlDisplayPart() ? 1 : 0);
        stmt.bindLong(42, value.getHasDisplayParts() ? 1 : 0);
        if (value.getMailType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMailType());
        }
        stmt.bindLong(44, value.isOneClickNewsletterUnsubscription() ? 1 : 0);
        if (value.getNewsletterUnsubscribeUri() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNewsletterUnsubscribeUri());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getFolderPath());
        }
        if (value.getFolderType() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getFolderType());
        }
        if (value.getVirtualFolderTypes() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getVirtualFolderTypes());
        }
        // The 49th placeholder is the WHERE _id, bound again from the same entity.
        stmt.bindLong(49, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMailsByAccountUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE account_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMailsInFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE folderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailPreview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run preview, textbody, preview_downloaded, _id. updateMailPreview binds
        // in this order, although its parameters list textBody before preview.
        final String _query = "UPDATE mail SET preview = ?, textbody = ?, preview_downloaded = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailAnsweredState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isAnswered = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailSyncedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both flags in one statement, so a caller that changes the sync state also decides
        // visibility.
        final String _query = "UPDATE mail SET isSynced = ?, isVisible = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailForwardedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isForwarded = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailBodyState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET bodyDownloaded = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailHTMLBodyState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Body location, download state and image flag change in one statement, so no reader sees
        // one updated without the others.
        final String _query = "UPDATE mail SET body = ?, bodyDownloaded = ?, hasImages = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMailAttachmentFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET hasAttachments = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInboxAdReadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET isUnread = ? WHERE remote_mail_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInboxAds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE mailType <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSwipedInboxAdsForAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail WHERE account_id = ? AND mailType = ? AND isHidden = ?";
        return _query;
      }
    };
  }

  // Suspending single insert through the IGNORE adapter. true for inTransaction makes
  // CoroutinesRoom run the Callable on Room's transaction context. The result is the new row id,
  // or -1 when a row with that key already exists.
  @Override
  public Object insert(final MailEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMailEntity.insertAndReturnId(obj);
          // Marked successful only after the insert returns; if the insert throws, endTransaction
          // in finally rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking twin of insert. assertNotSuspendingTransaction throws when this is called inside a
  // coroutine transaction, which a blocking call must not join.
  @Override
  public long insertNonSuspend(final MailEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMailEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction with REPLACE. The ids come back in list order, and an
  // exception on any row rolls all of them back.
  @Override
  public List<Long> insertOrReplaceList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMailEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by _id and returns the number of rows removed. Entities whose _id is not
  // stored add 0, so the total can be below the list size.
  @Override
  public int deleteList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per entity and sums the changed-row counts.
      _total +=__deletionAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch update that returns how many rows were rewritten: three entities, one of
  // which was deleted meanwhile, give 2.
  @Override
  public Object update(final MailEntity[] obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // One UPDATE per entity, counted the same way as the deletes above.
          int _total = __updateAdapterOfMailEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking vararg update with the same count as update; an empty array touches nothing and
  // returns 0.
  @Override
  public Integer updateNonSuspend(final MailEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Integer _total = __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every listed entity in one transaction and drops the row count.
  @Override
  public void updateList(final List<? extends MailEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMailEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class body with the caller's raw query inside a transaction, so whatever that
  // body deletes commits together.
  @Override
  public int deleteList(final SupportSQLiteQuery query) {
    __db.beginTransaction();
    try {
      int _result = super.deleteList(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-built query and maps each row as a MailEntity. The converter looks columns up by
  // name and fills any absent one with 0, false or null, so a narrower projection still yields
  // entities.
  @Override
  public List<MailEntity> getList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Conversion goes by column name, so the column order of the raw query does not matter.
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Suspending lookup by key. The cancellation signal lets a cancelled coroutine abort the running
  // query.
  @Override
  public Object getById(final long id, final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final MailEntity _result;
          // _id is the key, so there is at most one row; no row yields null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this statement serves one query only, unlike the
          // statements held by the Flow methods.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow that re-reads the row after every write to the mail table. The Callable returns null
  // while the row is absent, so a deletion shows up as a null item.
  @Override
  public Flow<MailEntity> getByIdFlow(final long id) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // false means no transaction wraps the read. Room re-runs call() after each invalidation of
    // mail.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail"}, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every re-run of call(), so it is released only when the Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches uid and account together. Binding a null argument produces = NULL, which is never
  // true, so a null uid or account returns null.
  @Override
  public Object getByUid(final String uid, final String accountUid, final Continuation<? super MailEntity> $completion) {
    final String _sql = "SELECT * FROM mail WHERE remote_mail_uid = ? AND account_uid = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MailEntity>() {
      @Override
      public MailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final MailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup limited to visible rows. The parameters arrive account first, but the SQL text
  // needs the uid first, so the binding follows the text.
  @Override
  public MailEntity getMail(final String accountUid, final String remoteMailUid) {
    final String _sql = "SELECT * FROM mail WHERE remote_mail_uid = ? AND account_uid = ? AND isVisible = 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same match as getMail(accountUid, remoteMailUid), but without the visibility condition, so
  // rows with isVisible = 0 are found too.
  @Override
  public MailEntity getMailByRemoteId(final String accountUuid, final String remoteMailUid) {
    final String _sql = "SELECT * FROM mail WHERE remote_mail_uid = ? AND account_uid = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup by key with no visibility condition; getByIdFlowable calls it for each change
  // of the mail table.
  @Override
  public MailEntity getMail(final long mailId) {
    final String _sql = "SELECT * FROM mail WHERE _id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a visible row by folder and uid, with no account condition in the SQL.
  @Override
  public MailEntity getMail(final long folderId, final String remoteMailUid) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? AND remote_mail_uid = ? AND isVisible = 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    if (remoteMailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteMailUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MailEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The IN list is built per call: three ids give IN (?,?,?) and an argument count of 1 + 3 = 4,
  // with the account bound first. An empty list gives IN (), which SQLite accepts and which
  // matches nothing.
  @Override
  public List<MailEntity> getMailsByIds(final String accountUuid, final List<Long> mailsForVirtualFolder) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND _id IN (");
    final int _inputSize_mailsForVirtualFolder = mailsForVirtualFolder.size();
    // appendPlaceholders writes one ? per element, comma-separated, so the placeholder count
    // always equals the list size bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailsForVirtualFolder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_mailsForVirtualFolder;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // Null ids are bound as NULL, which IN never matches, so they drop out without error.
    for (Long _item : mailsForVirtualFolder) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns uids for the given keys. There is no ORDER BY, so the result need not follow the input
  // order, and ids without a row yield fewer entries. A row whose uid is NULL adds a null.
  @Override
  public List<String> getMailUidsByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT remote_mail_uid FROM mail WHERE _id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_ids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every uid of the account, regardless of folder, type or visibility; NULL uids come back as
  // null entries.
  @Override
  public List<String> getAllRemoteMailUuids(final String accountUuid) {
    final String _sql = "SELECT remote_mail_uid FROM mail WHERE account_uid = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the previous query to one mailType; a null mailType is bound as NULL and so matches
  // nothing.
  @Override
  public List<String> getAllRemoteMailUuids(final String accountUuid, final String mailType) {
    final String _sql = "SELECT remote_mail_uid FROM mail WHERE account_uid = ? AND mailType = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (mailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uids of one folder of one account, keyed by numeric ids, with no visibility condition.
  @Override
  public List<String> getMailUids(final long folderId, final long accountId) {
    final String _sql = "SELECT remote_mail_uid FROM mail WHERE folderId = ? AND account_id = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the subset of the given uids already stored in the folder, each once because of
  // DISTINCT. With a, b and c asked and only a and c stored, the result holds those two.
  @Override
  public List<String> getSpecificDistinctRemoteMailUids(final long folderId, final List<String> mailUris) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT remote_mail_uid FROM mail WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize_mailUris = mailUris.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailUris);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_mailUris;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    for (String _item : mailUris) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Hands the open cursor to the caller, who must close it; nothing here closes it.
  @Override
  public Cursor getMailCursor(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    return DBUtil.query(__db, sqLiteQuery, false, null);
  }

  // Keeps rows that are visible, not hidden, unread, dated at or after lastChecked and in a
  // sync-enabled folder. A mail whose date equals lastChecked still counts, and a NULL date never
  // does.
  @Override
  public List<NotificationMailView> getNewMailsInSyncedFolder(final long accountId, final long lastChecked) {
    final String _sql = "SELECT mail._id, mail.remote_mail_uid, mail.folderId, mail.account_id, mail.subject, mail.sender, mail.preview, mail.date FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.account_id = ? AND mail.isVisible = 1 AND mail.isHidden = 0 AND mail.isUnread = 1 AND mail.date >= ? AND folder.is_sync_enabled = 1 AND mail.mailType = ?";
    // Only mails count (message_counted): inbox ad rows stand in the mail table too.
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, lastChecked);
    _argIndex++;
    // The type is fixed here from MessageType.EMAIL instead of coming from a parameter.
    _statement.bindString(_argIndex, MessageType.EMAIL.getText());
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row goes through the NotificationMailView converter, which reads exactly the eight
      // selected columns.
      final List<NotificationMailView> _result = new ArrayList<NotificationMailView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesNotificationMailView(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets isHidden on every listed key. The placeholder count follows the array length, so the
  // statement is compiled per call instead of being taken from the shared pool.
  @Override
  public void updateMailsHiddenState(final Long[] mailIds, final int isHidden) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isHidden = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize_mailIds = mailIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled and bound before the transaction opens; only the execution runs inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isHidden);
    _argIndex++;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts unread rows among the uids across all accounts; two stored rows with the same uid, for
  // example in two accounts, both count.
  @Override
  public int getUnreadCount(final List<String> remoteUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM mail WHERE remote_mail_uid IN (");
    final int _inputSize_remoteUids = remoteUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteUids);
    _stringBuilder.append(") AND isUnread = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_remoteUids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : remoteUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns exactly one row, so the 0 branch is only a guard.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Moves the matching rows of one account to folderId. The binding follows the SQL text: folderId
  // first, then the uids, then the account last, so two uids take places 2 and 3 and the account
  // takes place 4.
  @Override
  public void moveMails(final String accountUuid, final Collection<String> remoteMailUids, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE remote_mail_uid IN (");
    final int _inputSize_remoteMailUids = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteMailUids);
    _stringBuilder.append(") AND account_uid = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of every row of the account, in any folder or of any type; returns the
  // number of rows removed. The shared statement is acquired inside the Callable, so it is bound
  // and released on the thread that runs it.
  @Override
  public Object deleteMailsByAccountUuid(final String accountUuid, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailsByAccountUuid.acquire();
        int _argIndex = 1;
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUuid);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back to the pool whether the
          // delete committed or failed.
          __preparedStmtOfDeleteMailsByAccountUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // All keys of the account, with no ORDER BY and so in no set order.
  @Override
  public List<Long> getMailIdsByAccountUuid(final String accountUuid) {
    final String _sql = "SELECT _id FROM mail WHERE account_uid = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets isStarred on the account's rows with the given uids; uids that are not stored are skipped
  // without error.
  @Override
  public void updateMailStarredState(final String accountUuid, final Collection<String> remoteMailUids, final boolean isStarred) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE remote_mail_uid IN (");
    final int _inputSize_remoteMailUids = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteMailUids);
    _stringBuilder.append(") AND account_uid = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isStarred ? 1 : 0);
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Joins folder, so a folder with is_sync_enabled off returns nothing; only visible rows are
  // returned, newest date first.
  @Override
  public List<MailListEntity> getMails(final long folderId) {
    final String _sql = "SELECT mail.* FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.folderId = ? AND folder.is_sync_enabled = 1 AND mail.isVisible = 1 ORDER BY mail.date DESC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes by key in one statement; keys that are not stored are skipped, and nothing reports how
  // many rows went.
  @Override
  public void deleteByIds(final Collection<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail WHERE _id IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by uid in every account, since the SQL has no account condition.
  @Override
  public void deleteByUids(final Collection<String> remoteMailUids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail WHERE remote_mail_uid IN (");
    final int _inputSize_remoteMailUids = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteMailUids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Limits the uid delete to one account; the account is bound first because it comes before the
  // IN list in the text.
  @Override
  public void deleteByUids(final String accountUuid, final Collection<String> remoteMailUids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mail WHERE account_uid = ? AND remote_mail_uid IN (");
    final int _inputSize_remoteMailUids = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteMailUids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, accountUuid);
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the folder completely: visible or not, inbox-ad rows included.
  @Override
  public void deleteAllMailsInFolder(final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMailsInFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMailsInFolder.release(_stmt);
    }
  }

  // The binding follows the SQL text, so preview goes first and textBody second even though the
  // parameters list textBody first; swapping them would store the preview in textbody.
  @Override
  public void updateMailPreview(final long mailId, final String textBody, final String preview, final int previewStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailPreview.acquire();
    int _argIndex = 1;
    if (preview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, preview);
    }
    _argIndex++;
    if (textBody == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, textBody);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, previewStatus);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailPreview.release(_stmt);
    }
  }

  // Sets isAnswered to 1 or 0 for one key; an unknown key updates nothing.
  @Override
  public void updateMailAnsweredState(final long mailId, final boolean state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailAnsweredState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailAnsweredState.release(_stmt);
    }
  }

  // Writes isSynced and isVisible together. A row with isVisible = 0 drops out of every list,
  // count and sync-point query that filters on visibility.
  @Override
  public void updateMailSyncedState(final long mailId, final boolean isSynced, final boolean isVisible) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailSyncedState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isSynced ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, isVisible ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailSyncedState.release(_stmt);
    }
  }

  // Sets isUnread for every listed key in one statement; getNewMailsInSyncedFolder and the unread
  // filters of the list queries read this flag.
  @Override
  public void updateMailUnreadState(final List<Long> mailIds, final boolean isUnread) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isUnread = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isUnread ? 1 : 0);
    _argIndex++;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Key-based counterpart of the uid-based updateMailStarredState; the favourites queries pick up
  // rows set to 1 here.
  @Override
  public void updateMailStarredState(final List<Long> mailIds, final boolean isStarred) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE mail SET isStarred = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE _id IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isStarred ? 1 : 0);
    _argIndex++;
    for (Long _item : mailIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets isForwarded to 1 or 0 for one key.
  @Override
  public void updateMailForwardedState(final long mailId, final boolean state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailForwardedState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailForwardedState.release(_stmt);
    }
  }

  // Sets only bodyDownloaded; updateMailHTMLBodyState writes it together with the body location.
  @Override
  public void updateMailBodyState(final long mailId, final int bodyDownloaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailBodyState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bodyDownloaded);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailBodyState.release(_stmt);
    }
  }

  // The binding order follows the text: body location, download state, image flag, key. A null
  // localBodyUri clears the stored body column.
  @Override
  public void updateMailHTMLBodyState(final long mailId, final String localBodyUri, final int bodyDownloaded, final boolean hasImages) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailHTMLBodyState.acquire();
    int _argIndex = 1;
    if (localBodyUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localBodyUri);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, bodyDownloaded);
    _argIndex++;
    _stmt.bindLong(_argIndex, hasImages ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailHTMLBodyState.release(_stmt);
    }
  }

  // Returns the account's visible mails from sync-enabled folders, dated within both bounds
  // inclusive, that either sit in a folder of the orders type or are linked to an orders virtual
  // folder. With oldestDate 100 and newestDate 200, a mail dated 200 is included; if oldestDate
  // exceeds newestDate, BETWEEN matches nothing.
  @Override
  public List<MailEntity> getShoppingMailsInTimeInterval(final long accountId, final long oldestDate, final long newestDate) {
    // Same value as in getUnifiedInboxMailFlow and getShoppingMailUpdates; the three queries must
    // agree on it.
    final int ordersFolderType = 11;
    // Shopping mails stay in their folder (the inbox) and belong to the orders category through the
    // virtual folder cross references.
    final String _sql = "SELECT mail.* FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.account_id = ? AND folder.is_sync_enabled = 1 AND mail.isVisible = 1 AND mail.date BETWEEN ? AND ? AND (folder.type = ? OR mail._id IN (SELECT x.mailId FROM mailVirtualFolderXRef x JOIN virtualFolders v ON v._id = x.virtualFolderId WHERE v.type = ?))";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, oldestDate);
    _argIndex++;
    _statement.bindLong(_argIndex, newestDate);
    _argIndex++;
    // The number fills folder.type and the text fills virtualFolders.type, so both must stay in
    // step with the placeholders they fill.
    _statement.bindLong(_argIndex, ordersFolderType);
    _argIndex++;
    _statement.bindString(_argIndex, "orders");
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets hasAttachments for one key; the preview download queries look for rows with this flag set
  // and no attachment rows.
  @Override
  public void updateMailAttachmentFlag(final long mailId, final boolean hasAttachments) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMailAttachmentFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hasAttachments ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMailAttachmentFlag.release(_stmt);
    }
  }

  // Sets isUnread on every row that carries the ad's uid, in any account.
  @Override
  public void updateInboxAdReadState(final String inboxAdUid, final boolean isUnread) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInboxAdReadState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isUnread ? 1 : 0);
    _argIndex++;
    if (inboxAdUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inboxAdUid);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInboxAdReadState.release(_stmt);
    }
  }

  // Every row of the folder and account, without visibility, hidden or type conditions.
  @Override
  public List<MailEntity> getMails(final long folderId, final String accountUuid) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? AND account_uid = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every row whose mailType is not the plain mail type, in all accounts and folders.
  @Override
  public void deleteAllInboxAds() {
    // Resolved on each call. The null branch below would bind NULL, and since <> NULL is never
    // true, nothing would be deleted then.
    final String emailType = MessageType.EMAIL.getText();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboxAds.acquire();
    int _argIndex = 1;
    if (emailType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailType);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInboxAds.release(_stmt);
    }
  }

  // Each filter is a set of allowed values rather than a flag: [true] keeps only matching rows,
  // [true, false] keeps both, and an empty list makes its IN () false, so the query returns
  // nothing. Only visible rows count, newest first.
  @Override
  public List<MailListEntity> getMailsForFolder(final long accountId, final long folderId, final List<Boolean> isUnread, final List<Boolean> hasNonInlineAttachments, final List<Boolean> isStarred, final List<String> mailTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT mail.* FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mail.folderId = ");
    _stringBuilder.append("?");
    // sync_class is no column here: the folder a list shows is synchronised when opened, while
    // is_sync_enabled only marks the folders polled in the background (inbox and own folders).
    _stringBuilder.append(" AND mail.isUnread IN (");
    final int _inputSize_isUnread = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isUnread);
    _stringBuilder.append(") AND mail.hasNonInlineAttachments IN (");
    final int _inputSize_hasNonInlineAttachments = hasNonInlineAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_hasNonInlineAttachments);
    _stringBuilder.append(") AND mail.isStarred IN (");
    final int _inputSize_isStarred = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isStarred);
    _stringBuilder.append(") AND mail.isVisible = 1 AND mail.mailType IN (");
    final int _inputSize_mailTypes = mailTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailTypes);
    _stringBuilder.append(") ORDER BY mail.date DESC");
    final String _sql = _stringBuilder.toString();
    // One placeholder each for account and folder, plus one per list element: isUnread [true], two
    // attachment values, two starred values and one mail type give 2 + 1 + 2 + 2 + 1 = 8.
    final int _argCount = 1 + 1 + _inputSize_isUnread + _inputSize_hasNonInlineAttachments + _inputSize_isStarred + _inputSize_mailTypes;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : hasNonInlineAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (String _item : mailTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observed favourites across the account's sync-enabled folders, newest first. The starred list
  // is combined with isStarred = 1, so a starred list without true yields no rows. The
  // hasAttachments argument filters hasNonInlineAttachments.
  @Override
  public Flow<List<MailListEntity>> getFavoritesFolderMailFlow(final long accountId, final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT mail.* FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mail.isUnread IN (");
    final int _inputSize_isUnread = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isUnread);
    _stringBuilder.append(") AND mail.hasNonInlineAttachments IN (");
    final int _inputSize_hasAttachments = hasAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_hasAttachments);
    _stringBuilder.append(") AND mail.isStarred IN (");
    final int _inputSize_isStarred = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isStarred);
    _stringBuilder.append(") AND folder.is_sync_enabled = 1 AND mail.isVisible = 1 AND mail.isStarred = 1 ORDER BY mail.date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_isUnread + _inputSize_hasAttachments + _inputSize_isStarred;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    // Both joined tables are listed, so the query re-runs when the folder table changes as well,
    // for example when a folder's sync flag flips.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail","folder"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the account's visible starred rows whose unread state is in the set: {true} counts
  // unread favourites, and {true, false} counts all of them.
  @Override
  public int getFavouriteMailsCount(final String accountUid, final Set<Boolean> unreadStates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isStarred = 1 AND isVisible = 1 AND isUnread IN (");
    final int _inputSize_unreadStates = unreadStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_unreadStates);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_unreadStates;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    for (Boolean _item : unreadStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Visible, unhidden mails of the account from sync-enabled folders, newest first; rows with
  // folderId 0 are excluded by the explicit condition.
  @Override
  public Flow<List<MailListEntity>> getMailsByAccountIdFlow(final long accountId) {
    final String _sql = "SELECT mail.* FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.account_id = ? AND mail.folderId != 0 AND folder.is_sync_enabled = 1 AND mail.isVisible = 1 AND mail.isHidden = 0 ORDER BY mail.date DESC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    // Watching folder as well re-runs the query when a folder's is_sync_enabled changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail","folder"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every row of the folder, regardless of visibility or hidden state, newest first; it re-emits
  // after any write to the mail table.
  @Override
  public Flow<List<MailListEntity>> getMailsByFolderIdFlow(final long folderId) {
    final String _sql = "SELECT * FROM mail WHERE folderId = ? ORDER BY date DESC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All rows of every account, newest first, re-read after each write to mail.
  @Override
  public Flow<List<MailListEntity>> getMailsFlow() {
    final String _sql = "SELECT * FROM mail ORDER BY date DESC";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // There is no folder join, so the folder's sync flag plays no role. The binding runs unread,
  // starred, attachments because that is the order in the text, not the parameter order.
  @Override
  public Flow<List<MailListEntity>> getVisibleMailsByFolderIdFlow(final long folderId, final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE folderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isVisible = 1 AND isUnread IN (");
    final int _inputSize_isUnread = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isUnread);
    _stringBuilder.append(") AND isStarred IN (");
    final int _inputSize_isStarred = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isStarred);
    _stringBuilder.append(") AND hasNonInlineAttachments IN (");
    final int _inputSize_hasAttachments = hasAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_hasAttachments);
    _stringBuilder.append(") ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_isUnread + _inputSize_isStarred + _inputSize_hasAttachments;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unified inbox across accounts: joins folder, keeps sync-enabled folders whose type is in
  // folderTypes, then applies the set filters as getMailsForFolder does. folderTypes is bound
  // first because it opens the WHERE clause.
  @Override
  public List<MailListEntity> getMailsForUnifiedInbox(final List<Boolean> isUnread, final List<Boolean> hasNonInlineAttachments, final List<Boolean> isStarred, final List<String> mailTypes, final List<Integer> folderTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT mail.* FROM folder JOIN mail ON mail.folderId = folder._id WHERE folder.is_sync_enabled = 1 AND folder.type IN (");
    final int _inputSize_folderTypes = folderTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_folderTypes);
    _stringBuilder.append(") AND mail.isUnread IN (");
    final int _inputSize_isUnread = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isUnread);
    _stringBuilder.append(") AND mail.hasNonInlineAttachments IN (");
    final int _inputSize_hasNonInlineAttachments = hasNonInlineAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_hasNonInlineAttachments);
    _stringBuilder.append(") AND mail.isStarred IN (");
    final int _inputSize_isStarred = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isStarred);
    _stringBuilder.append(") AND mail.isVisible = 1 AND mail.mailType IN (");
    final int _inputSize_mailTypes = mailTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailTypes);
    _stringBuilder.append(") ORDER BY mail.date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_folderTypes + _inputSize_isUnread + _inputSize_hasNonInlineAttachments + _inputSize_isStarred + _inputSize_mailTypes;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : folderTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : hasNonInlineAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (String _item : mailTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observed unified inbox over the inbox and orders folder types of all accounts. Unlike
  // getMailsForUnifiedInbox it has no mailType condition, so rows of any type in those folders
  // appear.
  @Override
  public Flow<List<MailListEntity>> getUnifiedInboxMailFlow(final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred) {
    final int inboxFolderType = 0;
    final int ordersFolderType = 11;
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT mail.* FROM folder JOIN mail ON mail.folderId = folder._id WHERE folder.is_sync_enabled = 1 AND (folder.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR folder.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND mail.isUnread IN (");
    final int _inputSize_isUnread = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isUnread);
    _stringBuilder.append(") AND mail.hasNonInlineAttachments IN (");
    final int _inputSize_hasAttachments = hasAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_hasAttachments);
    _stringBuilder.append(") AND mail.isStarred IN (");
    final int _inputSize_isStarred = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isStarred);
    _stringBuilder.append(") AND mail.isVisible = 1 ORDER BY mail.date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + 1 + _inputSize_isUnread + _inputSize_hasAttachments + _inputSize_isStarred;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, inboxFolderType);
    _argIndex++;
    _statement.bindLong(_argIndex, ordersFolderType);
    _argIndex++;
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    // Both joined tables are observed, so a folder change re-runs the query as well.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"folder","mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the keys of the account's rows that count as shopping mail, either by folder type or
  // through an orders virtual folder link. It has no visibility condition.
  @Override
  public Flow<List<Long>> getShoppingMailUpdates(final String accountUid) {
    final int ordersFolderType = 11;
    // Shopping mails of the inbox belong to the orders category through the cross references.
    final String _sql = "SELECT mail._id FROM mail JOIN folder ON mail.folderId = folder._id WHERE mail.account_uid = ? AND (folder.type = ? OR mail._id IN (SELECT x.mailId FROM mailVirtualFolderXRef x JOIN virtualFolders v ON v._id = x.virtualFolderId WHERE v.type = ?))";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, ordersFolderType);
    _argIndex++;
    _statement.bindString(_argIndex, "orders");
    _argIndex++;
    // Watching the cross reference and virtual folder tables too means that linking or unlinking a
    // mail re-emits even when the mail row itself is unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mail","folder","mailVirtualFolderXRef","virtualFolders"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rows of one folder and account whose type differs from the plain mail type; NULL types are
  // left out because <> NULL is never true.
  @Override
  public List<MailEntity> getInboxAdsByFolderId(final long accountId, final long folderId) {
    final String emailType = MessageType.EMAIL.getText();
    final String _sql = "SELECT * FROM mail WHERE account_id = ? AND folderId = ? AND mailType <> ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    if (emailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the inbox-ad rows of the folder in any account as a list; a null folderId binds NULL
  // and yields an empty list.
  @Override
  public Object hasInboxAdsInFolder(final Long folderId, final Continuation<? super List<MailEntity>> $completion) {
    final String emailType = MessageType.EMAIL.getText();
    final String _sql = "SELECT * FROM mail WHERE folderId = ? AND mailType <> ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, folderId);
    }
    _argIndex++;
    if (emailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailType);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailEntity>>() {
      @Override
      public List<MailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes the account's rows of one type whose isHidden equals hiddenValue and returns how many
  // went. The parameters arrive with hiddenValue before mailType, but the binding follows the SQL
  // text: account, type, hidden.
  @Override
  public int deleteAllSwipedInboxAdsForAccount(final long accountId, final String hiddenValue, final String mailType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSwipedInboxAdsForAccount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountId);
    _argIndex++;
    if (mailType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailType);
    }
    _argIndex++;
    if (hiddenValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hiddenValue);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSwipedInboxAdsForAccount.release(_stmt);
    }
  }

  // Picks rows that still need fetching: either hasAttachments is set while no attachment row
  // points at the mail, or preview is NULL. A mail with hasAttachments 1 and two attachment rows
  // is skipped unless its preview is missing.
  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownload(final long accountId, final long folderId) {
    final String _sql = "SELECT * FROM mail WHERE mail.account_id = ? AND mail.folderId = ? AND ((mail.hasAttachments = 1 AND NOT EXISTS (SELECT 1 FROM attachment WHERE attachment.mailId = mail._id)) OR mail.preview IS NULL)";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same download condition limited to the given uids, ordered by date ascending so older mails
  // come first; uids that are not stored are ignored.
  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownload(final long accountId, final List<String> mailUuids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE mail.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mail.remote_mail_uid IN (");
    final int _inputSize_mailUuids = mailUuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailUuids);
    _stringBuilder.append(") AND ((mail.hasAttachments = 1 AND NOT EXISTS (SELECT 1 FROM attachment WHERE attachment.mailId = mail._id)) OR mail.preview IS NULL) ORDER BY mail.date");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_mailUuids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    for (String _item : mailUuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Visible rows of the account with the given uids, newest first, with the account matched by its
  // uuid string.
  @Override
  public List<MailEntity> getMailsByRemoteUids(final String accountUid, final List<String> remoteMailUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_uid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isVisible = 1 AND remote_mail_uid IN (");
    final int _inputSize_remoteMailUids = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteMailUids);
    _stringBuilder.append(") ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_remoteMailUids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending variant matched by numeric account id, with no visibility condition, mapped to
  // MailListEntity; cancelling the coroutine aborts the query.
  @Override
  public Object getMailsByRemoteUids(final long accountId, final List<String> remoteMailUids, final Continuation<? super List<? extends MailListEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mail WHERE account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND remote_mail_uid IN (");
    final int _inputSize_remoteMailUids = remoteMailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_remoteMailUids);
    _stringBuilder.append(") ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize_remoteMailUids;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    for (String _item : remoteMailUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Download candidates reached through the cross reference of one virtual folder; the inner join
  // skips mails without a link, and only visible rows count.
  @Override
  public List<MailEntity> getAllMessagesWithPreviewToDownloadForVirtualFolder(final long accountId, final long virtualFolderId) {
    final String _sql = "SELECT mail.* FROM mail JOIN mailVirtualFolderXRef ON mail._id = mailVirtualFolderXRef.mailId WHERE mail.account_id = ? AND mailVirtualFolderXRef.virtualFolderId = ? AND mail.isVisible = 1 AND ((mail.hasAttachments = 1 AND NOT EXISTS (SELECT 1 FROM attachment WHERE attachment.mailId = mail._id)) OR mail.preview IS NULL)";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailEntity> _result = new ArrayList<MailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Earliest internalDate among the visible, unhidden rows of the folder: with rows at 300 and 100
  // and a hidden one at 50, the result is 100.
  @Override
  public Long getSyncPointDateMillis(final String accountUuid, final long folderId) {
    final String _sql = "SELECT MIN(internalDate) FROM mail WHERE account_uid = ? AND folderId = ? AND isVisible = 1 AND isHidden = 0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // MIN over no rows still returns one row holding NULL, so the isNull check turns an empty
      // folder into a null result instead of 0.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a count, not a flag: the number of the account's rows of mailType whose isHidden
  // equals hiddenValue. 0 means none match.
  @Override
  public int areInboxAdsHidden(final String accountUuid, final String hiddenValue, final String mailType) {
    final String _sql = "SELECT COUNT(*) FROM mail WHERE account_uid = ? AND isHidden = ? AND mailType = ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (hiddenValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hiddenValue);
    }
    _argIndex++;
    if (mailType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the visible rows of one folder of the account; the 0 branch only guards the single
  // COUNT row.
  @Override
  public int getNumberOfSyncedMails(final String accountUuid, final long folderId) {
    final String _sql = "SELECT COUNT(_id) FROM mail WHERE account_uid = ? AND folderId = ? AND isVisible = 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the visible rows beyond the newest offset. LIMIT -1 leaves the count unbounded and
  // OFFSET skips the first rows by date, so 60 rows with offset 50 return the 10 oldest with their
  // starred flag. An offset at or above the row count gives an empty list.
  @Override
  public List<MailStarredEntity> getRedundantMailIdsAndStarred(final String accountUuid, final long folderId, final int offset) {
    final String _sql = "SELECT _id, isStarred FROM mail WHERE account_uid = ? AND isVisible = 1 AND folderId = ? ORDER BY date DESC LIMIT -1 OFFSET ?";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailStarredEntity> _result = new ArrayList<MailStarredEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailStarredEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Key and uid pairs of the folder's visible rows, mapped by the two-column converter.
  @Override
  public List<MailIdEntity> getSyncedMailIds(final String accountUuid, final long folderId) {
    final String _sql = "SELECT _id, remote_mail_uid FROM mail WHERE account_uid = ? AND isVisible = 1 AND folderId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailIdEntity> _result = new ArrayList<MailIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailIdEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getSyncPointDateMillis, but hidden rows count too: in the same example, the hidden row at
  // 50 makes the result 50.
  @Override
  public Long getSyncPointDateMillisIncludingHiddenMails(final String accountUid, final long folderId) {
    final String _sql = "SELECT MIN(internalDate) FROM mail WHERE account_uid = ? AND folderId = ? AND isVisible = 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // GROUP BY collapses the result to one entry per folder type: five mails spread over two folders
  // of one type and one folder of another give two entries. Mails whose folder row is missing drop
  // out of the join.
  @Override
  public List<Integer> getFolderTypesForMailIds(final List<Long> mailIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT folder.type FROM folder JOIN mail ON mail.folderId = folder._id WHERE mail._id IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(") GROUP BY folder.type");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_mailIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteMailsForAccountAndGetDeletedIds(final String accountUuid,
      final Continuation<? super List<Long>> $completion) {
    // The base body reads the ids and deletes the rows in one suspending transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MailDao_Impl.super.deleteMailsForAccountAndGetDeletedIds(accountUuid, __cont), $completion);
  }

  @Override
  public Flowable<MailEntity> getByIdFlowable(final long id) {
    // Emits the row now and again after every write to mail; a missing row emits nothing.
    return Flowable.<Object>create(emitter -> {
      // Watches only the mail table, so changes to other tables do not refresh the row.
      final InvalidationTracker.Observer _observer = new InvalidationTracker.Observer("mail") {
        @Override
        public void onInvalidated(Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(Unit.INSTANCE);
          }
        }
      };
      // Registers only if the subscriber is still there; the disposable removes the observer when
      // the stream is cancelled, so the tracker does not keep it alive.
      if (!emitter.isCancelled()) {
        __db.getInvalidationTracker().addObserver(_observer);
        emitter.setDisposable(Disposables.fromAction(() -> __db.getInvalidationTracker().removeObserver(_observer)));
      }
      // First trigger, so the subscriber gets the current row without waiting for a write.
      if (!emitter.isCancelled()) {
        emitter.onNext(Unit.INSTANCE);
      }
    }, BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.from(__db.getQueryExecutor()))
        .observeOn(Schedulers.from(__db.getQueryExecutor()))
        .flatMapMaybe(_ignored -> {
          // Runs the blocking getMail on the query executor chosen by subscribeOn and observeOn.
          // LATEST backpressure keeps only the newest pending trigger, so a burst of writes
          // collapses into fewer reads.
          final MailEntity _result = getMail(id);
          return _result == null ? Maybe.<MailEntity>empty() : Maybe.just(_result);
        });
  }

  // Maps one row to MailEntity by column name. getColumnIndex returns -1 for a column the query
  // did not select, and each field then falls back to 0, false or null, so both SELECT mail.* and
  // narrower raw projections work.
  private MailEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(Cursor cursor) {
    final MailEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    // An entity read without _id carries 0. Written back, the insert adapters turn that 0 into a
    // new row, and the update adapter's WHERE _id = 0 matches nothing.
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_mail_uid = cursor.getColumnIndex("remote_mail_uid");
    final String _tmp1;
    // Text columns need both checks, because a column missing from the projection and a SQL NULL
    // both give null.
    if (_cursorIndexOfremote_mail_uid == -1 || cursor.isNull(_cursorIndexOfremote_mail_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_mail_uid);
    }
    final int _cursorIndexOffolderId = cursor.getColumnIndex("folderId");
    final long _tmp2;
    if (_cursorIndexOffolderId == -1) {
      _tmp2 = 0;
    } else {
      _tmp2 = cursor.getLong(_cursorIndexOffolderId);
    }
    final int _cursorIndexOfaccount_uid = cursor.getColumnIndex("account_uid");
    final String _tmp3;
    if (_cursorIndexOfaccount_uid == -1 || cursor.isNull(_cursorIndexOfaccount_uid)) {
      _tmp3 = null;
    } else {
      _tmp3 = cursor.getString(_cursorIndexOfaccount_uid);
    }
    final int _cursorIndexOfaccount_id = cursor.getColumnIndex("account_id");
    final long _tmp4;
    if (_cursorIndexOfaccount_id == -1) {
      _tmp4 = 0;
    } else {
      _tmp4 = cursor.getLong(_cursorIndexOfaccount_id);
    }
    final int _cursorIndexOfsubject = cursor.getColumnIndex("subject");
    final String _tmp5;
    if (_cursorIndexOfsubject == -1 || cursor.isNull(_cursorIndexOfsubject)) {
      _tmp5 = null;
    } else {
      _tmp5 = cursor.getString(_cursorIndexOfsubject);
    }
    final int _cursorIndexOfsender = cursor.getColumnIndex("sender");
    final String _tmp6;
    if (_cursorIndexOfsender == -1 || cursor.isNull(_cursorIndexOfsender)) {
      _tmp6 = null;
    } else {
      _tmp6 = cursor.getString(_cursorIndexOfsender);
    }
    final int _cursorIndexOfemail_from = cursor.getColumnIndex("email_from");
    final String _tmp7;
    if (_cursorIndexOfemail_from == -1 || cursor.isNull(_cursorIndexOfemail_from)) {
      _tmp7 = null;
    } else {
      _tmp7 = cursor.getString(_cursorIndexOfemail_from);
    }
    final int _cursorIndexOfreplyTo = cursor.getColumnIndex("replyTo");
    final String _tmp8;
    if (_cursorIndexOfreplyTo == -1 || cursor.isNull(_cursorIndexOfreplyTo)) {
      _tmp8 = null;
    } else {
      _tmp8 = cursor.getString(_cursorIndexOfreplyTo);
    }
    final int _cursorIndexOfemail_to = cursor.getColumnIndex("email_to");
    final String _tmp9;
    if (_cursorIndexOfemail_to == -1 || cursor.isNull(_cursorIndexOfemail_to)) {
      _tmp9 = null;
    } else {
      _tmp9 = cursor.getString(_cursorIndexOfemail_to);
    }
    final int _cursorIndexOfcc = cursor.getColumnIndex("cc");
    final String _tmp10;
    if (_cursorIndexOfcc == -1 || cursor.isNull(_cursorIndexOfcc)) {
      _tmp10 = null;
    } else {
      _tmp10 = cursor.getString(_cursorIndexOfcc);
    }
    final int _cursorIndexOfbcc = cursor.getColumnIndex("bcc");
    final String _tmp11;
    if (_cursorIndexOfbcc == -1 || cursor.isNull(_cursorIndexOfbcc)) {
      _tmp11 = null;
    } else {
      _tmp11 = cursor.getString(_cursorIndexOfbcc);
    }
    final int _cursorIndexOfdate = cursor.getColumnIndex("date");
    final Long _tmp12;
    if (_cursorIndexOfdate == -1 || cursor.isNull(_cursorIndexOfdate)) {
      _tmp12 = null;
    } else {
      _tmp12 = cursor.getLong(_cursorIndexOfdate);
    }
    final int _cursorIndexOfinternalDate = cursor.getColumnIndex("internalDate");
    final long _tmp13;
    // A primitive field cannot hold null, so a NULL stored in such a column reads as 0 through
    // getLong.
    if (_cursorIndexOfinternalDate == -1) {
      _tmp13 = 0;
    } else {
      _tmp13 = cursor.getLong(_cursorIndexOfinternalDate);
    }
    final int _cursorIndexOfpriority = cursor.getColumnIndex("priority");
    final Integer _tmp14;
    if (_cursorIndexOfpriority == -1 || cursor.isNull(_cursorIndexOfpriority)) {
      _tmp14 = null;
    } else {
      _tmp14 = cursor.getInt(_cursorIndexOfpriority);
    }
    final int _cursorIndexOfdispositionNotificationExpected = cursor.getColumnIndex("dispositionNotificationExpected");
    final boolean _tmp15;
    if (_cursorIndexOfdispositionNotificationExpected == -1) {
      _tmp15 = false;
    } else {
      // Booleans are read as getInt != 0, so any non-zero value, not only 1, counts as true.
      _tmp15 = cursor.getInt(_cursorIndexOfdispositionNotificationExpected) != 0;
    }
    final int _cursorIndexOfbody = cursor.getColumnIndex("body");
    final String _tmp16;
    if (_cursorIndexOfbody == -1 || cursor.isNull(_cursorIndexOfbody)) {
      _tmp16 = null;
    } else {
      _tmp16 = cursor.getString(_cursorIndexOfbody);
    }
    final int _cursorIndexOfpreview = cursor.getColumnIndex("preview");
    final String _tmp17;
    if (_cursorIndexOfpreview == -1 || cursor.isNull(_cursorIndexOfpreview)) {
      _tmp17 = null;
    } else {
      _tmp17 = cursor.getString(_cursorIndexOfpreview);
    }
    final int _cursorIndexOftextbody = cursor.getColumnIndex("textbody");
    final String _tmp18;
    if (_cursorIndexOftextbody == -1 || cursor.isNull(_cursorIndexOftextbody)) {
      _tmp18 = null;
    } else {
      _tmp18 = cursor.getString(_cursorIndexOftextbody);
    }
    final int _cursorIndexOfhasAttachments = cursor.getColumnIndex("hasAttachments");
    final boolean _tmp19;
    if (_cursorIndexOfhasAttachments == -1) {
      _tmp19 = false;
    } else {
      _tmp19 = cursor.getInt(_cursorIndexOfhasAttachments) != 0;
    }
    final int _cursorIndexOfhasNonInlineAttachments = cursor.getColumnIndex("hasNonInlineAttachments");
    final boolean _tmp20;
    if (_cursorIndexOfhasNonInlineAttachments == -1) {
      _tmp20 = false;
    } else {
      _tmp20 = cursor.getInt(_cursorIndexOfhasNonInlineAttachments) != 0;
    }
    final int _cursorIndexOfisUnread = cursor.getColumnIndex("isUnread");
    final boolean _tmp21;
    if (_cursorIndexOfisUnread == -1) {
      _tmp21 = false;
    } else {
      _tmp21 = cursor.getInt(_cursorIndexOfisUnread) != 0;
    }
    final int _cursorIndexOfisForwarded = cursor.getColumnIndex("isForwarded");
    final boolean _tmp22;
    if (_cursorIndexOfisForwarded == -1) {
      _tmp22 = false;
    } else {
      _tmp22 = cursor.getInt(_cursorIndexOfisForwarded) != 0;
    }
    final int _cursorIndexOfisAnswered = cursor.getColumnIndex("isAnswered");
    final boolean _tmp23;
    if (_cursorIndexOfisAnswered == -1) {
      _tmp23 = false;
    } else {
      _tmp23 = cursor.getInt(_cursorIndexOfisAnswered) != 0;
    }
    final int _cursorIndexOfisStarred = cursor.getColumnIndex("isStarred");
    final boolean _tmp24;
    if (_cursorIndexOfisStarred == -1) {
      _tmp24 = false;
    } else {
      _tmp24 = cursor.getInt(_cursorIndexOfisStarred) != 0;
    }
    final int _cursorIndexOfsyncStatus = cursor.getColumnIndex("syncStatus");
    final int _tmp25;
    if (_cursorIndexOfsyncStatus == -1) {
      _tmp25 = 0;
    } else {
      _tmp25 = cursor.getInt(_cursorIndexOfsyncStatus);
    }
    final int _cursorIndexOfisSynced = cursor.getColumnIndex("isSynced");
    final boolean _tmp26;
    if (_cursorIndexOfisSynced == -1) {
      _tmp26 = false;
    } else {
      _tmp26 = cursor.getInt(_cursorIndexOfisSynced) != 0;
    }
    final int _cursorIndexOfisVisible = cursor.getColumnIndex("isVisible");
    final boolean _tmp27;
    if (_cursorIndexOfisVisible == -1) {
      _tmp27 = false;
    } else {
      _tmp27 = cursor.getInt(_cursorIndexOfisVisible) != 0;
    }
    final int _cursorIndexOfisHidden = cursor.getColumnIndex("isHidden");
    final int _tmp28;
    if (_cursorIndexOfisHidden == -1) {
      _tmp28 = 0;
    } else {
      _tmp28 = cursor.getInt(_cursorIndexOfisHidden);
    }
    final int _cursorIndexOfsealUri = cursor.getColumnIndex("sealUri");
    final String _tmp29;
    if (_cursorIndexOfsealUri == -1 || cursor.isNull(_cursorIndexOfsealUri)) {
      _tmp29 = null;
    } else {
      _tmp29 = cursor.getString(_cursorIndexOfsealUri);
    }
    final int _cursorIndexOftrustedLogo = cursor.getColumnIndex("trustedLogo");
    final String _tmp30;
    if (_cursorIndexOftrustedLogo == -1 || cursor.isNull(_cursorIndexOftrustedLogo)) {
      _tmp30 = null;
    } else {
      _tmp30 = cursor.getString(_cursorIndexOftrustedLogo);
    }
    final int _cursorIndexOftrusted = cursor.getColumnIndex("trusted");
    final boolean _tmp31;
    if (_cursorIndexOftrusted == -1) {
      _tmp31 = false;
    } else {
      _tmp31 = cursor.getInt(_cursorIndexOftrusted) != 0;
    }
    final int _cursorIndexOftrustedLogoId = cursor.getColumnIndex("trustedLogoId");
    final String _tmp32;
    if (_cursorIndexOftrustedLogoId == -1 || cursor.isNull(_cursorIndexOftrustedLogoId)) {
      _tmp32 = null;
    } else {
      _tmp32 = cursor.getString(_cursorIndexOftrustedLogoId);
    }
    final int _cursorIndexOftrustedCheckId = cursor.getColumnIndex("trustedCheckId");
    final String _tmp33;
    if (_cursorIndexOftrustedCheckId == -1 || cursor.isNull(_cursorIndexOftrustedCheckId)) {
      _tmp33 = null;
    } else {
      _tmp33 = cursor.getString(_cursorIndexOftrustedCheckId);
    }
    final int _cursorIndexOfshouldShowPictures = cursor.getColumnIndex("shouldShowPictures");
    final boolean _tmp34;
    if (_cursorIndexOfshouldShowPictures == -1) {
      _tmp34 = false;
    } else {
      _tmp34 = cursor.getInt(_cursorIndexOfshouldShowPictures) != 0;
    }
    final int _cursorIndexOfbodyDownloaded = cursor.getColumnIndex("bodyDownloaded");
    final int _tmp35;
    if (_cursorIndexOfbodyDownloaded == -1) {
      _tmp35 = 0;
    } else {
      _tmp35 = cursor.getInt(_cursorIndexOfbodyDownloaded);
    }
    final int _cursorIndexOfpreview_downloaded = cursor.getColumnIndex("preview_downloaded");
    final Integer _tmp36;
    if (_cursorIndexOfpreview_downloaded == -1 || cursor.isNull(_cursorIndexOfpreview_downloaded)) {
      _tmp36 = null;
    } else {
      _tmp36 = cursor.getInt(_cursorIndexOfpreview_downloaded);
    }
    final int _cursorIndexOfmailBodyURI = cursor.getColumnIndex("mailBodyURI");
    final String _tmp37;
    if (_cursorIndexOfmailBodyURI == -1 || cursor.isNull(_cursorIndexOfmailBodyURI)) {
      _tmp37 = null;
    } else {
      _tmp37 = cursor.getString(_cursorIndexOfmailBodyURI);
    }
    final int _cursorIndexOfpgpType = cursor.getColumnIndex("pgpType");
    final String _tmp38;
    if (_cursorIndexOfpgpType == -1 || cursor.isNull(_cursorIndexOfpgpType)) {
      _tmp38 = null;
    } else {
      _tmp38 = cursor.getString(_cursorIndexOfpgpType);
    }
    final int _cursorIndexOfhasImages = cursor.getColumnIndex("hasImages");
    final boolean _tmp39;
    if (_cursorIndexOfhasImages == -1) {
      _tmp39 = false;
    } else {
      _tmp39 = cursor.getInt(_cursorIndexOfhasImages) != 0;
    }
    final int _cursorIndexOfhasHtmlDisplayPart = cursor.getColumnIndex("hasHtmlDisplayPart");
    final boolean _tmp40;
    if (_cursorIndexOfhasHtmlDisplayPart == -1) {
      _tmp40 = false;
    } else {
      _tmp40 = cursor.getInt(_cursorIndexOfhasHtmlDisplayPart) != 0;
    }
    final int _cursorIndexOfhasDisplayParts = cursor.getColumnIndex("hasDisplayParts");
    final boolean _tmp41;
    if (_cursorIndexOfhasDisplayParts == -1) {
      _tmp41 = false;
    } else {
      _tmp41 = cursor.getInt(_cursorIndexOfhasDisplayParts) != 0;
    }
    final int _cursorIndexOfmailType = cursor.getColumnIndex("mailType");
    final String _tmp42;
    if (_cursorIndexOfmailType == -1 || cursor.isNull(_cursorIndexOfmailType)) {
      _tmp42 = null;
    } else {
      _tmp42 = cursor.getString(_cursorIndexOfmailType);
    }
    final int _cursorIndexOfisOneClickNewsletterUnsubscription = cursor.getColumnIndex("isOneClickNewsletterUnsubscription");
    final boolean _tmp43;
    if (_cursorIndexOfisOneClickNewsletterUnsubscription == -1) {
      _tmp43 = false;
    } else {
      _tmp43 = cursor.getInt(_cursorIndexOfisOneClickNewsletterUnsubscription) != 0;
    }
    final int _cursorIndexOfnewsletterUnsubscribeUri = cursor.getColumnIndex("newsletterUnsubscribeUri");
    final String _tmp44;
    if (_cursorIndexOfnewsletterUnsubscribeUri == -1 || cursor.isNull(_cursorIndexOfnewsletterUnsubscribeUri)) {
      _tmp44 = null;
    } else {
      _tmp44 = cursor.getString(_cursorIndexOfnewsletterUnsubscribeUri);
    }
    final int _cursorIndexOffolderPath = cursor.getColumnIndex("folderPath");
    final String _tmp45;
    if (_cursorIndexOffolderPath == -1 || cursor.isNull(_cursorIndexOffolderPath)) {
      _tmp45 = null;
    } else {
      _tmp45 = cursor.getString(_cursorIndexOffolderPath);
    }
    final int _cursorIndexOffolderType = cursor.getColumnIndex("folderType");
    final String _tmp46;
    if (_cursorIndexOffolderType == -1 || cursor.isNull(_cursorIndexOffolderType)) {
      _tmp46 = null;
    } else {
      _tmp46 = cursor.getString(_cursorIndexOffolderType);
    }
    // The constructor takes the 47 values in column order. virtualFolderType is not among them and
    // is set through the setter after construction.
    _entity = new MailEntity(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23, _tmp24, _tmp25, _tmp26, _tmp27, _tmp28, _tmp29, _tmp30, _tmp31, _tmp32, _tmp33, _tmp34, _tmp35, _tmp36, _tmp37, _tmp38, _tmp39, _tmp40, _tmp41, _tmp42, _tmp43, _tmp44, _tmp45, _tmp46);
    final int _cursorIndexOf_virtualFolderType = cursor.getColumnIndex("virtualFolderType");
    final String _tmp_virtualFolderType;
    if (_cursorIndexOf_virtualFolderType == -1 || cursor.isNull(_cursorIndexOf_virtualFolderType)) {
      _tmp_virtualFolderType = null;
    } else {
      _tmp_virtualFolderType = cursor.getString(_cursorIndexOf_virtualFolderType);
    }
    _entity.setVirtualFolderTypes(_tmp_virtualFolderType);
    return _entity;
  }

  // Same mapping for MailListEntity, except that textbody is never read. The entity is built from
  // 46 values, so list queries do not carry the text body.
  private MailListEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(Cursor cursor) {
    final MailListEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_mail_uid = cursor.getColumnIndex("remote_mail_uid");
    final String _tmp1;
    if (_cursorIndexOfremote_mail_uid == -1 || cursor.isNull(_cursorIndexOfremote_mail_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_mail_uid);
    }
    final int _cursorIndexOffolderId = cursor.getColumnIndex("folderId");
    final long _tmp2;
    if (_cursorIndexOffolderId == -1) {
      _tmp2 = 0;
    } else {
      _tmp2 = cursor.getLong(_cursorIndexOffolderId);
    }
    final int _cursorIndexOfaccount_uid = cursor.getColumnIndex("account_uid");
    final String _tmp3;
    if (_cursorIndexOfaccount_uid == -1 || cursor.isNull(_cursorIndexOfaccount_uid)) {
      _tmp3 = null;
    } else {
      _tmp3 = cursor.getString(_cursorIndexOfaccount_uid);
    }
    final int _cursorIndexOfaccount_id = cursor.getColumnIndex("account_id");
    final long _tmp4;
    if (_cursorIndexOfaccount_id == -1) {
      _tmp4 = 0;
    } else {
      _tmp4 = cursor.getLong(_cursorIndexOfaccount_id);
    }
    final int _cursorIndexOfsubject = cursor.getColumnIndex("subject");
    final String _tmp5;
    if (_cursorIndexOfsubject == -1 || cursor.isNull(_cursorIndexOfsubject)) {
      _tmp5 = null;
    } else {
      _tmp5 = cursor.getString(_cursorIndexOfsubject);
    }
    final int _cursorIndexOfsender = cursor.getColumnIndex("sender");
    final String _tmp6;
    if (_cursorIndexOfsender == -1 || cursor.isNull(_cursorIndexOfsender)) {
      _tmp6 = null;
    } else {
      _tmp6 = cursor.getString(_cursorIndexOfsender);
    }
    final int _cursorIndexOfemail_from = cursor.getColumnIndex("email_from");
    final String _tmp7;
    if (_cursorIndexOfemail_from == -1 || cursor.isNull(_cursorIndexOfemail_from)) {
      _tmp7 = null;
    } else {
      _tmp7 = cursor.getString(_cursorIndexOfemail_from);
    }
    final int _cursorIndexOfreplyTo = cursor.getColumnIndex("replyTo");
    final String _tmp8;
    if (_cursorIndexOfreplyTo == -1 || cursor.isNull(_cursorIndexOfreplyTo)) {
      _tmp8 = null;
    } else {
      _tmp8 = cursor.getString(_cursorIndexOfreplyTo);
    }
    final int _cursorIndexOfemail_to = cursor.getColumnIndex("email_to");
    final String _tmp9;
    if (_cursorIndexOfemail_to == -1 || cursor.isNull(_cursorIndexOfemail_to)) {
      _tmp9 = null;
    } else {
      _tmp9 = cursor.getString(_cursorIndexOfemail_to);
    }
    final int _cursorIndexOfcc = cursor.getColumnIndex("cc");
    final String _tmp10;
    if (_cursorIndexOfcc == -1 || cursor.isNull(_cursorIndexOfcc)) {
      _tmp10 = null;
    } else {
      _tmp10 = cursor.getString(_cursorIndexOfcc);
    }
    final int _cursorIndexOfbcc = cursor.getColumnIndex("bcc");
    final String _tmp11;
    if (_cursorIndexOfbcc == -1 || cursor.isNull(_cursorIndexOfbcc)) {
      _tmp11 = null;
    } else {
      _tmp11 = cursor.getString(_cursorIndexOfbcc);
    }
    final int _cursorIndexOfdate = cursor.getColumnIndex("date");
    final Long _tmp12;
    if (_cursorIndexOfdate == -1 || cursor.isNull(_cursorIndexOfdate)) {
      _tmp12 = null;
    } else {
      _tmp12 = cursor.getLong(_cursorIndexOfdate);
    }
    final int _cursorIndexOfinternalDate = cursor.getColumnIndex("internalDate");
    final long _tmp13;
    if (_cursorIndexOfinternalDate == -1) {
      _tmp13 = 0;
    } else {
      _tmp13 = cursor.getLong(_cursorIndexOfinternalDate);
    }
    final int _cursorIndexOfpriority = cursor.getColumnIndex("priority");
    final Integer _tmp14;
    if (_cursorIndexOfpriority == -1 || cursor.isNull(_cursorIndexOfpriority)) {
      _tmp14 = null;
    } else {
      _tmp14 = cursor.getInt(_cursorIndexOfpriority);
    }
    final int _cursorIndexOfdispositionNotificationExpected = cursor.getColumnIndex("dispositionNotificationExpected");
    final boolean _tmp15;
    if (_cursorIndexOfdispositionNotificationExpected == -1) {
      _tmp15 = false;
    } else {
      _tmp15 = cursor.getInt(_cursorIndexOfdispositionNotificationExpected) != 0;
    }
    final int _cursorIndexOfbody = cursor.getColumnIndex("body");
    final String _tmp16;
    if (_cursorIndexOfbody == -1 || cursor.isNull(_cursorIndexOfbody)) {
      _tmp16 = null;
    } else {
      _tmp16 = cursor.getString(_cursorIndexOfbody);
    }
    final int _cursorIndexOfpreview = cursor.getColumnIndex("preview");
    final String _tmp17;
    if (_cursorIndexOfpreview == -1 || cursor.isNull(_cursorIndexOfpreview)) {
      _tmp17 = null;
    } else {
      _tmp17 = cursor.getString(_cursorIndexOfpreview);
    }
    final int _cursorIndexOfhasAttachments = cursor.getColumnIndex("hasAttachments");
    final boolean _tmp18;
    if (_cursorIndexOfhasAttachments == -1) {
      _tmp18 = false;
    } else {
      _tmp18 = cursor.getInt(_cursorIndexOfhasAttachments) != 0;
    }
    final int _cursorIndexOfhasNonInlineAttachments = cursor.getColumnIndex("hasNonInlineAttachments");
    final boolean _tmp19;
    if (_cursorIndexOfhasNonInlineAttachments == -1) {
      _tmp19 = false;
    } else {
      _tmp19 = cursor.getInt(_cursorIndexOfhasNonInlineAttachments) != 0;
    }
    final int _cursorIndexOfisUnread = cursor.getColumnIndex("isUnread");
    final boolean _tmp20;
    if (_cursorIndexOfisUnread == -1) {
      _tmp20 = false;
    } else {
      _tmp20 = cursor.getInt(_cursorIndexOfisUnread) != 0;
    }
    final int _cursorIndexOfisForwarded = cursor.getColumnIndex("isForwarded");
    final boolean _tmp21;
    if (_cursorIndexOfisForwarded == -1) {
      _tmp21 = false;
    } else {
      _tmp21 = cursor.getInt(_cursorIndexOfisForwarded) != 0;
    }
    final int _cursorIndexOfisAnswered = cursor.getColumnIndex("isAnswered");
    final boolean _tmp22;
    if (_cursorIndexOfisAnswered == -1) {
      _tmp22 = false;
    } else {
      _tmp22 = cursor.getInt(_cursorIndexOfisAnswered) != 0;
    }
    final int _cursorIndexOfisStarred = cursor.getColumnIndex("isStarred");
    final boolean _tmp23;
    if (_cursorIndexOfisStarred == -1) {
      _tmp23 = false;
    } else {
      _tmp23 = cursor.getInt(_cursorIndexOfisStarred) != 0;
    }
    final int _cursorIndexOfsyncStatus = cursor.getColumnIndex("syncStatus");
    final int _tmp24;
    if (_cursorIndexOfsyncStatus == -1) {
      _tmp24 = 0;
    } else {
      _tmp24 = cursor.getInt(_cursorIndexOfsyncStatus);
    }
    final int _cursorIndexOfisSynced = cursor.getColumnIndex("isSynced");
    final boolean _tmp25;
    if (_cursorIndexOfisSynced == -1) {
      _tmp25 = false;
    } else {
      _tmp25 = cursor.getInt(_cursorIndexOfisSynced) != 0;
    }
    final int _cursorIndexOfisVisible = cursor.getColumnIndex("isVisible");
    final boolean _tmp26;
    if (_cursorIndexOfisVisible == -1) {
      _tmp26 = false;
    } else {
      _tmp26 = cursor.getInt(_cursorIndexOfisVisible) != 0;
    }
    final int _cursorIndexOfisHidden = cursor.getColumnIndex("isHidden");
    final int _tmp27;
    if (_cursorIndexOfisHidden == -1) {
      _tmp27 = 0;
    } else {
      _tmp27 = cursor.getInt(_cursorIndexOfisHidden);
    }
    final int _cursorIndexOfsealUri = cursor.getColumnIndex("sealUri");
    final String _tmp28;
    if (_cursorIndexOfsealUri == -1 || cursor.isNull(_cursorIndexOfsealUri)) {
      _tmp28 = null;
    } else {
      _tmp28 = cursor.getString(_cursorIndexOfsealUri);
    }
    final int _cursorIndexOftrustedLogo = cursor.getColumnIndex("trustedLogo");
    final String _tmp29;
    if (_cursorIndexOftrustedLogo == -1 || cursor.isNull(_cursorIndexOftrustedLogo)) {
      _tmp29 = null;
    } else {
      _tmp29 = cursor.getString(_cursorIndexOftrustedLogo);
    }
    final int _cursorIndexOftrusted = cursor.getColumnIndex("trusted");
    final boolean _tmp30;
    if (_cursorIndexOftrusted == -1) {
      _tmp30 = false;
    } else {
      _tmp30 = cursor.getInt(_cursorIndexOftrusted) != 0;
    }
    final int _cursorIndexOftrustedLogoId = cursor.getColumnIndex("trustedLogoId");
    final String _tmp31;
    if (_cursorIndexOftrustedLogoId == -1 || cursor.isNull(_cursorIndexOftrustedLogoId)) {
      _tmp31 = null;
    } else {
      _tmp31 = cursor.getString(_cursorIndexOftrustedLogoId);
    }
    final int _cursorIndexOftrustedCheckId = cursor.getColumnIndex("trustedCheckId");
    final String _tmp32;
    if (_cursorIndexOftrustedCheckId == -1 || cursor.isNull(_cursorIndexOftrustedCheckId)) {
      _tmp32 = null;
    } else {
      _tmp32 = cursor.getString(_cursorIndexOftrustedCheckId);
    }
    final int _cursorIndexOfshouldShowPictures = cursor.getColumnIndex("shouldShowPictures");
    final boolean _tmp33;
    if (_cursorIndexOfshouldShowPictures == -1) {
      _tmp33 = false;
    } else {
      _tmp33 = cursor.getInt(_cursorIndexOfshouldShowPictures) != 0;
    }
    final int _cursorIndexOfbodyDownloaded = cursor.getColumnIndex("bodyDownloaded");
    final int _tmp34;
    if (_cursorIndexOfbodyDownloaded == -1) {
      _tmp34 = 0;
    } else {
      _tmp34 = cursor.getInt(_cursorIndexOfbodyDownloaded);
    }
    final int _cursorIndexOfpreview_downloaded = cursor.getColumnIndex("preview_downloaded");
    final Integer _tmp35;
    if (_cursorIndexOfpreview_downloaded == -1 || cursor.isNull(_cursorIndexOfpreview_downloaded)) {
      _tmp35 = null;
    } else {
      _tmp35 = cursor.getInt(_cursorIndexOfpreview_downloaded);
    }
    final int _cursorIndexOfmailBodyURI = cursor.getColumnIndex("mailBodyURI");
    final String _tmp36;
    if (_cursorIndexOfmailBodyURI == -1 || cursor.isNull(_cursorIndexOfmailBodyURI)) {
      _tmp36 = null;
    } else {
      _tmp36 = cursor.getString(_cursorIndexOfmailBodyURI);
    }
    final int _cursorIndexOfpgpType = cursor.getColumnIndex("pgpType");
    final String _tmp37;
    if (_cursorIndexOfpgpType == -1 || cursor.isNull(_cursorIndexOfpgpType)) {
      _tmp37 = null;
    } else {
      _tmp37 = cursor.getString(_cursorIndexOfpgpType);
    }
    final int _cursorIndexOfhasImages = cursor.getColumnIndex("hasImages");
    final boolean _tmp38;
    if (_cursorIndexOfhasImages == -1) {
      _tmp38 = false;
    } else {
      _tmp38 = cursor.getInt(_cursorIndexOfhasImages) != 0;
    }
    final int _cursorIndexOfhasHtmlDisplayPart = cursor.getColumnIndex("hasHtmlDisplayPart");
    final boolean _tmp39;
    if (_cursorIndexOfhasHtmlDisplayPart == -1) {
      _tmp39 = false;
    } else {
      _tmp39 = cursor.getInt(_cursorIndexOfhasHtmlDisplayPart) != 0;
    }
    final int _cursorIndexOfhasDisplayParts = cursor.getColumnIndex("hasDisplayParts");
    final boolean _tmp40;
    if (_cursorIndexOfhasDisplayParts == -1) {
      _tmp40 = false;
    } else {
      _tmp40 = cursor.getInt(_cursorIndexOfhasDisplayParts) != 0;
    }
    final int _cursorIndexOfmailType = cursor.getColumnIndex("mailType");
    final String _tmp41;
    if (_cursorIndexOfmailType == -1 || cursor.isNull(_cursorIndexOfmailType)) {
      _tmp41 = null;
    } else {
      _tmp41 = cursor.getString(_cursorIndexOfmailType);
    }
    final int _cursorIndexOfisOneClickNewsletterUnsubscription = cursor.getColumnIndex("isOneClickNewsletterUnsubscription");
    final boolean _tmp42;
    if (_cursorIndexOfisOneClickNewsletterUnsubscription == -1) {
      _tmp42 = false;
    } else {
      _tmp42 = cursor.getInt(_cursorIndexOfisOneClickNewsletterUnsubscription) != 0;
    }
    final int _cursorIndexOfnewsletterUnsubscribeUri = cursor.getColumnIndex("newsletterUnsubscribeUri");
    final String _tmp43;
    if (_cursorIndexOfnewsletterUnsubscribeUri == -1 || cursor.isNull(_cursorIndexOfnewsletterUnsubscribeUri)) {
      _tmp43 = null;
    } else {
      _tmp43 = cursor.getString(_cursorIndexOfnewsletterUnsubscribeUri);
    }
    final int _cursorIndexOffolderPath = cursor.getColumnIndex("folderPath");
    final String _tmp44;
    if (_cursorIndexOffolderPath == -1 || cursor.isNull(_cursorIndexOffolderPath)) {
      _tmp44 = null;
    } else {
      _tmp44 = cursor.getString(_cursorIndexOffolderPath);
    }
    final int _cursorIndexOffolderType = cursor.getColumnIndex("folderType");
    final String _tmp45;
    if (_cursorIndexOffolderType == -1 || cursor.isNull(_cursorIndexOffolderType)) {
      _tmp45 = null;
    } else {
      _tmp45 = cursor.getString(_cursorIndexOffolderType);
    }
    _entity = new MailListEntity(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23, _tmp24, _tmp25, _tmp26, _tmp27, _tmp28, _tmp29, _tmp30, _tmp31, _tmp32, _tmp33, _tmp34, _tmp35, _tmp36, _tmp37, _tmp38, _tmp39, _tmp40, _tmp41, _tmp42, _tmp43, _tmp44, _tmp45);
    final int _cursorIndexOf_virtualFolderType = cursor.getColumnIndex("virtualFolderType");
    final String _tmp_virtualFolderType;
    if (_cursorIndexOf_virtualFolderType == -1 || cursor.isNull(_cursorIndexOf_virtualFolderType)) {
      _tmp_virtualFolderType = null;
    } else {
      _tmp_virtualFolderType = cursor.getString(_cursorIndexOf_virtualFolderType);
    }
    _entity.setVirtualFolderTypes(_tmp_virtualFolderType);
    return _entity;
  }

  // Reads the eight columns selected by getNewMailsInSyncedFolder; with another projection,
  // missing columns default to 0 or null.
  private NotificationMailView __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesNotificationMailView(Cursor cursor) {
    final NotificationMailView _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_mail_uid = cursor.getColumnIndex("remote_mail_uid");
    final String _tmp1;
    if (_cursorIndexOfremote_mail_uid == -1 || cursor.isNull(_cursorIndexOfremote_mail_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_mail_uid);
    }
    final int _cursorIndexOffolderId = cursor.getColumnIndex("folderId");
    final long _tmp2;
    if (_cursorIndexOffolderId == -1) {
      _tmp2 = 0;
    } else {
      _tmp2 = cursor.getLong(_cursorIndexOffolderId);
    }
    final int _cursorIndexOfaccount_id = cursor.getColumnIndex("account_id");
    final long _tmp3;
    if (_cursorIndexOfaccount_id == -1) {
      _tmp3 = 0;
    } else {
      _tmp3 = cursor.getLong(_cursorIndexOfaccount_id);
    }
    final int _cursorIndexOfsubject = cursor.getColumnIndex("subject");
    final String _tmp4;
    if (_cursorIndexOfsubject == -1 || cursor.isNull(_cursorIndexOfsubject)) {
      _tmp4 = null;
    } else {
      _tmp4 = cursor.getString(_cursorIndexOfsubject);
    }
    final int _cursorIndexOfsender = cursor.getColumnIndex("sender");
    final String _tmp5;
    if (_cursorIndexOfsender == -1 || cursor.isNull(_cursorIndexOfsender)) {
      _tmp5 = null;
    } else {
      _tmp5 = cursor.getString(_cursorIndexOfsender);
    }
    final int _cursorIndexOfpreview = cursor.getColumnIndex("preview");
    final String _tmp6;
    if (_cursorIndexOfpreview == -1 || cursor.isNull(_cursorIndexOfpreview)) {
      _tmp6 = null;
    } else {
      _tmp6 = cursor.getString(_cursorIndexOfpreview);
    }
    final int _cursorIndexOfdate = cursor.getColumnIndex("date");
    final Long _tmp7;
    if (_cursorIndexOfdate == -1 || cursor.isNull(_cursorIndexOfdate)) {
      _tmp7 = null;
    } else {
      _tmp7 = cursor.getLong(_cursorIndexOfdate);
    }
    _entity = new NotificationMailView(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7);
    return _entity;
  }

  // Two-column mapping used by getSyncedMailIds: the key and the uid.
  private MailIdEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailIdEntity(Cursor cursor) {
    final MailIdEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_mail_uid = cursor.getColumnIndex("remote_mail_uid");
    final String _tmp1;
    if (_cursorIndexOfremote_mail_uid == -1 || cursor.isNull(_cursorIndexOfremote_mail_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_mail_uid);
    }
    _entity = new MailIdEntity(_tmp0, _tmp1);
    return _entity;
  }

  // Maps _id and isStarred for getRedundantMailIdsAndStarred; a missing isStarred column reads as
  // false.
  private MailStarredEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailStarredEntity(Cursor cursor) {
    final MailStarredEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfisStarred = cursor.getColumnIndex("isStarred");
    final boolean _tmp1;
    if (_cursorIndexOfisStarred == -1) {
      _tmp1 = false;
    } else {
      _tmp1 = cursor.getInt(_cursorIndexOfisStarred) != 0;
    }
    _entity = new MailStarredEntity(_tmp0, _tmp1);
    return _entity;
  }

  // Empty because no column here needs a TypeConverter: every value maps straight to a SQLite
  // integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
