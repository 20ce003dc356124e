/*
 * Stores and reads EntryPointEntity rows in the EntryPoint table of a Room database, implementing
 * the abstract EntryPointDao. The constructor builds an insertion adapter, a deletion adapter, an
 * update adapter and a shared delete statement. Each write method wraps its adapter call in a
 * transaction that commits only after setTransactionSuccessful. The productIdsSorted list is
 * stored as one string column through ProductsDatabaseRoomConverter. The tracking lookup reads
 * back just campaign and variant as a suspending query through CoroutinesRoom.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter;
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class EntryPointDao_Impl extends EntryPointDao {
    /**
     * Database that every adapter, statement and transaction in this class is bound to.
     */
    private final RoomDatabase db;

    /**
     * Uses INSERT OR IGNORE, so a row that breaks a uniqueness constraint is skipped instead of
     * throwing.
     */
    private final EntityInsertionAdapter<EntryPointEntity> __insertionAdapterOfEntryPointEntity;

    /**
     * One converter instance, shared by the insert and update binders, that flattens the product
     * id list into a single column value.
     */
    private final ProductsDatabaseRoomConverter __productsDatabaseRoomConverter = new ProductsDatabaseRoomConverter();

    /**
     * Deletes by entryPointId alone; the other fields of the passed entity play no part in
     * matching.
     */
    private final EntityDeletionOrUpdateAdapter<EntryPointEntity> __deletionAdapterOfEntryPointEntity;

    /**
     * Rewrites every column of the row whose entryPointId matches the entity's own.
     */
    private final EntityDeletionOrUpdateAdapter<EntryPointEntity> __updateAdapterOfEntryPointEntity;

    /**
     * Reusable statement for clear, acquired and released around each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public EntryPointDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfEntryPointEntity = new EntityInsertionAdapter<EntryPointEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indices 1 to 8 used below; reordering one
                // without the other stores values in the wrong columns.
                return "INSERT OR IGNORE INTO `EntryPoint` (`entryPointId`,`preSelectedProductId`,`bestSellerProductId`,`specialProductId`,`productIdsSorted`,`campaign`,`variant`,`moduleType`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntryPointEntity value) {
                // Every nullable string field binds SQL NULL rather than passing null to
                // bindString.
                if (value.getEntryPointId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntryPointId());
                }
                if (value.getPreSelectedProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPreSelectedProductId());
                }
                if (value.getBestSellerProductId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBestSellerProductId());
                }
                if (value.getSpecialProductId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpecialProductId());
                }
                // The list goes through the converter first, and a null result is stored as NULL
                // in column 5.
                final String _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIdsSorted());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getCampaign() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCampaign());
                }
                if (value.getVariant() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVariant());
                }
                if (value.getModuleType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getModuleType());
                }
            }
        };
        this.__deletionAdapterOfEntryPointEntity = new EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled with the entity's entryPointId by the bind
                // method below.
                return "DELETE FROM `EntryPoint` WHERE `entryPointId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntryPointEntity value) {
                if (value.getEntryPointId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntryPointId());
                }
            }
        };
        this.__updateAdapterOfEntryPointEntity = new EntityDeletionOrUpdateAdapter<EntryPointEntity>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation fail the statement, and the
                // surrounding transaction is then not marked successful. Placeholder 9 is the
                // WHERE key.
                return "UPDATE OR ABORT `EntryPoint` SET `entryPointId` = ?,`preSelectedProductId` = ?,`bestSellerProductId` = ?,`specialProductId` = ?,`productIdsSorted` = ?,`campaign` = ?,`variant` = ?,`moduleType` = ? WHERE `entryPointId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntryPointEntity value) {
                if (value.getEntryPointId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEntryPointId());
                }
                if (value.getPreSelectedProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPreSelectedProductId());
                }
                if (value.getBestSellerProductId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBestSellerProductId());
                }
                if (value.getSpecialProductId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpecialProductId());
                }
                final String _tmp = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIdsSorted());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getCampaign() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCampaign());
                }
                if (value.getVariant() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVariant());
                }
                if (value.getModuleType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getModuleType());
                }
                // The WHERE key is bound from the same getter as index 1, so the id itself never
                // changes. For example, an entity with id "home" rewrites only the row "home", and
                // an id with no row updates nothing.
                if (value.getEntryPointId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEntryPointId());
                }
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes rows of the given module type plus all rows whose moduleType is NULL.
                // When the argument is null, "moduleType = NULL" is never true in SQL, so only the
                // NULL rows go.
                final String _query = "DELETE FROM EntryPoint WHERE moduleType = ? OR moduleType is NULL";
                return _query;
            }
        };
    }

    @Override
    public long insert(final EntryPointEntity entryPointEntity) {
        // Throws if this blocking call is made inside a suspending Room transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // Starts at -1, but the value is returned only from inside the try after a successful
        // insert.
        long l = -1L;
        try {
            // Gives the new row id, or -1 when INSERT OR IGNORE skipped the row.
            l = __insertionAdapterOfEntryPointEntity.insertAndReturnId(entryPointEntity);
            db.setTransactionSuccessful();
            return l;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends EntryPointEntity> entries) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Yields one id per entry in input order, with -1 for each ignored entry, all inside
            // one transaction.
            List<Long> res = __insertionAdapterOfEntryPointEntity.insertAndReturnIdsList(entries);
            db.setTransactionSuccessful();
            return res;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends EntryPointEntity> entries) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the delete once per entity; the count of affected rows is not kept.
            __deletionAdapterOfEntryPointEntity.handleMultiple(entries);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends EntryPointEntity> entryPointEntities) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All updates share this transaction, so a failing entity leaves none of the earlier
            // ones committed.
            __updateAdapterOfEntryPointEntity.handleMultiple(entryPointEntities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final List<? extends EntryPointEntity> entities) {
        // The superclass merge logic runs inside this one transaction. The transactions opened by
        // any DAO calls it makes nest inside it and commit only with it.
        db.beginTransaction();
        try {
            // Whatever the superclass does, its changes are committed together or not at all.
            super.insertOrUpdate(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clear(final String moduleType) {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released at the end of the finally block,
        // so it returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        int _argIndex = 1;
        if (moduleType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, moduleType);
        }
        db.beginTransaction();
        try {
            // The affected row count is discarded; callers get no signal of how many rows were
            // cleared.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Object getTrackingInfoForEntryPoint(final String entryPointName,
            final Continuation<? super TrackingInfo> $completion) {
        final String _sql = "SELECT campaign, variant FROM EntryPoint WHERE entryPointId = ?";
        // Acquires a pooled query sized for one argument; it must be released after the cursor is
        // done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (entryPointName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entryPointName);
        }
        // Lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the read without wrapping it in a transaction. The result reaches the
        // caller through the continuation.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TrackingInfo>() {
            @Override
            public TrackingInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final TrackingInfo _result;
                    // Only the first matching row is read; no match gives null rather than an
                    // empty TrackingInfo.
                    if (_cursor.moveToFirst()) {
                        final String _tmpCampaign;
                        // Indices 0 and 1 follow the SELECT order, campaign then variant; NULL
                        // columns become null fields.
                        if (_cursor.isNull(0)) {
                            _tmpCampaign = null;
                        } else {
                            _tmpCampaign = _cursor.getString(0);
                        }
                        final String _tmpVariant;
                        if (_cursor.isNull(1)) {
                            _tmpVariant = null;
                        } else {
                            _tmpVariant = _cursor.getString(1);
                        }
                        _result = new TrackingInfo(_tmpCampaign, _tmpVariant);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query in finally returns both even if
                    // reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list because the converter is created directly in the field above rather
     * than supplied by the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
