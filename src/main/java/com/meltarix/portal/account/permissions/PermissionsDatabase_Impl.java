/*
 * Opens, checks and empties the SQLite file behind PermissionsDatabase for Room. createOpenHelper
 * passes a RoomOpenHelper delegate to the configured SQLite open-helper factory; the delegate
 * creates, drops, validates and opens the permissions table. createInvalidationTracker tells Room
 * which table to watch for change notifications, clearAllTables deletes every row and compacts the
 * file, and permissionDao hands out one lazily built DAO. The layout written in createAllTables
 * must match the columns expected in onValidateSchema, or validation fails.
 */
package com.meltarix.portal.account.permissions;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the single `permissions` table at schema version 1.
 */
public final class PermissionsDatabase_Impl extends PermissionsDatabase {
    /**
     * Cached DAO instance. It is volatile so that the unlocked read in permissionDao sees an
     * object fully built by another thread under the lock.
     */
    private volatile PermissionDao _permissionDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate's 1 is the schema version. The first hash string given to RoomOpenHelper is
        // the same one createAllTables stores in room_master_table, which is how an existing file
        // is matched to this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The composite primary key on accountUuid and type allows one row per permission
                // type per account, so saving the same pair again hits that key. Every column is
                // NOT NULL, matching the notNull flags checked in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `permissions` (`accountUuid` TEXT NOT NULL, `type` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`accountUuid`, `type`))");
                // Room's bookkeeping table holds the schema identity hash in one row under a fixed
                // id. INSERT OR REPLACE keeps it a single row if this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26caea86f4364f018e7b37b06d190317')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only the permissions table is dropped and room_master_table is kept. Each
                // registered callback is then told of the destructive migration, in registration
                // order.
                _db.execSQL("DROP TABLE IF EXISTS `permissions`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new file and forwards to each callback
                // registered on the database builder, if there are any.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker is attached before any
                // callback runs, so a callback's own queries already go through a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Drops full-text-search sync triggers before migrating. This schema declares no
                // FTS table, so nothing of its own is affected.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // In the expected layout, primary-key positions 1 and 2 make accountUuid then type
                // the key order, and 0 marks state as outside the key. There are no foreign keys
                // and no indices.
                final HashMap<String, TableInfo.Column> _columnsPermissions = new HashMap<String, TableInfo.Column>(3);
                _columnsPermissions.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPermissions.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPermissions.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPermissions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPermissions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPermissions = new TableInfo("permissions", _columnsPermissions, _foreignKeysPermissions, _indicesPermissions);
                // TableInfo.read takes the layout actually present in the file. Any difference in
                // columns, types, nullability, key order, foreign keys or indices makes the result
                // invalid, and the message holds both the expected and the found layout.
                final TableInfo _existingPermissions = TableInfo.read(_db, "permissions");
                if (!_infoPermissions.equals(_existingPermissions)) {
                    return new RoomOpenHelper.ValidationResult(false, "permissions(com.meltarix.portal.account.permissions.PermissionEntity).\n"
                            + " Expected:\n" + _infoPermissions + "\n"
                            + " Found:\n" + _existingPermissions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "26caea86f4364f018e7b37b06d190317", "c405272a8b7f2757364bd50fd78af053");
        // The helper configuration carries the file name from the builder and this callback. The
        // builder's factory decides which concrete helper is created.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no FTS shadow tables and no views to map, the tracker observes only the permissions
        // table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "permissions");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // delete, checkpoint and VACUUM all run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete is committed only after setTransactionSuccessful. endTransaction runs in
            // finally, so the transaction ends even if the delete throws.
            _db.execSQL("DELETE FROM `permissions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint copies logged pages into the main file.
            // VACUUM then shrinks the file, but only when no outer transaction is open, since
            // SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The converters the DAO needs are reported by PermissionDao_Impl itself, keyed by the DAO
        // interface.
        _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs exist, so Room receives an empty set.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared at schema version 1.
        return Arrays.asList();
    }

    @Override
    public PermissionDao permissionDao() {
        // Double-checked lazy creation. The fast path returns without locking, and inside the lock
        // the null check is repeated so that two racing threads still build only one
        // PermissionDao_Impl.
        if (_permissionDao != null) {
            return _permissionDao;
        } else {
            synchronized (this) {
                if (_permissionDao == null) {
                    _permissionDao = new PermissionDao_Impl(this);
                }
                return _permissionDao;
            }
        }
    }
}
