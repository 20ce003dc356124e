/*
 * Room implementation of the pre-bidding ad unit DAO. The lookup binds its two arguments into a
 * pooled query and runs it through CoroutinesRoom with a cancellation signal. The blocking insert
 * runs the replace adapter inside its own transaction on the calling thread. The suspending delete
 * reuses one shared prepared statement inside a transaction. Each pooled query or shared statement
 * is handed back in a finally block after use.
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

import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity;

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
 * Room implementation of AccountPreBiddingAdUnitDao over the accountprebiddingadunit table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountPreBiddingAdUnitDao_Impl implements AccountPreBiddingAdUnitDao {
  // Database that owns every statement here and provides the transactions.
  private final RoomDatabase __db;

  // Binds the three columns of an entity in the order of the INSERT's placeholders.
  private final EntityInsertionAdapter<AccountPreBiddingAdUnitEntity> __insertionAdapterOfAccountPreBiddingAdUnitEntity;

  // Reused compiled DELETE; each acquire is paired with a release around a single use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;


  public AccountPreBiddingAdUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountPreBiddingAdUnitEntity = new EntityInsertionAdapter<AccountPreBiddingAdUnitEntity>(__db) {
      @Override
      public String createQuery() {
        // When a key or unique constraint conflicts, REPLACE drops the old row and inserts this
        // one, so a second write for the same key overwrites the stored ad unit.
        return "INSERT OR REPLACE INTO `accountprebiddingadunit` (`accountUuid`,`category`,`adUnit`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountPreBiddingAdUnitEntity value) {
        // Null fields are bound as SQL NULL rather than skipped, keeping positions 1 to 3 aligned
        // with the column list.
        if (value.getAccountUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountUuid());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory());
        }
        if (value.getAdUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdUnit());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountprebiddingadunit WHERE accountUuid = ?";
        return _query;
      }
    };
  }

  // Suspending lookup; the query is bound before CoroutinesRoom runs the callable, and the
  // callable reads the result.
  @Override
  public Object getPreBiddingAdUnitByAccountUuidAndCategory(final String accountUuid, final String category, final Continuation<? super String> $completion) {
    final String _sql = "SELECT adUnit FROM accountprebiddingadunit WHERE accountUuid = ? AND category = ?";
    final int _argCount = 2;
    // Takes a query object from Room's pool sized for two arguments; the finally block inside the
    // callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex++;
    // Lets cancelling the calling coroutine abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read runs on Room's query executor rather than its transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          // Only the first row is read; a missing row and a NULL adUnit both give null.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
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

  // Blocking insert for callers outside coroutines.
  @Override
  public void insertBlocking(final AccountPreBiddingAdUnitEntity entity) {
    // Fails fast when called from inside a suspending Room transaction, where a blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert commits only after setTransactionSuccessful; if it throws, endTransaction rolls
    // it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountPreBiddingAdUnitEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final String accountUuid, final Continuation<? super Integer> $completion) {
    // true runs the callable on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUuid);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          // Number of rows deleted, 0 when the account has none.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends so the next caller can reuse the compiled
          // statement.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // No type converters are needed for this DAO's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
