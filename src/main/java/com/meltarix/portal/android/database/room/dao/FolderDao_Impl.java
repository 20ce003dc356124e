/*
 * Implements FolderDao against a RoomDatabase. Four entity adapters turn FolderEntity fields into
 * bound SQL for inserts, deletes and updates, and two shared statements serve the fixed-shape
 * updates. The query methods bind their arguments into pooled RoomSQLiteQuery objects and map rows
 * back through one cursor converter. Every write runs between beginTransaction and endTransaction,
 * and setTransactionSuccessful is reached only after the statements succeed, so an exception rolls
 * the whole batch back. The converter looks columns up by name, so the same mapping serves the
 * fixed queries and the raw queries given to getList.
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

import com.meltarix.portal.android.database.room.entities.FolderEntity;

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
 * Room implementation of FolderDao over the folder table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl extends FolderDao {
  // Database that every adapter, statement and query here runs against; its transactions wrap all
  // the writes.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter behind insert and insertNonSuspend. A key conflict keeps the existing
  // row untouched and yields -1.
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  // INSERT OR REPLACE adapter used only by insertOrReplaceList. On a conflict, SQLite removes the
  // existing row and writes the new one in its place.
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity_1;

  // Deletes by _id alone, so only the entity's id must be current; its other fields are never
  // read.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __deletionAdapterOfFolderEntity;

  // Rewrites all eighteen columns of the row whose _id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  // The SQL never changes, so this statement is compiled once and handed out through acquire and
  // release on each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolder;

  // Same reuse pattern as the statement above, for the single-row refreshing flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIsRefreshing;


  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the meaning of each ? below. The first value goes through nullif,
        // so an id of 0 is inserted as NULL; for an integer primary key, that makes SQLite assign
        // the next row id.
        return "INSERT OR IGNORE INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter i binds the i-th column listed in createQuery, so adding or moving a column
      // means changing both in step. Nullable strings and expire_days bind NULL explicitly,
      // numbers bind directly, and booleans bind as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        // For example, id 0 becomes a new key, while id 57 is written as 57 and is skipped if row
        // 57 already exists.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteUid());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
        stmt.bindLong(4, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPath());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        stmt.bindLong(10, value.isSyncEnabled() ? 1 : 0);
        stmt.bindLong(11, value.getParentFolderId());
        stmt.bindLong(12, value.getLastSynced());
        stmt.bindLong(13, value.getDepth());
        stmt.bindLong(14, value.getCurrentlyRefreshing() ? 1 : 0);
        if (value.getSortingPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSortingPath());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEtag());
        }
        if (value.getExpireDays() == null) {
          stmt.bindNull(17);
        } else {
          // The boxed Integer is unboxed only after the null check above, so a missing expiry
          // never throws here.
          stmt.bindLong(17, value.getExpireDays());
        }
        stmt.bindLong(18, value.getLastVisit());
      }
    };
    this.__insertionAdapterOfFolderEntity_1 = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the IGNORE adapter; only the conflict clause differs, so an
        // entity whose _id exists replaces that row.
        return "INSERT OR REPLACE INTO `folder` (`_id`,`remote_folder_uid`,`account_uid`,`account_id`,`name`,`path`,`type`,`unread_count`,`total_mail_count`,`is_sync_enabled`,`parent_folder_id`,`last_synced`,`depth`,`currently_refreshing`,`sorting_path`,`etag`,`expire_days`,`last_visit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        // An id of 0 still turns into NULL here, so such an entity cannot match an existing _id
        // and is stored under a new key.
        stmt.bindLong(1, value.getId());
        if (value.getRemoteUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteUid());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
        stmt.bindLong(4, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPath());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        stmt.bindLong(10, value.isSyncEnabled() ? 1 : 0);
        stmt.bindLong(11, value.getParentFolderId());
        stmt.bindLong(12, value.getLastSynced());
        stmt.bindLong(13, value.getDepth());
        stmt.bindLong(14, value.getCurrentlyRefreshing() ? 1 : 0);
        if (value.getSortingPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSortingPath());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEtag());
        }
        if (value.getExpireDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getExpireDays());
        }
        stmt.bindLong(18, value.getLastVisit());
      }
    };
    this.__deletionAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose _id is not in the table adds 0 to the count instead of failing.
        return "DELETE FROM `folder` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT raises an exception on a constraint violation, which the callers' transactions
        // turn into a rollback of the whole batch. _id is set as well as matched.
        return "UPDATE OR ABORT `folder` SET `_id` = ?,`remote_folder_uid` = ?,`account_uid` = ?,`account_id` = ?,`name` = ?,`path` = ?,`type` = ?,`unread_count` = ?,`total_mail_count` = ?,`is_sync_enabled` = ?,`parent_folder_id` = ?,`last_synced` = ?,`depth` = ?,`currently_refreshing` = ?,`sorting_path` = ?,`etag` = ?,`expire_days` = ?,`last_visit` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteUid());
        }
        if (value.getAccountUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountUid());
        }
        stmt.bindLong(4, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPath());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        stmt.bindLong(10, value.isSyncEnabled() ? 1 : 0);
        stmt.bindLong(11, value.getParentFolderId());
        stmt.bindLong(12, value.getLastSynced());
        stmt.bindLong(13, value.getDepth());
        stmt.bindLong(14, value.getCurrentlyRefreshing() ? 1 : 0);
        if (value.getSortingPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSortingPath());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEtag());
        }
        if (value.getExpireDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getExpireDays());
        }
        stmt.bindLong(18, value.getLastVisit());
        // The 19th parameter is the WHERE key; it binds the same id as parameter 1, so SET _id
        // leaves the key where it is.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is name, unread_count, total_mail_count, _id, and updateFolder must
        // bind in that order.
        final String _query = "UPDATE folder SET name = ?, unread_count = ?, total_mail_count = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderIsRefreshing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is the first placeholder and the folder id the second.
        final String _query = "UPDATE folder SET currently_refreshing = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final FolderEntity obj, final Continuation<? super Long> $completion) {
    // With true, the Callable runs on the database's transaction executor, and the coroutine
    // suspends until the Callable returns the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the new row id, or -1 when the IGNORE clause skipped a row with a taken key.
          long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertNonSuspend(final FolderEntity obj) {
    // Refuses this blocking call while a coroutine transaction is active, before any transaction
    // is begun here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same IGNORE adapter as the suspending insert, so the two differ only in
      // threading.
      long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplaceList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction undoes the rows already written.
      List<Long> _result = __insertionAdapterOfFolderEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per entity and sums the affected rows. For example,
      // three entities of which one is already gone give 2.
      _total +=__deletionAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final FolderEntity[] obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Sums the rows changed. For example, update(a, b) where only a's id exists in the table
          // returns 1.
          int _total = __updateAdapterOfFolderEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Integer updateNonSuspend(final FolderEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The int count is boxed to match the nullable return type; as computed here, it is never
      // null.
      Integer _total = __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends FolderEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped because updateList returns nothing.
      __updateAdapterOfFolderEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final SupportSQLiteQuery query) {
    // super.deleteList first reads the rows with getList, then hands them to deleteList(list),
    // whose own transaction nests in this one. The read and the delete therefore commit or roll
    // back together. For example, a query selecting four existing folders returns 4.
    __db.beginTransaction();
    try {
      int _result = super.deleteList(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FolderEntity> getList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list up front. The converter maps each row by column name, so a raw
      // query selecting only some columns still maps, with defaults for the rest.
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int getFolderCount(final String accountUuid) {
    final String _sql = "SELECT COUNT(*) FROM folder WHERE account_uid = ?";
    final int _argCount = 1;
    // acquire takes a statement from Room's shared pool with room for the given number of args.
    // The finally block closes the cursor, then returns the statement with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null uuid binds NULL, and account_uid = NULL is never true in SQL, so the count is 0.
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch only guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getFolderType(final String accountUuid, final long folderId) {
    final String _sql = "SELECT type FROM folder WHERE account_uid = ? AND _id = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // A missing row and a NULL type both give null, so callers cannot tell them apart. For
      // example, folder 9 of another account returns null.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getFolderId(final String accountUuid, final int type) {
    // ORDER BY _id LIMIT 1 picks the lowest id. With folders 7 and 12 of the same type, the result
    // is 7.
    final String _sql = "SELECT _id FROM folder WHERE account_uid = ? AND type = ? ORDER BY _id LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Returns null when the account has no folder of this type, as the cursor is then empty.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FolderEntity getFolder(final String accountUuid, final int type) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND type = ? ORDER BY _id LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      // Only the first row is mapped; LIMIT 1 leaves at most one anyway.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FolderEntity getFolder(final long accountId, final int type) {
    // Keyed on the numeric account_id column instead of the uuid, so no null binding can occur.
    final String _sql = "SELECT * FROM folder WHERE account_id = ? AND type = ? ORDER BY _id LIMIT 1";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FolderEntity getByAccountAndRemoteUid(final String accountUuid, final String remoteUid) {
    // There is no LIMIT or ORDER BY: if several rows share the remote uid, moveToFirst takes
    // whichever row SQLite returns first.
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND remote_folder_uid = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // A null remoteUid binds NULL, which matches nothing, so folders stored without a remote uid
    // cannot be found this way.
    if (remoteUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FolderEntity getByAccountAndPath(final String accountUuid, final String path) {
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND path = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // As with remoteUid, a null path finds no row even if a stored path is NULL.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FolderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllByAccountSorted(final String accountUuid) {
    // ASC sorting in SQLite puts rows whose sorting_path is NULL before all others.
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? ORDER BY sorting_path ASC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderEntity> getAllWithoutSubFoldersByAccountSorted(final String accountUuid) {
    // depth = 0 is literal SQL, so only accountUuid is bound and the arg count stays 1.
    final String _sql = "SELECT * FROM folder WHERE account_uid = ? AND depth = 0 ORDER BY sorting_path ASC";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<FolderEntity> getFolderFlow(final long folderId) {
    final String _sql = "SELECT * FROM folder WHERE _id = ?";
    final int _argCount = 1;
    // The statement is bound once and reused for every emission of the flow, so no finally block
    // releases it here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex++;
    // Listing the folder table makes the flow run its query again after any write to that table,
    // including writes to other rows. false leaves each query outside a transaction. For example,
    // deleting this folder makes the next emission null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"folder"}, new Callable<FolderEntity>() {
      @Override
      public FolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FolderEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this Callable is garbage-collected, because the
      // flow may run the query again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FolderEntity>> getByTypesFlow(final List<Integer> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM folder WHERE type IN (");
    final int _inputSize_types = types.size();
    // appendPlaceholders writes one ? per element, comma-separated. For types of size 3, the SQL
    // reads IN (?,?,?) and three args are bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_types);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_types;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : types) {
      // A null element binds NULL, which no row's type equals under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // As in getFolderFlow, the bound statement lives as long as the flow and is released in
    // finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"folder"}, new Callable<List<FolderEntity>>() {
      @Override
      public List<FolderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateFolder(final long folderId, final String name, final int unreadCount, final int totalMailCount) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Releasing it in the finally block returns
    // it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolder.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex++;
    _stmt.bindLong(_argIndex, totalMailCount);
    _argIndex++;
    // folderId is bound last because _id is the last placeholder, even though it is the method's
    // first parameter.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so the caller gets no sign of whether the folder
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolder.release(_stmt);
    }
  }

  @Override
  public void updateFolderIsRefreshing(final long folderId, final boolean isRefreshing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIsRefreshing.acquire();
    int _argIndex = 1;
    // Stored as 1 or 0, which the converter reads back as true for any non-zero value.
    _stmt.bindLong(_argIndex, isRefreshing ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderIsRefreshing.release(_stmt);
    }
  }

  @Override
  public void updateUnifiedInboxRefreshing(final boolean isRefreshing, final List<Integer> types) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE folder SET currently_refreshing = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE type IN (");
    final int _inputSize_types = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_types);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call rather than shared, because the placeholder count follows the size of
    // the types list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The flag is parameter 1 and the types follow from parameter 2. With two types, the statement
    // has three parameters.
    _stmt.bindLong(_argIndex, isRefreshing ? 1 : 0);
    _argIndex++;
    for (Integer _item : types) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps the cursor's current row by looking up each column by name. A column absent from the
  // cursor gets 0, false or null instead of causing a failure. For example, a raw SELECT _id, name
  // gives an entity with those two fields set and type 0.
  private FolderEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesFolderEntity(Cursor cursor) {
    final FolderEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_folder_uid = cursor.getColumnIndex("remote_folder_uid");
    final String _tmp1;
    // String columns also check isNull, so SQL NULL becomes null rather than an exception or empty
    // text.
    if (_cursorIndexOfremote_folder_uid == -1 || cursor.isNull(_cursorIndexOfremote_folder_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_folder_uid);
    }
    final int _cursorIndexOfaccount_uid = cursor.getColumnIndex("account_uid");
    final String _tmp2;
    if (_cursorIndexOfaccount_uid == -1 || cursor.isNull(_cursorIndexOfaccount_uid)) {
      _tmp2 = null;
    } else {
      _tmp2 = cursor.getString(_cursorIndexOfaccount_uid);
    }
    final int _cursorIndexOfaccount_id = cursor.getColumnIndex("account_id");
    final long _tmp3;
    if (_cursorIndexOfaccount_id == -1) {
      _tmp3 = 0;
    } else {
      _tmp3 = cursor.getLong(_cursorIndexOfaccount_id);
    }
    final int _cursorIndexOfname = cursor.getColumnIndex("name");
    final String _tmp4;
    if (_cursorIndexOfname == -1 || cursor.isNull(_cursorIndexOfname)) {
      _tmp4 = null;
    } else {
      _tmp4 = cursor.getString(_cursorIndexOfname);
    }
    final int _cursorIndexOfpath = cursor.getColumnIndex("path");
    final String _tmp5;
    if (_cursorIndexOfpath == -1 || cursor.isNull(_cursorIndexOfpath)) {
      _tmp5 = null;
    } else {
      _tmp5 = cursor.getString(_cursorIndexOfpath);
    }
    final int _cursorIndexOftype = cursor.getColumnIndex("type");
    final int _tmp6;
    if (_cursorIndexOftype == -1) {
      _tmp6 = 0;
    } else {
      _tmp6 = cursor.getInt(_cursorIndexOftype);
    }
    final int _cursorIndexOfunread_count = cursor.getColumnIndex("unread_count");
    final int _tmp7;
    if (_cursorIndexOfunread_count == -1) {
      _tmp7 = 0;
    } else {
      _tmp7 = cursor.getInt(_cursorIndexOfunread_count);
    }
    final int _cursorIndexOftotal_mail_count = cursor.getColumnIndex("total_mail_count");
    final int _tmp8;
    if (_cursorIndexOftotal_mail_count == -1) {
      _tmp8 = 0;
    } else {
      _tmp8 = cursor.getInt(_cursorIndexOftotal_mail_count);
    }
    final int _cursorIndexOfis_sync_enabled = cursor.getColumnIndex("is_sync_enabled");
    final boolean _tmp9;
    if (_cursorIndexOfis_sync_enabled == -1) {
      _tmp9 = false;
    } else {
      // Any non-zero integer reads as true; the adapters only write 1 or 0.
      _tmp9 = cursor.getInt(_cursorIndexOfis_sync_enabled) != 0;
    }
    final int _cursorIndexOfparent_folder_id = cursor.getColumnIndex("parent_folder_id");
    final long _tmp10;
    if (_cursorIndexOfparent_folder_id == -1) {
      _tmp10 = 0;
    } else {
      _tmp10 = cursor.getLong(_cursorIndexOfparent_folder_id);
    }
    final int _cursorIndexOflast_synced = cursor.getColumnIndex("last_synced");
    final long _tmp11;
    if (_cursorIndexOflast_synced == -1) {
      _tmp11 = 0;
    } else {
      _tmp11 = cursor.getLong(_cursorIndexOflast_synced);
    }
    final int _cursorIndexOfdepth = cursor.getColumnIndex("depth");
    final int _tmp12;
    if (_cursorIndexOfdepth == -1) {
      _tmp12 = 0;
    } else {
      _tmp12 = cursor.getInt(_cursorIndexOfdepth);
    }
    final int _cursorIndexOfcurrently_refreshing = cursor.getColumnIndex("currently_refreshing");
    final boolean _tmp13;
    if (_cursorIndexOfcurrently_refreshing == -1) {
      _tmp13 = false;
    } else {
      _tmp13 = cursor.getInt(_cursorIndexOfcurrently_refreshing) != 0;
    }
    final int _cursorIndexOfsorting_path = cursor.getColumnIndex("sorting_path");
    final String _tmp14;
    if (_cursorIndexOfsorting_path == -1 || cursor.isNull(_cursorIndexOfsorting_path)) {
      _tmp14 = null;
    } else {
      _tmp14 = cursor.getString(_cursorIndexOfsorting_path);
    }
    final int _cursorIndexOfetag = cursor.getColumnIndex("etag");
    final String _tmp15;
    if (_cursorIndexOfetag == -1 || cursor.isNull(_cursorIndexOfetag)) {
      _tmp15 = null;
    } else {
      _tmp15 = cursor.getString(_cursorIndexOfetag);
    }
    final int _cursorIndexOfexpire_days = cursor.getColumnIndex("expire_days");
    final Integer _tmp16;
    // expire_days is the only numeric column read as nullable, so NULL stays null instead of
    // becoming 0.
    if (_cursorIndexOfexpire_days == -1 || cursor.isNull(_cursorIndexOfexpire_days)) {
      _tmp16 = null;
    } else {
      _tmp16 = cursor.getInt(_cursorIndexOfexpire_days);
    }
    final int _cursorIndexOflast_visit = cursor.getColumnIndex("last_visit");
    final long _tmp17;
    if (_cursorIndexOflast_visit == -1) {
      _tmp17 = 0;
    } else {
      _tmp17 = cursor.getLong(_cursorIndexOflast_visit);
    }
    // Arguments follow the same column order that the adapters bind, from _id through last_visit.
    _entity = new FolderEntity(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17);
    return _entity;
  }

  // Every column maps to a string, number or boolean read directly, so no type converters are
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
