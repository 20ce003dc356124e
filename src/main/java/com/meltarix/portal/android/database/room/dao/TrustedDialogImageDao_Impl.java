/*
 * Implements the trusted dialog image DAO on Room with one blocking batch insert in its own
 * transaction and two suspend queries. The suspend queries run through CoroutinesRoom off the
 * caller's thread and map cursor rows to entities or mail ids. The insertion adapter built in the
 * constructor holds the INSERT statement and binds each entity's fields to it. Each query acquires
 * a pooled RoomSQLiteQuery, binds its arguments, and releases it with the cursor in a finally
 * block once the rows are read.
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

import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity;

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
 * Room implementation of TrustedDialogImageDao over the trusteddialogimages table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrustedDialogImageDao_Impl extends TrustedDialogImageDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding of each entity, reused for every insert; fields bind in
  // the column order of createQuery.
  private final EntityInsertionAdapter<TrustedDialogImageEntity> __insertionAdapterOfTrustedDialogImageEntity;

  public TrustedDialogImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrustedDialogImageEntity = new EntityInsertionAdapter<TrustedDialogImageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an imageId of 0 as NULL so SQLite assigns a key for new entities; OR
        // REPLACE overwrites a row that clashes on a unique or primary key.
        return "INSERT OR REPLACE INTO `trusteddialogimages` (`imageId`,`_id`,`trustedDialogImageUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrustedDialogImageEntity value) {
        stmt.bindLong(1, value.getImageId());
        stmt.bindLong(2, value.getMailId());
        // A null URL goes through bindNull, since bindString does not accept null.
        if (value.getTrustedDialogImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrustedDialogImageUrl());
        }
      }
    };
  }

  @Override
  public void insertTrustedDialogImageBlocking(final List<TrustedDialogImageEntity> images) {
    __db.assertNotSuspendingTransaction();
    // All rows go into one transaction, so a failure on any row rolls back the whole list;
    // endTransaction in finally commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrustedDialogImageEntity.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getTrustedDialogImages(final List<Long> mailIds, final Continuation<? super List<TrustedDialogImageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trusteddialogimages WHERE _id IN (");
    final int _inputSize_mailIds = mailIds.size();
    // One placeholder per id, so three ids give "IN (?,?,?)"; the SQL is built per call because
    // its length follows the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_mailIds;
    // Taken from Room's statement pool and given back in the callable's finally after the cursor
    // is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      // Placeholders are 1-based; a null id is bound as NULL, which matches no row under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Lets cancelling the coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the callable's result resumes $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrustedDialogImageEntity>>() {
      @Override
      public List<TrustedDialogImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<TrustedDialogImageEntity> _result = new ArrayList<TrustedDialogImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesTrustedDialogImageEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMailIdsWithTrustedImages(final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT DISTINCT _id FROM trusteddialogimages";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only column selected; a NULL _id is kept as a null element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the current cursor row to an entity by column name; a column missing from the result
  // falls back to 0 for the two ids and null for the URL, so any subset of columns can be read.
  private TrustedDialogImageEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesTrustedDialogImageEntity(Cursor cursor) {
    final TrustedDialogImageEntity _entity;
    final int _cursorIndexOfimageId = cursor.getColumnIndex("imageId");
    final long _tmp0;
    if (_cursorIndexOfimageId == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOfimageId);
    }
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp1;
    if (_cursorIndexOf_id == -1) {
      _tmp1 = 0;
    } else {
      _tmp1 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOftrustedDialogImageUrl = cursor.getColumnIndex("trustedDialogImageUrl");
    final String _tmp2;
    if (_cursorIndexOftrustedDialogImageUrl == -1 || cursor.isNull(_cursorIndexOftrustedDialogImageUrl)) {
      _tmp2 = null;
    } else {
      _tmp2 = cursor.getString(_cursorIndexOftrustedDialogImageUrl);
    }
    // Argument order is imageId, mail id, then URL, the same order the insert adapter binds.
    _entity = new TrustedDialogImageEntity(_tmp0, _tmp1, _tmp2);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
