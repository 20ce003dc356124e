/*
 * Defines the concrete Room database for the mail store: it creates, validates and drops six
 * entity tables and one view, and hands out one lazily built instance of each DAO.
 * createOpenHelper wraps a RoomOpenHelper.Delegate whose callbacks Room invokes at fixed points of
 * the open cycle: createAllTables for a fresh file, dropAllTables for a destructive migration, the
 * pre and post migration hooks, onValidateSchema to compare the live schema with the expected one,
 * and onOpen once the connection is usable. The invalidation tracker learns every table name and
 * which tables the view reads, so observers of the view hear about writes to its base tables.
 * clearAllTables empties every table in one transaction and then compacts the file. The DAO
 * getters share this object's monitor and volatile fields, so concurrent callers receive the same
 * DAO instance.
 */
package com.meltarix.portal.android.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.database.room.dao.AttachmentDao;
import com.meltarix.portal.android.database.room.dao.AttachmentDao_Impl;
import com.meltarix.portal.android.database.room.dao.FolderDao;
import com.meltarix.portal.android.database.room.dao.FolderDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailDao;
import com.meltarix.portal.android.database.room.dao.MailDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao;
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao_Impl;
import com.meltarix.portal.android.database.room.dao.RawDao;
import com.meltarix.portal.android.database.room.dao.RawDao_Impl;
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao;
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao_Impl;
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao;
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete MailDatabase that Room instantiates; the unchecked and deprecation warnings are
 * suppressed because the body uses raw collection types and older Room helper APIs such as the
 * mCallbacks list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDatabase_Impl extends MailDatabase {
  // Each of these seven volatile fields caches the DAO returned by its getter below. It stays null
  // until first use and is then set once under the lock. Volatile lets the unlocked fast-path read
  // in the getter see a fully constructed DAO.
  private volatile MailDao _mailDao;

  private volatile FolderDao _folderDao;

  private volatile VirtualFolderDao _virtualFolderDao;

  private volatile MailVirtualFolderXRefDao _mailVirtualFolderXRefDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile RawDao _rawDao;

  private volatile TrustedDialogImageDao _trustedDialogImageDao;

  // Builds the low-level open helper: the anonymous delegate supplies the schema callbacks,
  // RoomOpenHelper turns them into a SQLite open callback, and the configured factory creates the
  // helper around it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The constructor argument 13 is the schema version; an existing file with a lower version
    // goes through migration or, if Room allows it, dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs only on a database with no schema yet, so the statements can assume empty tables; the
      // IF NOT EXISTS clauses keep the table and index statements harmless if the method is
      // re-run.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The mail table's column set must match the 48 entries checked in onValidateSchema;
        // AUTOINCREMENT means SQLite never reuses a deleted row's _id for a new row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mail` (`textbody` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `internalDate` INTEGER NOT NULL, `priority` INTEGER, `dispositionNotificationExpected` INTEGER NOT NULL, `body` TEXT, `preview` TEXT, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sealUri` TEXT, `trustedLogo` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `mailType` TEXT NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderPath` TEXT, `folderType` TEXT, `virtualFolderType` TEXT)");
        // Unique on the pair, so the same remote uid may appear once per account; a second row
        // with an identical account_uid and remote_mail_uid violates the constraint.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mail_account_uid_remote_mail_uid` ON `mail` (`account_uid`, `remote_mail_uid`)");
        // Folders are keyed locally by _id, which mail.folderId and the view's join refer to,
        // although no foreign key links them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_folder_uid` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `total_mail_count` INTEGER NOT NULL, `is_sync_enabled` INTEGER NOT NULL, `parent_folder_id` INTEGER NOT NULL, `last_synced` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `currently_refreshing` INTEGER NOT NULL, `sorting_path` TEXT NOT NULL, `etag` TEXT, `expire_days` INTEGER, `last_visit` INTEGER NOT NULL)");
        // As with mail, a remote folder uid must be unique within one account but may repeat
        // across accounts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folder_account_uid_remote_folder_uid` ON `folder` (`account_uid`, `remote_folder_uid`)");
        // Virtual folders use camelCase column names, unlike folder, and the validation map below
        // uses the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `virtualFolders` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteVirtualFolderUid` TEXT NOT NULL, `accountUuid` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `remoteQuery` TEXT NOT NULL, `type` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `totalMailCount` INTEGER NOT NULL, `currentlyRefreshing` INTEGER NOT NULL, `lastSynced` INTEGER NOT NULL, `lastVisit` INTEGER NOT NULL, `etag` TEXT, `sortKey` INTEGER)");
        // The index lists the remote uid first and the account second; the validation Index entry
        // must use the same column order or the comparison fails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_virtualFolders_remoteVirtualFolderUid_accountUuid` ON `virtualFolders` (`remoteVirtualFolderUid`, `accountUuid`)");
        // Join table between mail and virtualFolders: the composite primary key keeps one link per
        // pair, and both foreign keys cascade, so deleting a mail or a virtual folder removes its
        // links, but only while foreign_keys is on, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mailVirtualFolderXRef` (`mailId` INTEGER NOT NULL, `virtualFolderId` INTEGER NOT NULL, PRIMARY KEY(`mailId`, `virtualFolderId`), FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`virtualFolderId`) REFERENCES `virtualFolders`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Attachments reference their mail only through mailId with no foreign key, so deleting a
        // mail row leaves its attachment rows in place; uri must be unique across all attachments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `contentDescription` TEXT, `localPathUri` TEXT, `temporaryUri` TEXT, `androidStoreData` TEXT, `uri` TEXT NOT NULL, `attachmentId` INTEGER NOT NULL, `contentId` TEXT, `inline` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachment_uri` ON `attachment` (`uri`)");
        // Here _id is the owning mail's id, not this row's key; imageId is the key. The cascade
        // deletes a mail's image rows together with the mail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trusteddialogimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` INTEGER NOT NULL, `trustedDialogImageUrl` TEXT NOT NULL, FOREIGN KEY(`_id`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The view joins each mail with its folder through the WHERE clause, so a mail whose
        // folderId matches no folder row does not appear. There is no IF NOT EXISTS, because this
        // runs only for a fresh schema.
        _db.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId");
        // Room's bookkeeping table; RoomOpenHelper reads the single row with id 42 when opening to
        // decide whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper after the delegate; if
        // it differs, Room treats the file as a schema it cannot trust.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b69d989990059a16e735443ceb847f24')");
      }

      // Invoked for a destructive migration; afterwards Room recreates everything through
      // createAllTables, so any data in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drops run in this order even though the join and image tables
        // reference mail; dropping a referenced table with foreign keys on implicitly deletes its
        // rows first, which can cascade into the child tables before they are dropped.
        _db.execSQL("DROP TABLE IF EXISTS `mail`");
        _db.execSQL("DROP TABLE IF EXISTS `folder`");
        _db.execSQL("DROP TABLE IF EXISTS `virtualFolders`");
        _db.execSQL("DROP TABLE IF EXISTS `mailVirtualFolderXRef`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `trusteddialogimages`");
        _db.execSQL("DROP VIEW IF EXISTS `mail_extended_view`");
        // mCallbacks is null when the builder registered no callbacks, so each notification loop
        // is guarded; an index loop avoids creating an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Table creation has already been done through createAllTables, so this only forwards the
      // creation event to registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before anything else so that the invalidation tracker setup and
        // callbacks that reach back into the database find it already set.
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off by default and the setting is per connection,
        // so it must be set on every open or the CASCADE rules above would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracking table and triggers the InvalidationTracker uses to detect writes,
        // which must exist before DAOs start observing queries.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any triggers Room created to keep FTS tables in sync, so migration statements do not
      // fire them; none of the tables here are FTS tables, which the empty shadow table map below
      // also shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected TableInfo or ViewInfo for each table and the view, reads the real
      // one from the file and compares them; it returns at the first mismatch, so the message
      // names only that one object, and RoomOpenHelper treats a false result as a failed open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 48 matches the mail table's column count. Column arguments are name, SQL type,
        // not-null flag, primary key position (0 outside the key, 1 for the first key column),
        // default value and origin.
        final HashMap<String, TableInfo.Column> _columnsMail = new HashMap<String, TableInfo.Column>(48);
        _columnsMail.put("textbody", new TableInfo.Column("textbody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks _id as the sole primary key column; nullable text columns such as
        // subject pass false for not-null, matching the CREATE statement.
        _columnsMail.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("remote_mail_uid", new TableInfo.Column("remote_mail_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("email_from", new TableInfo.Column("email_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("replyTo", new TableInfo.Column("replyTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("email_to", new TableInfo.Column("email_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("bcc", new TableInfo.Column("bcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("internalDate", new TableInfo.Column("internalDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("dispositionNotificationExpected", new TableInfo.Column("dispositionNotificationExpected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasAttachments", new TableInfo.Column("hasAttachments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasNonInlineAttachments", new TableInfo.Column("hasNonInlineAttachments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isForwarded", new TableInfo.Column("isForwarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("sealUri", new TableInfo.Column("sealUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trustedLogo", new TableInfo.Column("trustedLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trusted", new TableInfo.Column("trusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trustedLogoId", new TableInfo.Column("trustedLogoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trustedCheckId", new TableInfo.Column("trustedCheckId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("shouldShowPictures", new TableInfo.Column("shouldShowPictures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("bodyDownloaded", new TableInfo.Column("bodyDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("preview_downloaded", new TableInfo.Column("preview_downloaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("mailBodyURI", new TableInfo.Column("mailBodyURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("pgpType", new TableInfo.Column("pgpType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasImages", new TableInfo.Column("hasImages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasHtmlDisplayPart", new TableInfo.Column("hasHtmlDisplayPart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasDisplayParts", new TableInfo.Column("hasDisplayParts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("mailType", new TableInfo.Column("mailType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isOneClickNewsletterUnsubscription", new TableInfo.Column("isOneClickNewsletterUnsubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("newsletterUnsubscribeUri", new TableInfo.Column("newsletterUnsubscribeUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folderType", new TableInfo.Column("folderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("virtualFolderType", new TableInfo.Column("virtualFolderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Mail declares no foreign keys of its own; the tables referencing it carry them.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMail = new HashSet<TableInfo.Index>(1);
        // Index entries give the name, the unique flag, the columns in order and their sort
        // orders; each of the two columns is ascending.
        _indicesMail.add(new TableInfo.Index("index_mail_account_uid_remote_mail_uid", true, Arrays.asList("account_uid", "remote_mail_uid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMail = new TableInfo("mail", _columnsMail, _foreignKeysMail, _indicesMail);
        final TableInfo _existingMail = TableInfo.read(_db, "mail");
        // Any difference, such as a changed type, nullability, key position or index, fails
        // validation; the message prints both forms to show the difference.
        if (! _infoMail.equals(_existingMail)) {
          return new RoomOpenHelper.ValidationResult(false, "mail(com.meltarix.portal.android.database.room.entities.MailEntity).\n"
                  + " Expected:\n" + _infoMail + "\n"
                  + " Found:\n" + _existingMail);
        }
        // Folder has 18 columns and the same validation pattern as mail.
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(18);
        _columnsFolder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("remote_folder_uid", new TableInfo.Column("remote_folder_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("total_mail_count", new TableInfo.Column("total_mail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_sync_enabled", new TableInfo.Column("is_sync_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("parent_folder_id", new TableInfo.Column("parent_folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("last_synced", new TableInfo.Column("last_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("depth", new TableInfo.Column("depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("currently_refreshing", new TableInfo.Column("currently_refreshing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("sorting_path", new TableInfo.Column("sorting_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // expire_days is the only nullable integer in folder, besides the text column etag.
        _columnsFolder.put("expire_days", new TableInfo.Column("expire_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("last_visit", new TableInfo.Column("last_visit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(1);
        _indicesFolder.add(new TableInfo.Index("index_folder_account_uid_remote_folder_uid", true, Arrays.asList("account_uid", "remote_folder_uid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(_db, "folder");
        if (! _infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "folder(com.meltarix.portal.android.database.room.entities.FolderEntity).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        // Virtual folders have 14 columns; type is TEXT here, while folder.type is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsVirtualFolders = new HashMap<String, TableInfo.Column>(14);
        _columnsVirtualFolders.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("remoteVirtualFolderUid", new TableInfo.Column("remoteVirtualFolderUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("remoteQuery", new TableInfo.Column("remoteQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("totalMailCount", new TableInfo.Column("totalMailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("currentlyRefreshing", new TableInfo.Column("currentlyRefreshing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("lastSynced", new TableInfo.Column("lastSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("lastVisit", new TableInfo.Column("lastVisit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sortKey is nullable, so virtual folders may exist without a sort value.
        _columnsVirtualFolders.put("sortKey", new TableInfo.Column("sortKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVirtualFolders = new HashSet<TableInfo.Index>(1);
        _indicesVirtualFolders.add(new TableInfo.Index("index_virtualFolders_remoteVirtualFolderUid_accountUuid", true, Arrays.asList("remoteVirtualFolderUid", "accountUuid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoVirtualFolders = new TableInfo("virtualFolders", _columnsVirtualFolders, _foreignKeysVirtualFolders, _indicesVirtualFolders);
        final TableInfo _existingVirtualFolders = TableInfo.read(_db, "virtualFolders");
        if (! _infoVirtualFolders.equals(_existingVirtualFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "virtualFolders(com.meltarix.portal.android.database.room.entities.VirtualFolderEntity).\n"
                  + " Expected:\n" + _infoVirtualFolders + "\n"
                  + " Found:\n" + _existingVirtualFolders);
        }
        // The join table's two columns carry key positions 1 and 2, which together describe
        // PRIMARY KEY(mailId, virtualFolderId) in that order; swapping them would fail validation.
        final HashMap<String, TableInfo.Column> _columnsMailVirtualFolderXRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMailVirtualFolderXRef.put("mailId", new TableInfo.Column("mailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailVirtualFolderXRef.put("virtualFolderId", new TableInfo.Column("virtualFolderId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailVirtualFolderXRef = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, here CASCADE on delete and NO
        // ACTION on update as in the CREATE statement.
        _foreignKeysMailVirtualFolderXRef.add(new TableInfo.ForeignKey("mail", "CASCADE", "NO ACTION", Arrays.asList("mailId"), Arrays.asList("_id")));
        _foreignKeysMailVirtualFolderXRef.add(new TableInfo.ForeignKey("virtualFolders", "CASCADE", "NO ACTION", Arrays.asList("virtualFolderId"), Arrays.asList("_id")));
        // No extra index is expected on the join table; its primary key index is not listed among
        // the named indices.
        final HashSet<TableInfo.Index> _indicesMailVirtualFolderXRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailVirtualFolderXRef = new TableInfo("mailVirtualFolderXRef", _columnsMailVirtualFolderXRef, _foreignKeysMailVirtualFolderXRef, _indicesMailVirtualFolderXRef);
        final TableInfo _existingMailVirtualFolderXRef = TableInfo.read(_db, "mailVirtualFolderXRef");
        if (! _infoMailVirtualFolderXRef.equals(_existingMailVirtualFolderXRef)) {
          return new RoomOpenHelper.ValidationResult(false, "mailVirtualFolderXRef(com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity).\n"
                  + " Expected:\n" + _infoMailVirtualFolderXRef + "\n"
                  + " Found:\n" + _existingMailVirtualFolderXRef);
        }
        // Attachment has 14 columns, no foreign keys and one unique index on uri.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(14);
        _columnsAttachment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("mailId", new TableInfo.Column("mailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("contentDescription", new TableInfo.Column("contentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("localPathUri", new TableInfo.Column("localPathUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("temporaryUri", new TableInfo.Column("temporaryUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("androidStoreData", new TableInfo.Column("androidStoreData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("attachmentId", new TableInfo.Column("attachmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // inline is a not-null INTEGER, the usual SQLite storage for a boolean.
        _columnsAttachment.put("inline", new TableInfo.Column("inline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(1);
        _indicesAttachment.add(new TableInfo.Index("index_attachment_uri", true, Arrays.asList("uri"), Arrays.asList("ASC")));
        final TableInfo _infoAttachment = new TableInfo("attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(_db, "attachment");
        if (! _infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment(com.meltarix.portal.android.database.room.entities.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // Three columns: imageId is the primary key and _id carries the owning mail's id, as
        // checked by the foreign key below.
        final HashMap<String, TableInfo.Column> _columnsTrusteddialogimages = new HashMap<String, TableInfo.Column>(3);
        _columnsTrusteddialogimages.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrusteddialogimages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrusteddialogimages.put("trustedDialogImageUrl", new TableInfo.Column("trustedDialogImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrusteddialogimages = new HashSet<TableInfo.ForeignKey>(1);
        // The local column and the referenced column are both named _id, which this entry pairs as
        // trusteddialogimages._id to mail._id.
        _foreignKeysTrusteddialogimages.add(new TableInfo.ForeignKey("mail", "CASCADE", "NO ACTION", Arrays.asList("_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesTrusteddialogimages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrusteddialogimages = new TableInfo("trusteddialogimages", _columnsTrusteddialogimages, _foreignKeysTrusteddialogimages, _indicesTrusteddialogimages);
        final TableInfo _existingTrusteddialogimages = TableInfo.read(_db, "trusteddialogimages");
        if (! _infoTrusteddialogimages.equals(_existingTrusteddialogimages)) {
          return new RoomOpenHelper.ValidationResult(false, "trusteddialogimages(com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity).\n"
                  + " Expected:\n" + _infoTrusteddialogimages + "\n"
                  + " Found:\n" + _existingTrusteddialogimages);
        }
        // Views are compared by name and SQL text, so this string must match the CREATE VIEW
        // statement in createAllTables character for character, including its double space.
        final ViewInfo _infoMailExtendedView = new ViewInfo("mail_extended_view", "CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId");
        final ViewInfo _existingMailExtendedView = ViewInfo.read(_db, "mail_extended_view");
        if (! _infoMailExtendedView.equals(_existingMailExtendedView)) {
          return new RoomOpenHelper.ValidationResult(false, "mail_extended_view(com.meltarix.portal.android.database.room.entities.ExtendedMailView).\n"
                  + " Expected:\n" + _infoMailExtendedView + "\n"
                  + " Found:\n" + _existingMailExtendedView);
        }
        // Reached only when all six tables and the view match; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b69d989990059a16e735443ceb847f24", "8143bbdd26ca9cf9e00ff8ee45f22fbe");
    // The database file name comes from the Room configuration; with SupportSQLiteOpenHelper, a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which SQLite implementation backs the helper; the Room
    // callback is attached to it through the configuration built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps table writes to observer notifications. The empty shadow map
  // means no FTS content tables are involved.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("folder");
    _tables.add("mail");
    // Registering the view's base tables means that a write to folder or mail also invalidates
    // queries that read mail_extended_view.
    _viewTables.put("mail_extended_view", _tables);
    // Lists every entity table the tracker must watch; a table left out here would never trigger
    // invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mail","folder","virtualFolders","mailVirtualFolderXRef","attachment","trusteddialogimages");
  }

  // Empties every entity table but keeps the schema; it must run off the main thread, because
  // assertNotMainThread throws otherwise.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, on failure,
      // endTransaction rolls them all back.
      super.beginTransaction();
      // Defers foreign key checks until commit, so the deletes may run in any order without a
      // constraint failing midway; by commit no child rows remain.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting mail first also cascades into mailVirtualFolderXRef and trusteddialogimages, so
      // their later deletes find few or no rows.
      _db.execSQL("DELETE FROM `mail`");
      _db.execSQL("DELETE FROM `folder`");
      _db.execSQL("DELETE FROM `virtualFolders`");
      _db.execSQL("DELETE FROM `mailVirtualFolderXRef`");
      _db.execSQL("DELETE FROM `attachment`");
      _db.execSQL("DELETE FROM `trusteddialogimages`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed before the file maintenance
      // below.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file; the returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction on this
      // connection is still open, for example when the caller started one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs; Room checks at
  // build time that converters of those classes were provided.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MailDao.class, MailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VirtualFolderDao.class, VirtualFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailVirtualFolderXRefDao.class, MailVirtualFolderXRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RawDao.class, RawDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDialogImageDao.class, TrustedDialogImageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist; any schema upgrade must come from migrations supplied through the
  // builder, or from destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read returns a cached DAO quickly, and the second
  // null check inside the lock stops two racing threads from each creating one, so every caller
  // gets the same MailDao_Impl.
  @Override
  public MailDao mailDao() {
    if (_mailDao != null) {
      return _mailDao;
    } else {
      // The lock is this database object, shared by all seven DAO getters, so creating one DAO
      // briefly blocks creation of the others.
      synchronized(this) {
        if(_mailDao == null) {
          _mailDao = new MailDao_Impl(this);
        }
        return _mailDao;
      }
    }
  }

  // Same lazy pattern as mailDao; the FolderDao_Impl is built with this database and cached in
  // _folderDao.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  // Lazily creates and caches the VirtualFolderDao_Impl, with the second null check under the
  // shared lock.
  @Override
  public VirtualFolderDao virtualFolderDao() {
    if (_virtualFolderDao != null) {
      return _virtualFolderDao;
    } else {
      synchronized(this) {
        if(_virtualFolderDao == null) {
          _virtualFolderDao = new VirtualFolderDao_Impl(this);
        }
        return _virtualFolderDao;
      }
    }
  }

  // Lazily creates and caches the DAO for the join table; it is built once per database object.
  @Override
  public MailVirtualFolderXRefDao mailVirtualFolderXRefDao() {
    if (_mailVirtualFolderXRefDao != null) {
      return _mailVirtualFolderXRefDao;
    } else {
      synchronized(this) {
        if(_mailVirtualFolderXRefDao == null) {
          _mailVirtualFolderXRefDao = new MailVirtualFolderXRefDao_Impl(this);
        }
        return _mailVirtualFolderXRefDao;
      }
    }
  }

  // Lazily creates and caches the AttachmentDao_Impl in the same double-checked way.
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  // Lazily creates and caches the RawDao_Impl, which also receives this database in its
  // constructor.
  @Override
  public RawDao rawDao() {
    if (_rawDao != null) {
      return _rawDao;
    } else {
      synchronized(this) {
        if(_rawDao == null) {
          _rawDao = new RawDao_Impl(this);
        }
        return _rawDao;
      }
    }
  }

  // The last lazy getter, caching TrustedDialogImageDao_Impl in its volatile field under the
  // shared lock.
  @Override
  public TrustedDialogImageDao trustedDialogImageDao() {
    if (_trustedDialogImageDao != null) {
      return _trustedDialogImageDao;
    } else {
      synchronized(this) {
        if(_trustedDialogImageDao == null) {
          _trustedDialogImageDao = new TrustedDialogImageDao_Impl(this);
        }
        return _trustedDialogImageDao;
      }
    }
  }
}
