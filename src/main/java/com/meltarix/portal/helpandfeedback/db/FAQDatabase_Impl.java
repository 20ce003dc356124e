/*
 * Defines the `faq` table as a Room database at schema version 2, and hands out a single `FAQDao`
 * for it. `createOpenHelper` wraps a `RoomOpenHelper` delegate in a SQLite open helper. That
 * delegate creates, drops and checks the schema, and passes lifecycle events on to any registered
 * callbacks. The invalidation tracker watches only `faq`, so observers are told when that table
 * changes. `clearAllTables` empties `faq` inside a transaction, then compacts the file. The
 * `volatile` DAO field is filled lazily under a lock on the database instance.
 */
package com.meltarix.portal.helpandfeedback.db;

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

import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.dao.FAQDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FAQDatabase_Impl extends FAQDatabase {
    private volatile FAQDao _fAQDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate is built with version 2, and the two hashes passed after it are what Room
        // compares with the stored identity hash on open to detect a schema that no longer
        // matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `faq` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `action` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 is where Room keeps the identity hash, and it repeats the
                // first hash given to `RoomOpenHelper`; if either one changes without the other,
                // opening the database fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '498a1472408ef5f41123b51119dcf797')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `faq`");
                // Callbacks are optional, so the list may be null when none were registered on the
                // builder.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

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
                // The open database must be stored before the invalidation tracker is set up,
                // because the tracker's setup runs against this database.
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
                // FTS sync triggers are removed before a migration runs so they cannot block table
                // changes; this database defines no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The expected schema is built by hand and compared with what SQLite reports for
                // `faq`; any difference in a column's type, nullability or primary-key position
                // makes validation fail.
                final HashMap<String, TableInfo.Column> _columnsFaq = new HashMap<String, TableInfo.Column>(3);
                // The 1 marks `id` as the first and only primary-key column, while the 0 on the
                // other columns means they are not part of the key.
                _columnsFaq.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFaq.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaq = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaq = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaq = new TableInfo("faq", _columnsFaq, _foreignKeysFaq, _indicesFaq);
                final TableInfo _existingFaq = TableInfo.read(_db, "faq");
                // On a mismatch, the message shows both the expected and the found table layouts
                // so the schema drift can be diagnosed.
                if (!_infoFaq.equals(_existingFaq)) {
                    return new RoomOpenHelper.ValidationResult(false, "faq(com.meltarix.portal.helpandfeedback.entities.FAQEntity).\n"
                            + " Expected:\n" + _infoFaq + "\n"
                            + " Found:\n" + _existingFaq);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "498a1472408ef5f41123b51119dcf797", "abe2885f9cfc90ce709be64ca37bbf2e");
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
        // There are no FTS shadow tables and no views, so only the `faq` table itself is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "faq");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming are blocking disk work, so this call is refused on the main
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `faq`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so deleted pages held in the
            // write-ahead log reach the main file before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so compaction is skipped if an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO's required type converters are reported so Room can check that they were
        // supplied.
        _typeConvertersMap.put(FAQDao.class, FAQDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so upgrades rely on migrations added elsewhere or
        // on a destructive rebuild.
        return Arrays.asList();
    }

    @Override
    public FAQDao faqDao() {
        // This is double-checked locking: the `volatile` read skips the lock once the DAO exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (_fAQDao != null) {
            return _fAQDao;
        } else {
            synchronized (this) {
                if (_fAQDao == null) {
                    _fAQDao = new FAQDao_Impl(this);
                }
                return _fAQDao;
            }
        }
    }
}
