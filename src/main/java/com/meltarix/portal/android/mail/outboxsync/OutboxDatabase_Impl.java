/*
 * Room database implementation holding the outbox: one OutboxMail table and an OutboxAttachment
 * table whose rows point at a mail by mail_id. createOpenHelper supplies a delegate that creates,
 * drops, opens and validates the schema. Opening turns on SQLite foreign keys so that deleting a
 * mail cascades to its attachments. The invalidation tracker watches both tables. clearAllTables
 * empties them in one transaction and then compacts the file. Both DAO accessors create their DAO
 * lazily, once per database instance, under double-checked locking on this object.
 */
package com.meltarix.portal.android.mail.outboxsync;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao_Impl;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OutboxDatabase_Impl extends OutboxDatabase
{
    /**
     * Volatile, so the unlocked null check in outboxDao sees a fully constructed DAO once another
     * thread has published it.
     */
    private volatile OutboxDao _outboxDao;

    private volatile OutboxAttachmentDao _outboxAttachmentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration)
    {
        // Delegate(1) declares schema version 1. The first hash string must equal the one written
        // into room_master_table in createAllTables; RoomOpenHelper compares them on open to
        // detect a schema mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db)
            {
                // The columns `from` and `to` are SQL keywords, so every column name is
                // backtick-quoted. The id column is NOT NULL here, which the validation below
                // expects as notNull true.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OutboxMail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `from` TEXT NOT NULL, `preview_text` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `priority` INTEGER NOT NULL, `disposition_notification_requested` INTEGER NOT NULL, `bodyUri` TEXT NOT NULL, `sync_state` INTEGER NOT NULL, `creation_date` INTEGER NOT NULL, `enhanced_status_message` TEXT, `forwarded_quoted_mailId` TEXT, `quoted_quoted_mailId` TEXT, `pgp_type` TEXT NOT NULL, `is_html` INTEGER NOT NULL)");
                // ON DELETE CASCADE removes a mail's attachment rows when the mail row is deleted,
                // but only while foreign keys are enabled, which onOpen does. The attachment id
                // has no NOT NULL, matching notNull false in validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `OutboxAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mail_id` INTEGER NOT NULL, `name` TEXT, `attachment_uri` TEXT, `source_uri` TEXT, `thumbnail_uri` TEXT, `size` INTEGER, `content_type` TEXT, `source_type` INTEGER NOT NULL, FOREIGN KEY(`mail_id`) REFERENCES `OutboxMail`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index name and column must match the Index declared in onValidateSchema;
                // otherwise validation reports a mismatch.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OutboxAttachment_mail_id` ON `OutboxAttachment` (`mail_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row in the master table, even
                // if this runs against an existing row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '993cb2e7c38a166b42c1975f460a21cc')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db)
            {
                // Used on destructive migration: both tables are dropped, and each registered
                // callback is then told via onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `OutboxMail`");
                _db.execSQL("DROP TABLE IF EXISTS `OutboxAttachment`");
                // mCallbacks is null when no callbacks were registered, so every loop over it is
                // guarded.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db)
            {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db)
            {
                // mDatabase is set before the callbacks run, so callbacks can already use this
                // database through it.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db)
            {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db)
            {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db)
            {
                // Expected layout built from the entities. Column arguments are name, type,
                // notNull, primary-key position (1 for id, 0 otherwise), default value and origin.
                // Any difference from what TableInfo.read finds, such as a missing column or
                // changed nullability, fails validation.
                final HashMap<String, TableInfo.Column> _columnsOutboxMail = new HashMap<String, TableInfo.Column>(19);
                _columnsOutboxMail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("preview_text", new TableInfo.Column("preview_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("bcc", new TableInfo.Column("bcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("disposition_notification_requested", new TableInfo.Column("disposition_notification_requested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("bodyUri", new TableInfo.Column("bodyUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("sync_state", new TableInfo.Column("sync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("enhanced_status_message", new TableInfo.Column("enhanced_status_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("forwarded_quoted_mailId", new TableInfo.Column("forwarded_quoted_mailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("quoted_quoted_mailId", new TableInfo.Column("quoted_quoted_mailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("pgp_type", new TableInfo.Column("pgp_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxMail.put("is_html", new TableInfo.Column("is_html", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // OutboxMail declares no foreign keys or indices, so the empty sets must match a
                // table that has none.
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutboxMail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOutboxMail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOutboxMail = new TableInfo("OutboxMail", _columnsOutboxMail, _foreignKeysOutboxMail, _indicesOutboxMail);
                final TableInfo _existingOutboxMail = TableInfo.read(_db, "OutboxMail");
                if (!_infoOutboxMail.equals(_existingOutboxMail)) {
                    // On a mismatch, opening fails with both the expected and the found table
                    // description, so the differing column can be read straight from the message.
                    return new RoomOpenHelper.ValidationResult(false, "OutboxMail(com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail).\n"
                            + " Expected:\n" + _infoOutboxMail + "\n"
                            + " Found:\n" + _existingOutboxMail);
                }
                final HashMap<String, TableInfo.Column> _columnsOutboxAttachment = new HashMap<String, TableInfo.Column>(9);
                _columnsOutboxAttachment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("mail_id", new TableInfo.Column("mail_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("attachment_uri", new TableInfo.Column("attachment_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("source_uri", new TableInfo.Column("source_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("thumbnail_uri", new TableInfo.Column("thumbnail_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOutboxAttachment.put("source_type", new TableInfo.Column("source_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOutboxAttachment = new HashSet<TableInfo.ForeignKey>(1);
                // Argument order is referenced table, on-delete action, on-update action, local
                // columns, referenced columns, mirroring the CASCADE and NO ACTION clauses in the
                // CREATE statement.
                _foreignKeysOutboxAttachment.add(new TableInfo.ForeignKey("OutboxMail", "CASCADE", "NO ACTION", Arrays.asList("mail_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesOutboxAttachment = new HashSet<TableInfo.Index>(1);
                _indicesOutboxAttachment.add(new TableInfo.Index("index_OutboxAttachment_mail_id", false, Arrays.asList("mail_id"), Arrays.asList("ASC")));
                final TableInfo _infoOutboxAttachment = new TableInfo("OutboxAttachment", _columnsOutboxAttachment, _foreignKeysOutboxAttachment, _indicesOutboxAttachment);
                final TableInfo _existingOutboxAttachment = TableInfo.read(_db, "OutboxAttachment");
                if (!_infoOutboxAttachment.equals(_existingOutboxAttachment)) {
                    return new RoomOpenHelper.ValidationResult(false, "OutboxAttachment(com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment).\n"
                            + " Expected:\n" + _infoOutboxAttachment + "\n"
                            + " Found:\n" + _existingOutboxAttachment);
                }
                // Reached only when both tables match; OutboxMail is checked first, so a failure
                // there hides any mismatch in OutboxAttachment.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "993cb2e7c38a166b42c1975f460a21cc", "7e942c566f7c8c151e54c13b2a5d9017");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker()
    {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are involved, so observers are notified only for changes to
        // these two tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OutboxMail","OutboxAttachment");
    }

    @Override
    public void clearAllTables()
    {
        // Throws when called on the main thread, unless the database allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign-key checking until commit, so deleting OutboxMail before
            // OutboxAttachment cannot fail partway through the transaction. The cascade already
            // removes most attachment rows before the second DELETE runs.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `OutboxMail`");
            _db.execSQL("DELETE FROM `OutboxAttachment`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction even if a DELETE threw, checkpointing the write-ahead log.
            // VACUUM is skipped while an outer transaction is still open, because SQLite rejects
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
    {
        // Maps each DAO to the type converters its implementation needs, so Room can check that
        // they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(OutboxDao.class, OutboxDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OutboxAttachmentDao.class, OutboxAttachmentDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
    {
        // No auto-migration specs and no auto-migrations exist, so both methods return empty
        // collections.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs)
    {
        return Arrays.asList();
    }

    @Override
    public OutboxDao outboxDao()
    {
        // Fast path without locking. The synchronized block re-checks the field so that two racing
        // threads still create only one DAO per database instance.
        if (_outboxDao != null) {
            return _outboxDao;
        } else {
            synchronized(this) {
                if(_outboxDao == null) {
                    _outboxDao = new OutboxDao_Impl(this);
                }
                return _outboxDao;
            }
        }
    }

    @Override
    public OutboxAttachmentDao attachmentDao()
    {
        // Same double-checked lazy creation as outboxDao, kept in its own volatile field.
        if (_outboxAttachmentDao != null) {
            return _outboxAttachmentDao;
        } else {
            synchronized(this) {
                if(_outboxAttachmentDao == null) {
                    _outboxAttachmentDao = new OutboxAttachmentDao_Impl(this);
                }
                return _outboxAttachmentDao;
            }
        }
    }
}
