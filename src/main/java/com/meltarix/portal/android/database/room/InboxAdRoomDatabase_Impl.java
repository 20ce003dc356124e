/*
 * Builds and checks the SQLite schema behind InboxAdRoomDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the three tables on a fresh file, drops them on destructive
 * migration, turns on foreign keys on every open and, after a migration, compares the live tables
 * with the expected TableInfo. The three DAO getters create their DAO once per database instance
 * and then reuse it. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.meltarix.portal.android.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao;
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao_Impl;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.database.room.dao.InboxAdDao_Impl;
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao;
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for inbox ads, their images and the accounts' pre-bidding ad units. As in
 * MailDatabase_Impl, the schema stands in createAllTables, onValidateSchema and
 * createInvalidationTracker, and a change to one must be mirrored in the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdRoomDatabase_Impl extends InboxAdRoomDatabase {
  // Cached DAOs stay null until first requested; volatile makes a DAO published under the lock
  // visible fully built to threads that read it without locking.
  private volatile InboxAdDao _inboxAdDao;

  private volatile InboxAdImageDao _inboxAdImageDao;

  private volatile AccountPreBiddingAdUnitDao _accountPreBiddingAdUnitDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version and must equal the version in the @Database
    // annotation; the two hash strings after the delegate are the identity and legacy hashes Room
    // checks against room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, and adId is an AUTOINCREMENT rowid key, so SQLite never reuses
        // the id of a deleted ad.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `position` INTEGER NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, `pgaAspectRatio` REAL NOT NULL, `parentAdUuid` TEXT NOT NULL)");
        // Each image row points at an ad through adId; ON DELETE CASCADE removes an ad's images
        // when the ad row is deleted, provided foreign keys are on for the connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inboxadimage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adId` INTEGER NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`adId`) REFERENCES `inboxaddata`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column lets the cascade and lookups by adId find the images without
        // scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inboxadimage_adId` ON `inboxadimage` (`adId`)");
        // The composite key allows at most one row per accountUuid and category pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accountprebiddingadunit` (`accountUuid` TEXT NOT NULL, `category` TEXT NOT NULL, `adUnit` TEXT NOT NULL, PRIMARY KEY(`accountUuid`, `category`))");
        // This is Room's bookkeeping table; it holds a single row with id 42 whose hash Room
        // compares with the one passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even when createAllTables runs on a file that
        // already has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '678504d8ba4a71c520190b4e07125f88')");
      }

      // Room calls this when it falls back to destructive migration; the tables are dropped and
      // each registered callback is then told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `inboxaddata`");
        _db.execSQL("DROP TABLE IF EXISTS `inboxadimage`");
        _db.execSQL("DROP TABLE IF EXISTS `accountprebiddingadunit`");
        // mCallbacks is null when no callbacks were configured, hence the check before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once when the database file is first created, after createAllTables, and only
      // forwards to the callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the RoomDatabase first, so it is set before the invalidation
        // tracker and the callbacks run.
        mDatabase = _db;
        // Needed for the image rows to go with their ad.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tables listed in
        // createInvalidationTracker reach Room's observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers ahead of a migration; none of the three tables is
      // declared as FTS.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because there are no FTS triggers to restore after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Room calls this after running migrations; a false result makes it throw with the message
      // built here, which names the entity and shows the expected and found table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 31 is the column count of the inboxaddata CREATE statement; it only sizes
        // the map.
        final HashMap<String, TableInfo.Column> _columnsInboxaddata = new HashMap<String, TableInfo.Column>(31);
        // Arguments are name, type, not-null, position in the primary key (0 when the column is
        // not part of it), default value and origin; they must agree with the CREATE TABLE text
        // above.
        _columnsInboxaddata.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("promotext", new TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("optoutUrl", new TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("targeting", new TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("avatarIconUrl", new TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("deleteTrackingUrl", new TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("displayTrackingUrl", new TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("clickTrackingUrl", new TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("idDeleted", new TableInfo.Column("idDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("lastTracked", new TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("isFallback", new TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("insertTimestamp", new TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("folderType", new TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("closeButtonDelay", new TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("showVisuals", new TableInfo.Column("showVisuals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("pgaAspectRatio", new TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("parentAdUuid", new TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // inboxaddata has neither foreign keys nor indices, so both expected sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxaddata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxaddata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxaddata = new TableInfo("inboxaddata", _columnsInboxaddata, _foreignKeysInboxaddata, _indicesInboxaddata);
        final TableInfo _existingInboxaddata = TableInfo.read(_db, "inboxaddata");
        // Checking stops at the first table that differs, in the order inboxaddata, inboxadimage,
        // accountprebiddingadunit.
        if (! _infoInboxaddata.equals(_existingInboxaddata)) {
          return new RoomOpenHelper.ValidationResult(false, "inboxaddata(com.meltarix.portal.android.database.room.entities.InboxAdData).\n"
                  + " Expected:\n" + _infoInboxaddata + "\n"
                  + " Found:\n" + _existingInboxaddata);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxadimage = new HashMap<String, TableInfo.Column>(3);
        _columnsInboxadimage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimage.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxadimage = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run referenced table, on-delete, on-update, local columns, referenced columns,
        // which matches ON UPDATE NO ACTION ON DELETE CASCADE in the SQL.
        _foreignKeysInboxadimage.add(new TableInfo.ForeignKey("inboxaddata", "CASCADE", "NO ACTION", Arrays.asList("adId"), Arrays.asList("adId")));
        final HashSet<TableInfo.Index> _indicesInboxadimage = new HashSet<TableInfo.Index>(1);
        // This is a non-unique ascending index over adId, matching index_inboxadimage_adId.
        _indicesInboxadimage.add(new TableInfo.Index("index_inboxadimage_adId", false, Arrays.asList("adId"), Arrays.asList("ASC")));
        final TableInfo _infoInboxadimage = new TableInfo("inboxadimage", _columnsInboxadimage, _foreignKeysInboxadimage, _indicesInboxadimage);
        final TableInfo _existingInboxadimage = TableInfo.read(_db, "inboxadimage");
        if (! _infoInboxadimage.equals(_existingInboxadimage)) {
          return new RoomOpenHelper.ValidationResult(false, "inboxadimage(com.meltarix.portal.android.database.room.entities.InboxAdImage).\n"
                  + " Expected:\n" + _infoInboxadimage + "\n"
                  + " Found:\n" + _existingInboxadimage);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountprebiddingadunit = new HashMap<String, TableInfo.Column>(3);
        // Positions 1 and 2 give the key order (accountUuid, category), as in PRIMARY
        // KEY(`accountUuid`, `category`).
        _columnsAccountprebiddingadunit.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountprebiddingadunit.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountprebiddingadunit.put("adUnit", new TableInfo.Column("adUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountprebiddingadunit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountprebiddingadunit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountprebiddingadunit = new TableInfo("accountprebiddingadunit", _columnsAccountprebiddingadunit, _foreignKeysAccountprebiddingadunit, _indicesAccountprebiddingadunit);
        final TableInfo _existingAccountprebiddingadunit = TableInfo.read(_db, "accountprebiddingadunit");
        if (! _infoAccountprebiddingadunit.equals(_existingAccountprebiddingadunit)) {
          return new RoomOpenHelper.ValidationResult(false, "accountprebiddingadunit(com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity).\n"
                  + " Expected:\n" + _infoAccountprebiddingadunit + "\n"
                  + " Found:\n" + _existingAccountprebiddingadunit);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "678504d8ba4a71c520190b4e07125f88", "678504d8ba4a71c520190b4e07125f88");
    // configuration.name picks the database file; the helper comes from the factory in the
    // configuration and opens the file when a database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room observers can follow, so a new table must be added here as
  // well as in the schema code; with no FTS shadow tables and no views, both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inboxaddata","inboxadimage","accountprebiddingadunit");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit, so the order of the deletes below cannot trip the
      // inboxadimage constraint midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, deleting the ads already removes their images through the cascade;
      // the next statement clears any image rows still left.
      _db.execSQL("DELETE FROM `inboxaddata`");
      _db.execSQL("DELETE FROM `inboxadimage`");
      _db.execSQL("DELETE FROM `accountprebiddingadunit`");
      // Without this call endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they also run after a failed delete; the
      // checkpoint writes the WAL back into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call sits inside an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converter classes it needs, so Room can match them with converters
  // supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InboxAdDao.class, InboxAdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InboxAdImageDao.class, InboxAdImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountPreBiddingAdUnitDao.class, AccountPreBiddingAdUnitDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so both this set and the list below are empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked creation: the first read skips the lock once the DAO exists, and the second
  // check inside the lock keeps two racing threads from building two instances.
  @Override
  public InboxAdDao inboxAdDao() {
    if (_inboxAdDao != null) {
      return _inboxAdDao;
    } else {
      synchronized(this) {
        if(_inboxAdDao == null) {
          _inboxAdDao = new InboxAdDao_Impl(this);
        }
        return _inboxAdDao;
      }
    }
  }

  // Uses the same lazy, locked creation as inboxAdDao.
  @Override
  public InboxAdImageDao inboxAdImageDao() {
    if (_inboxAdImageDao != null) {
      return _inboxAdImageDao;
    } else {
      synchronized(this) {
        if(_inboxAdImageDao == null) {
          _inboxAdImageDao = new InboxAdImageDao_Impl(this);
        }
        return _inboxAdImageDao;
      }
    }
  }

  // Uses the same lazy, locked creation as inboxAdDao.
  @Override
  public AccountPreBiddingAdUnitDao accountPreBiddingAdUnitDao() {
    if (_accountPreBiddingAdUnitDao != null) {
      return _accountPreBiddingAdUnitDao;
    } else {
      synchronized(this) {
        if(_accountPreBiddingAdUnitDao == null) {
          _accountPreBiddingAdUnitDao = new AccountPreBiddingAdUnitDao_Impl(this);
        }
        return _accountPreBiddingAdUnitDao;
      }
    }
  }
}
