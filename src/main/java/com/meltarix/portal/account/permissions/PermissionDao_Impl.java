/*
 * Implements PermissionDao with Room's SQLite statements: inserts go through an insertion adapter,
 * deletes through one shared prepared statement, and reads through a query acquired per call. Each
 * write method runs in its own transaction. replacePermissions wraps the inherited
 * delete-then-insert body in an outer transaction, so both parts commit or roll back together.
 */
package com.meltarix.portal.account.permissions;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PermissionDao over the permissions table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionDao_Impl extends PermissionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PermissionEntity> __insertionAdapterOfPermissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletePermissions;

  public PermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPermissionEntity = new EntityInsertionAdapter<PermissionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on the table's key overwrite the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `permissions` (`accountUuid`,`type`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PermissionEntity value) {
        stmt.bindString(1, value.getAccountUuid());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getState());
      }
    };
    this.__preparedStmtOfDeletePermissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM permissions WHERE accountUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPermissions(final List<PermissionEntity> permissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failing row undoes the rows
      // inserted before it.
      __insertionAdapterOfPermissionEntity.insert(permissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replacePermissions(final String accountUuid, final List<PermissionEntity> permissions) {
    // The inner delete and insert open nested transactions; if either ends without success, the
    // outer one is rolled back as well.
    __db.beginTransaction();
    try {
      // Runs the Kotlin body of PermissionDao, which calls the overridden deletePermissions and
      // insertPermissions below.
      PermissionDao_Impl.super.replacePermissions(accountUuid, permissions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePermissions(final String accountUuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls and is released in finally so the next call can reuse
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePermissions.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and accountUuid = NULL matches no row in SQL, so nothing is deleted.
    if (accountUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePermissions.release(_stmt);
    }
  }

  @Override
  public PermissionEntity getPermission(final String accountUuid, final String type) {
    final String _sql = "SELECT * FROM permissions WHERE accountUuid = ? AND type = ?";
    // Pooled query sized for two arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final PermissionEntity _result;
      // Only the first row is read, and an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new PermissionEntity(
            _cursor.getString(_cursorIndexOfAccountUuid),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfState));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
