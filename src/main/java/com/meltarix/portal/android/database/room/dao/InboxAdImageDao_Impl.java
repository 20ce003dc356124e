/*
 * Implements the image DAO on Room: one insertion adapter holds the INSERT OR REPLACE statement
 * and binds each InboxAdImage. The Flow query re-runs its Callable whenever the invalidation
 * tracker reports a write to inboxadimage. Inserts run inside a transaction on Room's coroutine
 * executor, so a failing row rolls back the whole batch. The Flow's statement lives as long as its
 * Callable and is released only when that object is finalized.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.room.entities.InboxAdImage;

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
 * Room implementation of InboxAdImageDao over the inboxadimage table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdImageDao_Impl implements InboxAdImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InboxAdImage> __insertionAdapterOfInboxAdImage;

  public InboxAdImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxAdImage = new EntityInsertionAdapter<InboxAdImage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new image without an assigned id gets its key
        // from the table instead of being stored under 0.
        return "INSERT OR REPLACE INTO `inboxadimage` (`id`,`adId`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxAdImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAdId());
        // A null url is written as SQL NULL, and the read below maps it back to null.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
      }
    };
  }

  @Override
  public Object insertInboxAdImages(final List<InboxAdImage> images, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per image, in list order. setTransactionSuccessful runs only after
          // every row is in, so an exception skips it and endTransaction rolls the batch back.
          List<Long> _result = __insertionAdapterOfInboxAdImage.insertAndReturnIdsList(images);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<InboxAdImage>> getAllInboxAdImagesFlow() {
    final String _sql = "SELECT * FROM inboxadimage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"inboxadimage"}, new Callable<List<InboxAdImage>>() {
      @Override
      public List<InboxAdImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if a column is missing, so a changed table shape
          // surfaces here rather than as silent default values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<InboxAdImage> _result = new ArrayList<InboxAdImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InboxAdImage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAdId;
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new InboxAdImage(_tmpId,_tmpAdId,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of call() reuses the acquired statement, so it cannot be released in the
      // finally block. It goes back to the pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
