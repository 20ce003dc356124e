/*
 * Opens the SQLite file through Room, creating the suggestions table with its unique query index
 * at version 1. On each open it checks that the stored table still matches what the entity
 * expects. It also watches that table for changes, can wipe it, and hands out one shared DAO built
 * on first use. The open helper callback drives table creation, dropping, validation and the open
 * hooks, while the DAO and the invalidation tracker both work through this object.
 */
package com.meltarix.portal.ui.search.database;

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
 * Room database over the single `recent_search_suggestions` table at schema version 1.
 */
public final class SearchSuggestionsDatabase_Impl extends SearchSuggestionsDatabase {
    /**
     * volatile, so that a DAO written under the lock in searchSuggestionsDao is seen by threads
     * that read the field without the lock.
     */
    private volatile SearchSuggestionsDao _searchSuggestionsDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate carries schema version 1. The first string at the end equals the one
        // written into room_master_table below, so the helper can tell on a later open whether the
        // stored schema is the one this code creates.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, and _id is AUTOINCREMENT, so SQLite does not hand out
                // the id of a deleted row again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_suggestions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryString` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `suggestionType` INTEGER NOT NULL)");
                // This unique index on queryString is what makes the DAO's INSERT OR REPLACE
                // replace the row for a query already stored.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_search_suggestions_queryString` ON `recent_search_suggestions` (`queryString`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '230f42eeecd03140eb4af84f1d53eb62')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only the suggestions table is dropped, and each registered callback is then told
                // of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `recent_search_suggestions`");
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
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so the callbacks see a fully set up database.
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
                // FTS sync triggers are dropped before any migration. This schema has no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The expected table: _id is at primary key position 1 and the other columns at 0,
                // not part of the key. All columns are non-null and have no defaults.
                final HashMap<String, TableInfo.Column> _columnsRecentSearchSuggestions = new HashMap<String, TableInfo.Column>(4);
                _columnsRecentSearchSuggestions.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSearchSuggestions.put("queryString", new TableInfo.Column("queryString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSearchSuggestions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSearchSuggestions.put("suggestionType", new TableInfo.Column("suggestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchSuggestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentSearchSuggestions = new HashSet<TableInfo.Index>(1);
                // The expected index is unique and ascending on queryString alone, matching the
                // CREATE UNIQUE INDEX above.
                _indicesRecentSearchSuggestions.add(new TableInfo.Index("index_recent_search_suggestions_queryString", true, Arrays.asList("queryString"), Arrays.asList("ASC")));
                final TableInfo _infoRecentSearchSuggestions = new TableInfo("recent_search_suggestions", _columnsRecentSearchSuggestions, _foreignKeysRecentSearchSuggestions, _indicesRecentSearchSuggestions);
                final TableInfo _existingRecentSearchSuggestions = TableInfo.read(_db, "recent_search_suggestions");
                // Any difference in columns, foreign keys or the index fails validation. The
                // message prints both table descriptions so the mismatch can be read.
                if (!_infoRecentSearchSuggestions.equals(_existingRecentSearchSuggestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_search_suggestions(com.meltarix.portal.ui.search.database.RecentSearchSuggestion).\n"
                            + " Expected:\n" + _infoRecentSearchSuggestions + "\n"
                            + " Found:\n" + _existingRecentSearchSuggestions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "230f42eeecd03140eb4af84f1d53eb62", "ecc1454d4964268408deedb8c0ded245");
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
        // There are no shadow tables or views, so only recent_search_suggestions is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_search_suggestions");
    }

    @Override
    public void clearAllTables() {
        // Fails at once on the main thread, since the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recent_search_suggestions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages into the main
            // file, and VACUUM then shrinks that file. VACUUM is skipped while an outer
            // transaction is still open, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(SearchSuggestionsDao.class, SearchSuggestionsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * No auto migrations exist, so the list is empty whatever specs are passed.
     */
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public SearchSuggestionsDao searchSuggestionsDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check inside the lock stops two threads from each building a DAO.
        if (_searchSuggestionsDao != null) {
            return _searchSuggestionsDao;
        } else {
            synchronized (this) {
                if (_searchSuggestionsDao == null) {
                    _searchSuggestionsDao = new SearchSuggestionsDao_Impl(this);
                }
                return _searchSuggestionsDao;
            }
        }
    }
}
