/*
 * Implements the FAQ DAO with Room over the faq table: inserts go through an insertion adapter,
 * deletes through one shared prepared statement, and reads map cursor rows back to FAQEntity.
 * Every write runs inside a database transaction that is marked successful only after the
 * statement finishes, so an exception ends the transaction without committing. replaceAll opens an
 * outer transaction around the interface's default delete-then-insert, so both steps commit or
 * fail together.
 */
package com.meltarix.portal.helpandfeedback.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.helpandfeedback.entities.FAQEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of FAQDao over the faq table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FAQDao_Impl implements FAQDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FAQEntity> __insertionAdapterOfFAQEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FAQDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFAQEntity = new EntityInsertionAdapter<FAQEntity>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an entity with the default id 0 is stored as NULL
        // and SQLite assigns a new rowid, while any other id is kept as given. With OR ABORT, an
        // id that already exists fails the insert: id 0 gives a new row, and id 7 with row 7
        // present aborts.
        return "INSERT OR ABORT INTO `faq` (`id`,`title`,`action`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FAQEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        // action is nullable in the entity, so a null is bound as SQL NULL instead of reaching
        // bindString.
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAction());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM faq";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FAQEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFAQEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<FAQEntity> entities) {
    // The inner deleteAll and insertAll open their own nested transactions inside this one. If
    // either throws, this outer transaction is never marked successful, so neither the delete nor
    // the insert is committed.
    __db.beginTransaction();
    try {
      FAQDao.super.replaceAll(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally after it ends,
    // so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FAQEntity> getAll() {
    final String _sql = "SELECT * FROM faq";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      // The list is sized to the row count, so an empty table yields an empty list, not null.
      final List<FAQEntity> _result = new ArrayList<FAQEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpAction;
        // A NULL action column becomes a null action, while title is read straight with getString.
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _result.add(new FAQEntity(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfTitle),
            _tmpAction));
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, as every column maps to a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
