/*
 * Stores per-account order metadata in generic_order_meta and serves it as a sort_key-ordered
 * paged list, as plain lists of ids or entities, and through a two-step soft delete. Callers flag
 * rows with markItemToDelete or markToDelete, can page flagged and unflagged rows separately
 * through the markToDelete argument, and later remove every flagged row with
 * deleteMarkedGenericOrders. Suspend methods hand their work to CoroutinesRoom.execute and also
 * wrap it in an explicit transaction, while blocking methods run on the calling thread. Dates pass
 * through the shared TrackAndTraceConverters instance in both directions.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room code for GenericOrderMetaDao, written by hand in the shape of the generated DAOs.
 */
public final class GenericOrderMetaDao_Impl extends GenericOrderMetaDao {
  /**
   * Database used for every statement, transaction and paging source in this class.
   */
  private final RoomDatabase __db;

  /**
   * Cached upsert statement whose seven placeholders are filled by bind below.
   */
  private final EntityInsertionAdapter<GenericOrderMetaEntity> __insertionAdapterOfGenericOrderMetaEntity;

  /**
   * Shared per-account delete statement; each acquire is paired with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that rewrites last_mail_state_change_time for an account.
   */
  private final SharedSQLiteStatement __preparedStmtOfTriggerUIUpdate;

  /**
   * Shared statement that sets or clears one order's delete flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkItemToDelete;

  /**
   * Shared statement that removes flagged rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMarkedGenericOrders;

  /**
   * Converts Date to Long for binding and back when reading rows.
   */
  private final TrackAndTraceConverters __trackAndTraceConverters = new TrackAndTraceConverters();

  public GenericOrderMetaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderMetaEntity = new EntityInsertionAdapter<GenericOrderMetaEntity>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, re-inserting an order whose key already exists replaces the whole
        // row, including its mark_to_delete flag, with the values of the new entity.
        return "INSERT OR REPLACE INTO `generic_order_meta` (`generic_order_id`,`account_uid`,`generic_type`,`reference_id`,`sort_key`,`mark_to_delete`,`last_mail_state_change_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenericOrderMetaEntity value) {
        // The four string columns are bound without null checks, so these getters must not return
        // null.
        stmt.bindString(1, value.getGenericOrderId());
        stmt.bindString(2, value.getAccountUid());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getReferenceId());
        stmt.bindLong(5, value.getSortKey());
        // The flag is stored as 1 or 0, which is what the mark_to_delete = 1 queries and the
        // converter's non-zero test expect.
        stmt.bindLong(6, value.getMarkToDelete() ? 1 : 0);
        final Long _tmp7 = __trackAndTraceConverters.fromDate(value.getLastMailStateChangeTime());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp7);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null account binds NULL and deletes nothing.
        return "DELETE FROM generic_order_meta where account_uid = ?";
      }
    };
    this.__preparedStmtOfTriggerUIUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites every row of one account; the table change lets observers of
        // generic_order_meta, such as the paging sources, reload.
        return "UPDATE generic_order_meta SET last_mail_state_change_time = ? WHERE account_uid = ?";
      }
    };
    this.__preparedStmtOfMarkItemToDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE generic_order_meta SET mark_to_delete = ? WHERE generic_order_id = ?";
      }
    };
    this.__preparedStmtOfDeleteMarkedGenericOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Not limited to an account: it removes flagged rows of every account.
        return "DELETE FROM generic_order_meta WHERE mark_to_delete = 1";
      }
    };
  }

  /**
   * Upserts the whole list in one transaction, so a failure partway leaves none of the list
   * written.
   */
  @Override
  public void insertOrUpdate(final List<? extends GenericOrderMetaEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGenericOrderMetaEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each call to create builds a new LimitOffsetDataSource, and all of them share the one
   * statement bound here; each source loads LIMIT/OFFSET pages over the sort_key DESC order and is
   * invalidated when generic_order_meta changes.
   */
  @Override
  public DataSource.Factory<Integer, GenericOrderMetaEntity> getGenericOrdersByAccountUid(final String accountUid, final boolean markToDelete) {
    final String _sql = "select * from generic_order_meta where account_uid = ? AND mark_to_delete = ? order by sort_key DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    // false selects the normal rows and true the rows awaiting deletion.
    _statement.bindLong(_argIndex, markToDelete ? 1 : 0);
    return new DataSource.Factory<Integer, GenericOrderMetaEntity>() {
      @Override
      public LimitOffsetDataSource<GenericOrderMetaEntity> create() {
        return new LimitOffsetDataSource<GenericOrderMetaEntity>(__db, _statement, true, true, "generic_order_meta") {
          @Override
          protected List<GenericOrderMetaEntity> convertRows(final Cursor _cursor) {
            final List<GenericOrderMetaEntity> _res = new ArrayList<GenericOrderMetaEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _res.add(__entityCursorConverterGenericOrderMetaEntity(_cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Returns the ids of every row of the account, flagged or not; the single selected column is
   * read at index 0.
   */
  @Override
  public List<String> getAllOrderIds(final String accountUid) {
    final String _sql = "select generic_order_id from generic_order_meta where account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only ids whose mark_to_delete is 1, read at index 0 like getAllOrderIds.
   */
  @Override
  public List<String> getOrderIdsMarkedToDelete(final String accountUid) {
    final String _sql = "select generic_order_id from generic_order_meta where account_uid = ? AND mark_to_delete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Suspend function: CoroutinesRoom.execute with true runs the callable inside a transaction and
   * completes $completion with Unit; a null date writes NULL to every row of the account.
   */
  @Override
  public Object triggerUIUpdate(final String accountUid, final Date date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTriggerUIUpdate.acquire();
        int _argIndex = 1;
        final Long _tmpDate = __trackAndTraceConverters.fromDate(date);
        if (_tmpDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmpDate);
        }
        _argIndex++;
        if (accountUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUid);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfTriggerUIUpdate.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /**
   * Flags or clears one order's delete mark, with the flag bound first and the id second as in the
   * SQL.
   */
  @Override
  public Object markItemToDelete(final boolean markToDelete, final String genericOrderId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkItemToDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, markToDelete ? 1 : 0);
        _argIndex++;
        if (genericOrderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, genericOrderId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkItemToDelete.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /**
   * The SQL is built on each call because the IN list needs one placeholder per id: three ids give
   * "IN (?,?,?)", with the flag bound at index 1 and the ids at 2, 3 and 4.
   */
  @Override
  public Object markToDelete(final boolean markToDelete, final List<String> genericOrderIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE generic_order_meta SET mark_to_delete = ? WHERE generic_order_id IN (");
        final int _inputSize_genericOrderIds = genericOrderIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_genericOrderIds);
        _stringBuilder.append(")");
        // Compiled directly instead of through a shared statement, since the text changes with the
        // list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, markToDelete ? 1 : 0);
        _argIndex = 2;
        for (String _item : genericOrderIds) {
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
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Binds type first and account second, following the SQL rather than the method's argument
   * order.
   */
  @Override
  public List<GenericOrderMetaEntity> getGenericOrdersByTypeForAccountId(final String accountUid, final String type) {
    final String _sql = "SELECT * FROM generic_order_meta where generic_type = ? AND account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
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
      final List<GenericOrderMetaEntity> _result = new ArrayList<GenericOrderMetaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterGenericOrderMetaEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend function that removes flagged rows of every account inside a transaction and completes
   * with Unit.
   */
  @Override
  public Object deleteMarkedGenericOrders(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMarkedGenericOrders.acquire();
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMarkedGenericOrders.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /**
   * Any non-zero mark_to_delete reads as true; sort_key and the flag are read with no null check.
   */
  private GenericOrderMetaEntity __entityCursorConverterGenericOrderMetaEntity(final Cursor _cursor) {
    final int _cursorIndexOf_generic_order_id = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_order_id");
    final String _tmp_generic_order_id = _cursor.isNull(_cursorIndexOf_generic_order_id) ? null : _cursor.getString(_cursorIndexOf_generic_order_id);
    final int _cursorIndexOf_account_uid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
    final String _tmp_account_uid = _cursor.isNull(_cursorIndexOf_account_uid) ? null : _cursor.getString(_cursorIndexOf_account_uid);
    final int _cursorIndexOf_generic_type = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_type");
    final String _tmp_generic_type = _cursor.isNull(_cursorIndexOf_generic_type) ? null : _cursor.getString(_cursorIndexOf_generic_type);
    final int _cursorIndexOf_reference_id = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_id");
    final String _tmp_reference_id = _cursor.isNull(_cursorIndexOf_reference_id) ? null : _cursor.getString(_cursorIndexOf_reference_id);
    final int _cursorIndexOf_sort_key = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
    final long _tmp_sort_key = _cursor.getLong(_cursorIndexOf_sort_key);
    final int _cursorIndexOf_mark_to_delete = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_to_delete");
    final boolean _tmp_mark_to_delete = _cursor.getInt(_cursorIndexOf_mark_to_delete) != 0;
    final int _cursorIndexOf_last_mail_state_change_time = CursorUtil.getColumnIndexOrThrow(_cursor, "last_mail_state_change_time");
    final Date _tmp_last_mail_state_change_time = __trackAndTraceConverters.toDate(_cursor.isNull(_cursorIndexOf_last_mail_state_change_time) ? null : _cursor.getLong(_cursorIndexOf_last_mail_state_change_time));
    return new GenericOrderMetaEntity(_tmp_generic_order_id, _tmp_account_uid, _tmp_generic_type, _tmp_reference_id, _tmp_sort_key, _tmp_mark_to_delete, _tmp_last_mail_state_change_time);
  }

  /**
   * Lists no converter classes for Room to supply, since this DAO creates its own converter
   * instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
