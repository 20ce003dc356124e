/*
 * Concrete Room database for track and trace at schema version 1. It creates, drops, validates and
 * clears the six tables, and hands out one lazily built DAO for each DAO type. createOpenHelper
 * wraps the schema steps in a RoomOpenHelper. On a new file that helper calls createAllTables, and
 * on each open it checks the stored identity hash and runs onValidateSchema to compare the live
 * tables with the expected columns. The invalidation tracker is given the same six table names, so
 * observing queries hear about writes to them. The DAO fields are shared across threads and filled
 * once each through double-checked locking.
 */
package com.meltarix.portal.android.mail.trackandtrace.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of track and trace at schema version 1, written by hand in the shape of the generated
 * databases.
 */
public final class TrackAndTraceDatabase_Impl extends TrackAndTraceDatabase {
    /**
     * Null until genericOrderDao() first runs; volatile, so a thread that skips the lock still
     * sees a fully built instance.
     */
    private volatile GenericOrderDao _genericOrderDao;

    /**
     * Filled lazily by genericOrderMetaDao() under the same volatile rule as _genericOrderDao.
     */
    private volatile GenericOrderMetaDao _genericOrderMetaDao;

    /**
     * Filled lazily by shipmentDao() under the same volatile rule.
     */
    private volatile ShipmentDao _shipmentDao;

    /**
     * Filled lazily by trackingDao() under the same volatile rule.
     */
    private volatile TrackingDao _trackingDao;

    /**
     * Filled lazily by genericOrderShipmentCrossRefDao() under the same volatile rule.
     */
    private volatile GenericOrderShipmentCrossRefDao _genericOrderShipmentCrossRefDao;

    /**
     * Filled lazily by folderMetaDao() under the same volatile rule.
     */
    private volatile FolderMetaDao _folderMetaDao;

    /**
     * RoomDatabase calls this during initialisation with the builder's configuration. The returned
     * helper opens the file only when a connection is first requested, and it reaches this schema
     * through the delegate below.
     */
    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1. A file on disk at any other version goes through
        // RoomOpenHelper's migration path, using whatever migrations the configuration holds.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs on an empty file inside the helper's create step. Every column, type,
            // nullability and key here must agree with the TableInfo built in onValidateSchema, or
            // the validation Room runs after creation fails.
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // mail_uids is the comma-joined text that GenericOrderDao searches with LIKE.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `generic_order` (`generic_order_id` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `source` TEXT NOT NULL, `creation_time` INTEGER NOT NULL, `modification_time` INTEGER NOT NULL, `description` TEXT NOT NULL, `unread_mail_counts` INTEGER NOT NULL, `mail_uids` TEXT NOT NULL, `shipment_ids` TEXT NOT NULL, PRIMARY KEY(`generic_order_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `generic_order_meta` (`generic_order_id` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `generic_type` TEXT NOT NULL, `reference_id` TEXT NOT NULL, `sort_key` INTEGER NOT NULL, `mark_to_delete` INTEGER NOT NULL, `last_mail_state_change_time` INTEGER NOT NULL, PRIMARY KEY(`generic_order_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shipment` (`shipment_id` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `carrier` TEXT, `tracking_number` TEXT, `tracking_url` TEXT, `status` TEXT, `description` TEXT, `estimated_delivery` TEXT, PRIMARY KEY(`shipment_id`))");
                // The key is the pair (shipment_id, timestamp), so one shipment holds many
                // tracking rows, but a second row with the same shipment and the same timestamp
                // text conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking` (`shipment_id` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `status` TEXT, `location` TEXT, PRIMARY KEY(`shipment_id`, `timestamp`))");
                // Join table between orders and shipments; its composite key allows each order and
                // shipment pair only once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `generic_order_shipment_cross_ref` (`generic_order_id` TEXT NOT NULL, `shipment_id` TEXT NOT NULL, PRIMARY KEY(`generic_order_id`, `shipment_id`))");
                // One row per account; FolderMetaDao reads last_synced from it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `folder_meta` (`account_uid` TEXT NOT NULL, `last_synced` INTEGER NOT NULL, PRIMARY KEY(`account_uid`))");
                // room_master_table holds the identity hash. RoomOpenHelper compares it with the
                // first hash passed to its constructor on every later open, so the string written
                // here and that argument must always change together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f863ccc59dbd140750bef438e462e449')");
            }

            // Room uses this when it discards the old schema instead of migrating it. The tables
            // are dropped first, and then every builder callback is told through
            // onDestructiveMigration.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // No table declares a foreign key, so the order of these drops does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `generic_order`");
                _db.execSQL("DROP TABLE IF EXISTS `generic_order_meta`");
                _db.execSQL("DROP TABLE IF EXISTS `shipment`");
                _db.execSQL("DROP TABLE IF EXISTS `tracking`");
                _db.execSQL("DROP TABLE IF EXISTS `generic_order_shipment_cross_ref`");
                _db.execSQL("DROP TABLE IF EXISTS `folder_meta`");
                // mCallbacks holds the callbacks given on the database builder and may be null
                // when none were given, hence the check here and in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables for a new file and only forwards to the builder
            // callbacks.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // Stores the open connection on RoomDatabase first, so the invalidation tracker
                // setup and the builder callbacks that follow act on an open database.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection so writes to the six tables
                // can later be reported to observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Before any migration runs, the full-text sync triggers Room manages are dropped.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // There is nothing to rebuild after a migration in this schema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            // For each table, in creation order, this builds the expected TableInfo, reads the
            // real one with TableInfo.read and compares the two. The first mismatch returns false
            // with a message holding both shapes, and RoomOpenHelper treats a false result as a
            // failed open.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Column arguments are name, SQL type, NOT NULL flag, position in the primary key
                // (0 when the column is not in it), default value and origin. The capacity 9
                // matches the nine columns of generic_order.
                final HashMap<String, TableInfo.Column> _columnsGenericOrder = new HashMap<String, TableInfo.Column>(9);
                // Key position 1 matches PRIMARY KEY(`generic_order_id`) in createAllTables.
                _columnsGenericOrder.put("generic_order_id", new TableInfo.Column("generic_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("modification_time", new TableInfo.Column("modification_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("unread_mail_counts", new TableInfo.Column("unread_mail_counts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("mail_uids", new TableInfo.Column("mail_uids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrder.put("shipment_ids", new TableInfo.Column("shipment_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared, so the expected sets are empty. An
                // index added to the entity must appear both here and in createAllTables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGenericOrder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGenericOrder = new TableInfo("generic_order", _columnsGenericOrder, _foreignKeysGenericOrder, _indicesGenericOrder);
                final TableInfo _existingGenericOrder = TableInfo.read(_db, "generic_order");
                // TableInfo equality compares the table name, columns, foreign keys and indices.
                // For example, a nullable column on disk where NOT NULL is expected counts as a
                // mismatch.
                if (!_infoGenericOrder.equals(_existingGenericOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "generic_order(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity).\n"
                            + " Expected:\n" + _infoGenericOrder + "\n"
                            + " Found:\n" + _existingGenericOrder);
                }
                final HashMap<String, TableInfo.Column> _columnsGenericOrderMeta = new HashMap<String, TableInfo.Column>(7);
                _columnsGenericOrderMeta.put("generic_order_id", new TableInfo.Column("generic_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrderMeta.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrderMeta.put("generic_type", new TableInfo.Column("generic_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrderMeta.put("reference_id", new TableInfo.Column("reference_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrderMeta.put("sort_key", new TableInfo.Column("sort_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrderMeta.put("mark_to_delete", new TableInfo.Column("mark_to_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGenericOrderMeta.put("last_mail_state_change_time", new TableInfo.Column("last_mail_state_change_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrderMeta = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGenericOrderMeta = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGenericOrderMeta = new TableInfo("generic_order_meta", _columnsGenericOrderMeta, _foreignKeysGenericOrderMeta, _indicesGenericOrderMeta);
                final TableInfo _existingGenericOrderMeta = TableInfo.read(_db, "generic_order_meta");
                if (!_infoGenericOrderMeta.equals(_existingGenericOrderMeta)) {
                    return new RoomOpenHelper.ValidationResult(false, "generic_order_meta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity).\n"
                            + " Expected:\n" + _infoGenericOrderMeta + "\n"
                            + " Found:\n" + _existingGenericOrderMeta);
                }
                final HashMap<String, TableInfo.Column> _columnsShipment = new HashMap<String, TableInfo.Column>(8);
                _columnsShipment.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The six columns after account_uid have the NOT NULL flag false, matching the
                // plain TEXT columns of shipment in createAllTables.
                _columnsShipment.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("tracking_number", new TableInfo.Column("tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("tracking_url", new TableInfo.Column("tracking_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShipment.put("estimated_delivery", new TableInfo.Column("estimated_delivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShipment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShipment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShipment = new TableInfo("shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment);
                final TableInfo _existingShipment = TableInfo.read(_db, "shipment");
                if (!_infoShipment.equals(_existingShipment)) {
                    return new RoomOpenHelper.ValidationResult(false, "shipment(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity).\n"
                            + " Expected:\n" + _infoShipment + "\n"
                            + " Found:\n" + _existingShipment);
                }
                final HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<String, TableInfo.Column>(4);
                _columnsTracking.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Positions 1 and 2 give the key order, shipment_id first and timestamp second.
                // Swapping them would no longer match a table created with PRIMARY
                // KEY(`shipment_id`, `timestamp`).
                _columnsTracking.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTracking.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTracking.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTracking = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTracking = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTracking = new TableInfo("tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking);
                final TableInfo _existingTracking = TableInfo.read(_db, "tracking");
                if (!_infoTracking.equals(_existingTracking)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracking(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity).\n"
                            + " Expected:\n" + _infoTracking + "\n"
                            + " Found:\n" + _existingTracking);
                }
                final HashMap<String, TableInfo.Column> _columnsGenericOrderShipmentCrossRef = new HashMap<String, TableInfo.Column>(2);
                _columnsGenericOrderShipmentCrossRef.put("generic_order_id", new TableInfo.Column("generic_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Same two-part key rule as tracking: generic_order_id at position 1, shipment_id
                // at 2.
                _columnsGenericOrderShipmentCrossRef.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrderShipmentCrossRef = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGenericOrderShipmentCrossRef = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGenericOrderShipmentCrossRef = new TableInfo("generic_order_shipment_cross_ref", _columnsGenericOrderShipmentCrossRef, _foreignKeysGenericOrderShipmentCrossRef, _indicesGenericOrderShipmentCrossRef);
                final TableInfo _existingGenericOrderShipmentCrossRef = TableInfo.read(_db, "generic_order_shipment_cross_ref");
                if (!_infoGenericOrderShipmentCrossRef.equals(_existingGenericOrderShipmentCrossRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "generic_order_shipment_cross_ref(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity).\n"
                            + " Expected:\n" + _infoGenericOrderShipmentCrossRef + "\n"
                            + " Found:\n" + _existingGenericOrderShipmentCrossRef);
                }
                final HashMap<String, TableInfo.Column> _columnsFolderMeta = new HashMap<String, TableInfo.Column>(2);
                _columnsFolderMeta.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // last_synced is NOT NULL, which lets FolderMetaDao_Impl read it with getLong
                // without a null check.
                _columnsFolderMeta.put("last_synced", new TableInfo.Column("last_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFolderMeta = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFolderMeta = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFolderMeta = new TableInfo("folder_meta", _columnsFolderMeta, _foreignKeysFolderMeta, _indicesFolderMeta);
                final TableInfo _existingFolderMeta = TableInfo.read(_db, "folder_meta");
                if (!_infoFolderMeta.equals(_existingFolderMeta)) {
                    return new RoomOpenHelper.ValidationResult(false, "folder_meta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity).\n"
                            + " Expected:\n" + _infoFolderMeta + "\n"
                            + " Found:\n" + _existingFolderMeta);
                }
                // This is reached only when all six tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f863ccc59dbd140750bef438e462e449", "8139a10f653d8bdb052f6fc7d8f865ed");
        // The name comes from the builder configuration and selects the database the helper opens.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory also comes from the builder, so a different SupportSQLiteOpenHelper
        // implementation can be supplied without changing this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the tables that observers can register for. Observable queries on a table left out
     * here could not be tracked.
     */
    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so each tracked name stands only for itself.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "generic_order", "generic_order_meta", "shipment", "tracking", "generic_order_shipment_cross_ref", "folder_meta");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes, the checkpoint and VACUUM are blocking
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six DELETEs run in one transaction, so if one fails none of them is kept.
            super.beginTransaction();
            // Only the six entity tables are emptied. room_master_table keeps its identity hash,
            // so the next open still passes the identity check.
            _db.execSQL("DELETE FROM `generic_order`");
            _db.execSQL("DELETE FROM `generic_order_meta`");
            _db.execSQL("DELETE FROM `shipment`");
            _db.execSQL("DELETE FROM `tracking`");
            _db.execSQL("DELETE FROM `generic_order_shipment_cross_ref`");
            _db.execSQL("DELETE FROM `folder_meta`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed DELETE because it sits in finally. The full WAL checkpoint
            // writes the log back into the main file before VACUUM shrinks it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection, for example when clearAllTables is called from
            // inside runInTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO to the converter classes its implementation needs, so Room can check that they
     * were supplied; FolderMetaDao_Impl, for one, needs none.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GenericOrderDao.class, GenericOrderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GenericOrderMetaDao.class, GenericOrderMetaDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShipmentDao.class, ShipmentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TrackingDao.class, TrackingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GenericOrderShipmentCrossRefDao.class, GenericOrderShipmentCrossRefDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FolderMetaDao.class, FolderMetaDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are needed, which fits a single schema version with no auto
     * migrations.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Arrays.asList() with no arguments gives an empty list: there is no auto migration into
        // version 1.
        return Arrays.asList();
    }

    /**
     * The first check reads the volatile field without locking, so calls after the first take no
     * lock. The second check inside synchronized(this) makes two racing first calls build only one
     * instance.
     */
    @Override
    public GenericOrderDao genericOrderDao() {
        if (_genericOrderDao != null) {
            return _genericOrderDao;
        } else {
            synchronized (this) {
                if (_genericOrderDao == null) {
                    // The DAO keeps this database, so every DAO shares its connection and
                    // transactions.
                    _genericOrderDao = new GenericOrderDao_Impl(this);
                }
                return _genericOrderDao;
            }
        }
    }

    /**
     * Same double-checked creation as genericOrderDao(), sharing the lock on this database object.
     */
    @Override
    public GenericOrderMetaDao genericOrderMetaDao() {
        if (_genericOrderMetaDao != null) {
            return _genericOrderMetaDao;
        } else {
            synchronized (this) {
                if (_genericOrderMetaDao == null) {
                    _genericOrderMetaDao = new GenericOrderMetaDao_Impl(this);
                }
                return _genericOrderMetaDao;
            }
        }
    }

    /**
     * Same double-checked creation and shared lock as the other accessors.
     */
    @Override
    public ShipmentDao shipmentDao() {
        if (_shipmentDao != null) {
            return _shipmentDao;
        } else {
            synchronized (this) {
                if (_shipmentDao == null) {
                    _shipmentDao = new ShipmentDao_Impl(this);
                }
                return _shipmentDao;
            }
        }
    }

    /**
     * Same double-checked creation and shared lock as the other accessors.
     */
    @Override
    public TrackingDao trackingDao() {
        if (_trackingDao != null) {
            return _trackingDao;
        } else {
            synchronized (this) {
                if (_trackingDao == null) {
                    _trackingDao = new TrackingDao_Impl(this);
                }
                return _trackingDao;
            }
        }
    }

    /**
     * Same double-checked creation and shared lock as the other accessors.
     */
    @Override
    public GenericOrderShipmentCrossRefDao genericOrderShipmentCrossRefDao() {
        if (_genericOrderShipmentCrossRefDao != null) {
            return _genericOrderShipmentCrossRefDao;
        } else {
            synchronized (this) {
                if (_genericOrderShipmentCrossRefDao == null) {
                    _genericOrderShipmentCrossRefDao = new GenericOrderShipmentCrossRefDao_Impl(this);
                }
                return _genericOrderShipmentCrossRefDao;
            }
        }
    }

    /**
     * Same double-checked creation and shared lock as the other accessors.
     */
    @Override
    public FolderMetaDao folderMetaDao() {
        if (_folderMetaDao != null) {
            return _folderMetaDao;
        } else {
            synchronized (this) {
                if (_folderMetaDao == null) {
                    _folderMetaDao = new FolderMetaDao_Impl(this);
                }
                return _folderMetaDao;
            }
        }
    }
}
