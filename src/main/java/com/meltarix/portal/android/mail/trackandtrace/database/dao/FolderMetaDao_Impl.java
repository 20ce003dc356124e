/*
 * Room implementation of FolderMetaDao. insertOrUpdate writes each FolderMetaEntity through an
 * INSERT OR REPLACE statement inside one transaction. getLastSynced reads one account's
 * last_synced as a suspend call, away from the caller's thread.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room code for FolderMetaDao, written by hand in the shape of the generated DAOs.
 */
public final class FolderMetaDao_Impl extends FolderMetaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderMetaEntity> __insertionAdapterOfFolderMetaEntity;

  public FolderMetaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderMetaEntity = new EntityInsertionAdapter<FolderMetaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `folder_meta` (`account_uid`,`last_synced`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderMetaEntity value) {
        // Bind indexes follow the column order in createQuery: account_uid is ?1 and last_synced
        // is ?2.
        stmt.bindString(1, value.getAccountUid());
        stmt.bindLong(2, value.getLastSynced());
      }
    };
  }

  @Override
  public void insertOrUpdate(final List<? extends FolderMetaEntity> list) {
    // Room rejects this blocking write when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so a failing row leaves none of the list written.
      __insertionAdapterOfFolderMetaEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getLastSynced(final String accountUid, final Continuation<? super Long> $completion) {
    final String _sql = "SELECT last_synced FROM folder_meta WHERE account_uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since = NULL matches no row, the result is then 0.
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query does not run inside a transaction. Room runs the Callable off the
    // caller's thread, and the cancellation signal aborts the query if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
          } else {
            // An empty cursor gives 0L rather than null, so the Long result is never null.
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the pooled query object for reuse, so it must come after the cursor is
          // closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
