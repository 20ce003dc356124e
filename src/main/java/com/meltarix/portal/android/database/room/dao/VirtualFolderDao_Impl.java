/*
 * Stores, updates and queries the rows of the virtualFolders table through Room, and reads the
 * mail rows linked to a virtual folder through mailVirtualFolderXRef. The constructor builds the
 * entity adapters and the reusable single-statement updates once, all against the same
 * RoomDatabase. Each DAO method binds its arguments, runs inside a transaction where the method
 * asks for one, and turns cursor rows back into VirtualFolderEntity or MailListEntity objects.
 * Suspend methods pass a Callable to CoroutinesRoom.execute, Flow methods pass one to
 * CoroutinesRoom.createFlow so it runs again when the named tables change, and the other methods
 * block the calling thread. Pooled queries and shared statements are released in finally blocks
 * after one run, except in flow queries, which keep theirs until the callable is finalized.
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

import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VirtualFolderDao_Impl extends VirtualFolderDao {
  // Database that every adapter and shared statement below is bound to; it also provides the
  // begin, mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Inserts a whole entity with INSERT OR IGNORE, so a row that conflicts with an existing key or
  // unique constraint is skipped instead of raising an error; insert and insertNonSuspend use it.
  private final EntityInsertionAdapter<VirtualFolderEntity> __insertionAdapterOfVirtualFolderEntity;

  // Same 14-column insert with INSERT OR REPLACE, so a conflicting row is removed and the new
  // values are written in its place; insertOrReplaceList and insertOrUpdateList use it.
  private final EntityInsertionAdapter<VirtualFolderEntity> __insertionAdapterOfVirtualFolderEntity_1;

  // Deletes one row per entity, matched only by its _id; the entity's other fields play no part in
  // the match.
  private final EntityDeletionOrUpdateAdapter<VirtualFolderEntity> __deletionAdapterOfVirtualFolderEntity;

  // Rewrites all 14 columns of the row whose _id equals the entity's id, with OR ABORT so a
  // constraint conflict makes the statement fail and throw.
  private final EntityDeletionOrUpdateAdapter<VirtualFolderEntity> __updateAdapterOfVirtualFolderEntity;

  // One compiled DELETE that is reused across calls. acquire hands out the statement and release
  // must follow so the next caller can bind it again; every SharedSQLiteStatement field below
  // follows this acquire/release rule.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountUuid;

  // Updates only the etag column of one folder, matched by _id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderEtag;

  // Sets totalMailCount, lastSynced and etag in a single UPDATE, so the three values change
  // together for the matched folder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderData;

  // Updates only lastSynced for one folder id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastSync;

  // Updates only the currentlyRefreshing flag for one folder id, stored as an integer.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIsRefreshing;

  // Updates only lastVisit for one folder id; its caller reads back how many rows changed.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastVisitDate;

  // Replaces unreadCount for one folder id with the value given.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderUnreadCount;

  // Creates every adapter and shared statement object up front, each passed the same database; the
  // SQL text each one returns is compiled when the statement is first acquired, not here.
  public VirtualFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVirtualFolderEntity = new EntityInsertionAdapter<VirtualFolderEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the bind indexes used in bind(): 1 is _id, 2 is
        // remoteVirtualFolderUid, and so on up to 14, sortKey. nullif(?, 0) turns an id of 0 into
        // NULL, which SQLite replaces with a new rowid when _id is an INTEGER PRIMARY KEY; a
        // nonzero id such as 42 is inserted as 42.
        return "INSERT OR IGNORE INTO `virtualFolders` (`_id`,`remoteVirtualFolderUid`,`accountUuid`,`accountId`,`name`,`remoteQuery`,`type`,`unreadCount`,`totalMailCount`,`currentlyRefreshing`,`lastSynced`,`lastVisit`,`etag`,`sortKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        // Each nullable String goes through bindNull when it is absent, because bindString is
        // meant for non-null values; primitive fields such as accountId are bound directly.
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
        if (value.getRemoteQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteQuery());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        final int _tmp;
        // SQLite has no boolean type, so currentlyRefreshing is stored as 1 or 0, and the readers
        // below turn any nonzero value back into true.
        _tmp = value.getCurrentlyRefreshing() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastSynced());
        stmt.bindLong(12, value.getLastVisit());
        if (value.getEtag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtag());
        }
        // sortKey is a nullable Long, so a missing key is stored as NULL rather than 0; this
        // matters for the queries that use ORDER BY sortKey.
        if (value.getSortKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortKey());
        }
      }
    };
    this.__insertionAdapterOfVirtualFolderEntity_1 = new EntityInsertionAdapter<VirtualFolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bind order as the OR IGNORE adapter; only the conflict clause
        // differs. With REPLACE, SQLite deletes the conflicting row and then inserts, so an entity
        // with an existing nonzero id overwrites that row.
        return "INSERT OR REPLACE INTO `virtualFolders` (`_id`,`remoteVirtualFolderUid`,`accountUuid`,`accountId`,`name`,`remoteQuery`,`type`,`unreadCount`,`totalMailCount`,`currentlyRefreshing`,`lastSynced`,`lastVisit`,`etag`,`sortKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        // The binding mirrors the first adapter exactly, so both must be kept in step with the
        // column list when a field changes.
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
        if (value.getRemoteQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteQuery());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        final int _tmp;
        _tmp = value.getCurrentlyRefreshing() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastSynced());
        stmt.bindLong(12, value.getLastVisit());
        if (value.getEtag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtag());
        }
        if (value.getSortKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortKey());
        }
      }
    };
    // Each delete binds a single parameter, the entity id, and handleMultiple runs it once per
    // entity.
    this.__deletionAdapterOfVirtualFolderEntity = new EntityDeletionOrUpdateAdapter<VirtualFolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so an entity whose id is not in the table removes nothing and
        // adds 0 to the returned count.
        return "DELETE FROM `virtualFolders` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVirtualFolderEntity = new EntityDeletionOrUpdateAdapter<VirtualFolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the first 14 follow the insert column order and the 15th is the
        // WHERE key. Because _id is also in the SET list, binding the same id to both keeps the
        // key unchanged.
        return "UPDATE OR ABORT `virtualFolders` SET `_id` = ?,`remoteVirtualFolderUid` = ?,`accountUuid` = ?,`accountId` = ?,`name` = ?,`remoteQuery` = ?,`type` = ?,`unreadCount` = ?,`totalMailCount` = ?,`currentlyRefreshing` = ?,`lastSynced` = ?,`lastVisit` = ?,`etag` = ?,`sortKey` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VirtualFolderEntity value) {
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
        if (value.getRemoteQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemoteQuery());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.getTotalMailCount());
        final int _tmp;
        _tmp = value.getCurrentlyRefreshing() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getLastSynced());
        stmt.bindLong(12, value.getLastVisit());
        if (value.getEtag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtag());
        }
        if (value.getSortKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortKey());
        }
        // The WHERE parameter reuses the entity's own id, so an entity with no matching row
        // updates nothing and adds 0 to handleMultiple's count.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByAccountUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all folders of one account in one statement, with no per-row work in Java.
        final String _query = "DELETE FROM virtualFolders WHERE accountUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderEtag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET etag = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is totalMailCount, lastSynced, etag, then the folder id, and
        // updateFolderData binds its arguments in exactly that order.
        final String _query = "UPDATE virtualFolders SET totalMailCount = ?, lastSynced = ?, etag = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderLastSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET lastSynced = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderIsRefreshing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updateFolderIsRefreshing binds 1 or 0 here, the same encoding the entity adapters use.
        final String _query = "UPDATE virtualFolders SET currentlyRefreshing = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderLastVisitDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET lastVisit = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE virtualFolders SET unreadCount = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  // Suspending insert of one entity. It resumes with the new row id, or with -1 when OR IGNORE
  // skipped the row because of a conflict, since no row was inserted.
  @Override
  public Object insert(final VirtualFolderEntity entity,
      Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom run the callable on Room's transaction executor instead
    // of the caller's thread, and the result resumes the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The begin, mark-successful and end-in-finally sequence is the commit pattern used
        // throughout: if insertAndReturnId throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the work back.
        __db.beginTransaction();
        try {
          // Binds the entity into the shared OR IGNORE statement, runs it and returns the row id
          // reported by the insert.
          long _result = __insertionAdapterOfVirtualFolderEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking version of insert, with the same OR IGNORE behaviour and return value; Room rejects
  // it on the main thread unless the database allows main-thread queries.
  @Override
  public long insertNonSuspend(final VirtualFolderEntity entity) {
    // Room's guard that throws when this blocking call runs inside the context of a suspending
    // transaction, rather than letting it open a second transaction alongside that one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVirtualFolderEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes each entity with OR REPLACE in one transaction and returns the row ids in input order;
  // for example, a list whose first entity replaced row 5 and whose second got a new row 9 returns
  // [5, 9].
  @Override
  public List<Long> insertOrReplaceList(final List<? extends VirtualFolderEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction around the whole list means that a failure on any element rolls back the
      // entities already written.
      List<Long> _result = __insertionAdapterOfVirtualFolderEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateList(final List<VirtualFolderEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same REPLACE adapter as insertOrReplaceList, but the row ids are thrown away.
      __insertionAdapterOfVirtualFolderEntity_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by its id and returns the number of rows actually removed. An empty
  // list returns 0, and a duplicate counts once, because the second delete finds no row.
  @Override
  public int deleteList(final List<? extends VirtualFolderEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the shared DELETE once per element and adds up the changed-row counts.
      _total +=__deletionAdapterOfVirtualFolderEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch update that resumes with the total number of rows changed. Under OR ABORT a
  // constraint conflict throws, setTransactionSuccessful is skipped, and rows already updated in
  // this batch are rolled back.
  @Override
  public Object update(final VirtualFolderEntity[] entities,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty array runs no statements, so the total is 0.
          int _total =  __updateAdapterOfVirtualFolderEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking version of update with the same transaction and rollback behaviour; the count is
  // boxed to match the declared Integer return type.
  @Override
  public Integer updateNonSuspend(final VirtualFolderEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Integer _total =  __updateAdapterOfVirtualFolderEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Like updateNonSuspend but for a list, and the changed-row count is not returned.
  @Override
  public void updateList(final List<? extends VirtualFolderEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVirtualFolderEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass implementation inside one transaction, so whatever it writes commits
  // together.
  @Override
  public int deleteList(final SupportSQLiteQuery supportSQLiteQuery) {
    __db.beginTransaction();
    try {
      // An exception from the superclass skips setTransactionSuccessful, and endTransaction then
      // rolls back everything it did.
      int _result = super.deleteList(supportSQLiteQuery);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of all folders for one account, resuming with the number of rows deleted. A
  // null accountUuid binds NULL, and because accountUuid = NULL is never true in SQL, nothing is
  // deleted and 0 is returned.
  @Override
  public Object deleteByAccountUuid(final String accountUuid,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is taken and bound before the transaction starts; its release sits
        // in the finally, so it goes back to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountUuid.acquire();
        int _argIndex = 1;
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountUuid);
        }
        // The transaction is opened only after binding, so a failure while binding cannot leave a
        // transaction open.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release runs in the same finally as endTransaction, after it, so it happens on both
          // success and failure.
          __preparedStmtOfDeleteByAccountUuid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets one folder's etag. A null eTag clears the column to NULL, and an id with no row changes
  // nothing and raises no error.
  @Override
  public void updateFolderEtag(final long folderId, final String eTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderEtag.acquire();
    int _argIndex = 1;
    if (eTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eTag);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    // A single UPDATE still gets its own transaction, which is committed only if
    // executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderEtag.release(_stmt);
    }
  }

  // Writes the three values in one UPDATE inside a transaction; for example, (7, 120, 5000, "abc")
  // sets row 7 to totalMailCount 120, lastSynced 5000 and etag "abc". The returned row count is
  // not passed on.
  @Override
  public void updateFolderData(final long folderId, final int totalMailCount,
      final long lastSynced, final String eTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderData.acquire();
    int _argIndex = 1;
    // The int totalMailCount is widened to long by bindLong, since SQLite stores integers as
    // 64-bit values.
    _stmt.bindLong(_argIndex, totalMailCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastSynced);
    _argIndex = 3;
    if (eTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eTag);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderData.release(_stmt);
    }
  }

  // Stores lastSynced for one folder exactly as given; no unit conversion or comparison with the
  // old value happens here.
  @Override
  public void updateFolderLastSync(final long folderId, final long lastSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastSynced);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderLastSync.release(_stmt);
    }
  }

  // Stores the refreshing flag for one folder, with true written as 1 and false as 0, matching how
  // the entity adapters store currentlyRefreshing.
  @Override
  public void updateFolderIsRefreshing(final long folderId, final boolean isRefreshing) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIsRefreshing.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRefreshing ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderIsRefreshing.release(_stmt);
    }
  }

  // Unlike the other single-field setters, this one returns executeUpdateDelete's row count, so a
  // result of 0 tells the caller that folderId matched no row.
  @Override
  public int updateFolderLastVisitDate(final long folderId, final long lastVisit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastVisitDate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastVisit);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderLastVisitDate.release(_stmt);
    }
  }

  // Overwrites unreadCount with the given value; it does not add to the stored count.
  @Override
  public void updateFolderUnreadCount(final long folderId, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderUnreadCount.release(_stmt);
    }
  }

  // Blocking count of an account's folders, run without a transaction. count() always returns one
  // row, so the fallback of 0 only covers an empty cursor; a null accountUuid matches nothing and
  // gives 0.
  @Override
  public int getFolderCount(final String accountUuid) {
    final String _sql = "SELECT count(_id) FROM virtualFolders WHERE accountUuid = ? ";
    // Takes a pooled query sized for one argument; the finally below gives it back to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Suspending lookup of every folder of one account with a given type. It resumes with a list
  // that may be empty but is never null.
  @Override
  public Object getVirtualFolderFor(final String accountUuid, final String type,
      Continuation<? super List<VirtualFolderEntity>> $completion) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? AND type = ?";
    // Two placeholders, accountUuid then type; a null in either binds NULL, matches no rows and
    // yields an empty list.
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
    // The cancellation signal lets a cancelled coroutine interrupt the SQLite query that
    // DBUtil.query is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the read inside a transaction on Room's executor, and the same signal is passed to
    // the query below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VirtualFolderEntity>>() {
      @Override
      public List<VirtualFolderEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
          try {
            // getColumnIndexOrThrow throws if a column is missing, which ties this mapping to the
            // table's current columns as returned by SELECT *.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
            final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
            // getCount sizes the list to the number of rows before any are read.
            final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VirtualFolderEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
              }
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
              }
              final long _tmpAccountId;
              _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpRemoteQuery;
              if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
                _tmpRemoteQuery = null;
              } else {
                _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpUnreadCount;
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
              final int _tmpTotalMailCount;
              _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
              final boolean _tmpCurrentlyRefreshing;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
              // Any stored integer other than 0 reads as true, mirroring the 1/0 written by the
              // adapters.
              _tmpCurrentlyRefreshing = _tmp != 0;
              final long _tmpLastSynced;
              _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
              final long _tmpLastVisit;
              _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
              final String _tmpEtag;
              if (_cursor.isNull(_cursorIndexOfEtag)) {
                _tmpEtag = null;
              } else {
                _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
              }
              final Long _tmpSortKey;
              // A NULL sortKey stays null instead of becoming 0 through getLong.
              if (_cursor.isNull(_cursorIndexOfSortKey)) {
                _tmpSortKey = null;
              } else {
                _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
              }
              _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is mapped; it holds no
            // writes, so this simply ends it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query goes back to the pool after its single run, because a suspend call
            // executes it only once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one folder by numeric account id and type. LIMIT 1 keeps only the first
  // matching row SQLite produces, and the result is null when no row matches.
  @Override
  public Object getVirtualFolderFor(final long accountId, final String type,
      Continuation<? super VirtualFolderEntity> $completion) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountId = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this single SELECT without a surrounding transaction, unlike the accountUuid
    // overload.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VirtualFolderEntity>() {
      @Override
      public VirtualFolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
          final VirtualFolderEntity _result;
          // Only the first row is mapped, because the SQL already limits the cursor to one.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteUid;
            if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
              _tmpRemoteUid = null;
            } else {
              _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRemoteQuery;
            if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
              _tmpRemoteQuery = null;
            } else {
              _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp != 0;
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Long _tmpSortKey;
            if (_cursor.isNull(_cursorIndexOfSortKey)) {
              _tmpSortKey = null;
            } else {
              _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
            }
            _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
          } else {
            // No matching row resumes the coroutine with null.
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

  // Blocking read of one folder by _id, with no transaction; it returns null when the id is
  // absent.
  @Override
  public VirtualFolderEntity getVirtualFolder(final long folderId) {
    final String _sql = "SELECT * FROM virtualFolders WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the call blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
      final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
      final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
      final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
      final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
      final VirtualFolderEntity _result;
      // Only the first row is mapped; any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteUid;
        if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
          _tmpRemoteUid = null;
        } else {
          _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
        }
        final String _tmpAccountUid;
        if (_cursor.isNull(_cursorIndexOfAccountUid)) {
          _tmpAccountUid = null;
        } else {
          _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
        }
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRemoteQuery;
        if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
          _tmpRemoteQuery = null;
        } else {
          _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpTotalMailCount;
        _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
        final boolean _tmpCurrentlyRefreshing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
        _tmpCurrentlyRefreshing = _tmp != 0;
        final long _tmpLastSynced;
        _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
        final long _tmpLastVisit;
        _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final Long _tmpSortKey;
        if (_cursor.isNull(_cursorIndexOfSortKey)) {
          _tmpSortKey = null;
        } else {
          _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
        }
        _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of an account's folders in ascending sortKey order. SQLite puts NULLs first in
  // an ascending sort, so folders with no sort key come at the start of the list.
  @Override
  public List<VirtualFolderEntity> getVirtualFolders(final String accountUuid) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction, opened after the check that this call is not inside a
    // suspending one.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
        final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
        final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
        final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
        final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
        final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
        final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
        final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
        // The list is sized from the cursor's row count; an account with no folders gives an empty
        // list, not null.
        final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VirtualFolderEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpRemoteUid;
          if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
            _tmpRemoteUid = null;
          } else {
            _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
          }
          final String _tmpAccountUid;
          if (_cursor.isNull(_cursorIndexOfAccountUid)) {
            _tmpAccountUid = null;
          } else {
            _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
          }
          final long _tmpAccountId;
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpRemoteQuery;
          if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
            _tmpRemoteQuery = null;
          } else {
            _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          final int _tmpTotalMailCount;
          _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
          final boolean _tmpCurrentlyRefreshing;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
          _tmpCurrentlyRefreshing = _tmp != 0;
          final long _tmpLastSynced;
          _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
          final long _tmpLastVisit;
          _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
          final String _tmpEtag;
          if (_cursor.isNull(_cursorIndexOfEtag)) {
            _tmpEtag = null;
          } else {
            _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
          }
          final Long _tmpSortKey;
          if (_cursor.isNull(_cursorIndexOfSortKey)) {
            _tmpSortKey = null;
          } else {
            _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
          }
          _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
          _result.add(_item);
        }
        // Reached only after every row has been mapped, so an exception while mapping ends the
        // transaction without marking it successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Flow of an account's folders in sortKey order. It emits a new list when collected and again
  // whenever a write invalidates the virtualFolders table.
  @Override
  public Flow<List<VirtualFolderEntity>> getAllVirtualFoldersFlow(final String accountUuid) {
    final String _sql = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    // The table-name array controls when the query runs again: only changes to virtualFolders
    // trigger it, and true makes each run happen inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"virtualFolders"}, new Callable<List<VirtualFolderEntity>>() {
      @Override
      public List<VirtualFolderEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // The same pooled statement runs again on every emission, so the accountUuid bound above
          // stays fixed for the life of the flow.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
            final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
            final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
            final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
            final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
            final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VirtualFolderEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
              }
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
              }
              final long _tmpAccountId;
              _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpRemoteQuery;
              if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
                _tmpRemoteQuery = null;
              } else {
                _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final int _tmpUnreadCount;
              _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
              final int _tmpTotalMailCount;
              _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
              final boolean _tmpCurrentlyRefreshing;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
              _tmpCurrentlyRefreshing = _tmp != 0;
              final long _tmpLastSynced;
              _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
              final long _tmpLastVisit;
              _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
              final String _tmpEtag;
              if (_cursor.isNull(_cursorIndexOfEtag)) {
                _tmpEtag = null;
              } else {
                _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
              }
              final Long _tmpSortKey;
              if (_cursor.isNull(_cursorIndexOfSortKey)) {
                _tmpSortKey = null;
              } else {
                _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
              }
              _item = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run; the statement has to stay bound because
            // the flow runs it again after each invalidation.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Gives the pooled statement back once the callable, and with it the flow, is finalized;
      // releasing it earlier would break later emissions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one folder by id. It emits null when the row is missing or has been deleted, and a new
  // entity after each change to virtualFolders.
  @Override
  public Flow<VirtualFolderEntity> getVirtualFolderFlow(final long folderId) {
    final String _sql = "SELECT * FROM virtualFolders WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    // false reads the single row without a transaction, like the other single-row lookups.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"virtualFolders"}, new Callable<VirtualFolderEntity>() {
      @Override
      public VirtualFolderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteVirtualFolderUid");
          final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteQuery");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMailCount");
          final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyRefreshing");
          final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynced");
          final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisit");
          final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
          final VirtualFolderEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemoteUid;
            if (_cursor.isNull(_cursorIndexOfRemoteUid)) {
              _tmpRemoteUid = null;
            } else {
              _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteUid);
            }
            final String _tmpAccountUid;
            if (_cursor.isNull(_cursorIndexOfAccountUid)) {
              _tmpAccountUid = null;
            } else {
              _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
            }
            final long _tmpAccountId;
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRemoteQuery;
            if (_cursor.isNull(_cursorIndexOfRemoteQuery)) {
              _tmpRemoteQuery = null;
            } else {
              _tmpRemoteQuery = _cursor.getString(_cursorIndexOfRemoteQuery);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpTotalMailCount;
            _tmpTotalMailCount = _cursor.getInt(_cursorIndexOfTotalMailCount);
            final boolean _tmpCurrentlyRefreshing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
            _tmpCurrentlyRefreshing = _tmp != 0;
            final long _tmpLastSynced;
            _tmpLastSynced = _cursor.getLong(_cursorIndexOfLastSynced);
            final long _tmpLastVisit;
            _tmpLastVisit = _cursor.getLong(_cursorIndexOfLastVisit);
            final String _tmpEtag;
            if (_cursor.isNull(_cursorIndexOfEtag)) {
              _tmpEtag = null;
            } else {
              _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
            }
            final Long _tmpSortKey;
            if (_cursor.isNull(_cursorIndexOfSortKey)) {
              _tmpSortKey = null;
            } else {
              _tmpSortKey = _cursor.getLong(_cursorIndexOfSortKey);
            }
            _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
          } else {
            // A missing row becomes a null emission rather than an error, so a folder deleted
            // while the flow is collected ends up as null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, as in the list flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of list rows for mails linked to one virtual folder, filtered by three sets of boolean
  // values and a lower bound on internalDate, newest first. Each list becomes an IN clause with
  // one placeholder per element, so the SQL text depends on the list sizes and is built here for
  // each call.
  @Override
  public Flow<List<MailListEntity>> getMailsFlow(final long virtualFolderId,
      final long internalDateAfter, final List<Boolean> unreadValues,
      final List<Boolean> attachmentValues, final List<Boolean> starredValues) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The mail columns are listed in a fixed order; the cursor indexes further down are literal
    // positions in this list, so adding, removing or reordering a column here means updating those
    // numbers too.
    _stringBuilder.append(" SELECT mail._id, remote_mail_uid, folderId, folderPath, folderType, account_id, account_uid, subject, sender, email_from, replyTo, email_to, cc, bcc, date, internalDate, priority, dispositionNotificationExpected, body, preview, hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced, isVisible, isHidden, sealUri, trustedLogo, trusted, trustedLogoId, trustedCheckId, shouldShowPictures, bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, virtualFolders.type AS virtualFolderType FROM mail");
    _stringBuilder.append("\n");
    // The joins are LEFT OUTER, but the WHERE test on virtualFolderId drops every mail without a
    // cross-reference row, so the rows returned behave like an inner join on
    // mailVirtualFolderXRef.
    _stringBuilder.append("        LEFT OUTER  JOIN mailVirtualFolderXRef ON mail._id = mailId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER  JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    // Passing [true, false] keeps both read and unread mail, while [true] keeps unread only. A
    // null element binds NULL, which never equals a stored flag. An empty list leaves an empty IN
    // list, which SQLite treats as false, so no mail is returned.
    _stringBuilder.append("        AND isUnread IN (");
    final int _inputSize = unreadValues.size();
    // appendPlaceholders writes one "?" per element, separated by commas; for example, 3 elements
    // give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND hasNonInlineAttachments IN (");
    final int _inputSize_1 = attachmentValues.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND isStarred IN (");
    final int _inputSize_2 = starredValues.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The comparison is strict, so a mail whose internalDate equals internalDateAfter is left out.
    _stringBuilder.append("        AND internalDate > ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY internalDate DESC ");
    final String _sql = _stringBuilder.toString();
    // One folder id, the three list sizes and one date. For example, 2 unread values, 1 attachment
    // value and 2 starred values give 1 + 2 + 1 + 2 + 1 = 7 arguments.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Index 1 is always the folder id, and the boolean lists follow from index 2.
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex = 2;
    for (Boolean _item : unreadValues) {
      final Integer _tmp;
      // Booleans are bound as 1 or 0 to match how the flags are stored, and a null element stays
      // NULL.
      if (_item == null) {
        _tmp = null;
      } else {
        _tmp = _item ? 1 : 0;
      }
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The start index is worked out from the list sizes, so the attachment values begin right
    // after the unread block; in the 2/1/2 example they take index 4.
    _argIndex = 2 + _inputSize;
    for (Boolean _item_1 : attachmentValues) {
      final Integer _tmp_1;
      if (_item_1 == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _item_1 ? 1 : 0;
      }
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    // Starred values start after both earlier blocks: 2 + 2 + 1 = 5 in the example, filling
    // indexes 5 and 6.
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (Boolean _item_2 : starredValues) {
      final Integer _tmp_2;
      if (_item_2 == null) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _item_2 ? 1 : 0;
      }
      if (_tmp_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    // The date goes into the last placeholder, whose index equals _argCount, which is 7 in the
    // example.
    _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2 + 1;
    _statement.bindLong(_argIndex, internalDateAfter);
    // Watches all three joined tables, so a change to a mail, a cross-reference or a folder runs
    // the query again and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"mail","mailVirtualFolderXRef","virtualFolders"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        // The query runs inside a transaction each time, so the joined tables are read together in
        // one transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Fixed positions are used instead of name lookups; each number must equal the
            // column's place in the SELECT list above, counting from 0.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfRemoteMailUid = 1;
            final int _cursorIndexOfFolderId = 2;
            final int _cursorIndexOfFolderPath = 3;
            // Position 4 is folderType. Its value goes to the constructor last, with folderPath
            // from position 3 just before it, so the constructor's argument order differs from the
            // column order.
            final int _cursorIndexOfTypeValue = 4;
            final int _cursorIndexOfAccountId = 5;
            final int _cursorIndexOfAccountUid = 6;
            final int _cursorIndexOfSubject = 7;
            final int _cursorIndexOfSender = 8;
            final int _cursorIndexOfFrom = 9;
            final int _cursorIndexOfReplyTo = 10;
            final int _cursorIndexOfTo = 11;
            final int _cursorIndexOfCc = 12;
            final int _cursorIndexOfBcc = 13;
            final int _cursorIndexOfDate = 14;
            final int _cursorIndexOfInternalDate = 15;
            final int _cursorIndexOfPriority = 16;
            final int _cursorIndexOfDispositionNotification = 17;
            final int _cursorIndexOfBody = 18;
            final int _cursorIndexOfPreview = 19;
            final int _cursorIndexOfHasAttachments = 20;
            final int _cursorIndexOfHasNonInlineAttachments = 21;
            final int _cursorIndexOfUnread = 22;
            final int _cursorIndexOfForwarded = 23;
            final int _cursorIndexOfAnswered = 24;
            final int _cursorIndexOfStarred = 25;
            final int _cursorIndexOfSyncStatus = 26;
            final int _cursorIndexOfSynced = 27;
            final int _cursorIndexOfVisible = 28;
            final int _cursorIndexOfHidden = 29;
            final int _cursorIndexOfSealUri = 30;
            final int _cursorIndexOfTrustedLogo = 31;
            final int _cursorIndexOfTrusted = 32;
            final int _cursorIndexOfTrustedLogoId = 33;
            final int _cursorIndexOfTrustedCheckId = 34;
            final int _cursorIndexOfShowPictures = 35;
            final int _cursorIndexOfBodyDownloaded = 36;
            final int _cursorIndexOfPreviewDownloaded = 37;
            final int _cursorIndexOfBodyUri = 38;
            final int _cursorIndexOfPgp = 39;
            final int _cursorIndexOfHasImages = 40;
            final int _cursorIndexOfHasHtmlDisplayPart = 41;
            final int _cursorIndexOfHasDisplayParts = 42;
            final int _cursorIndexOfMailType = 43;
            final int _cursorIndexOfIsOneClickNewsletterUnsubscription = 44;
            final int _cursorIndexOfNewsletterUnsubscribeUri = 45;
            // Position 46 is the virtualFolders.type alias, the only selected column that is not
            // passed to the constructor.
            final int _cursorIndexOfVirtualFolderTypes = 46;
            final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MailListEntity _item;
              final String _tmpRemoteUid;
              if (_cursor.isNull(_cursorIndexOfRemoteMailUid)) {
                _tmpRemoteUid = null;
              } else {
                _tmpRemoteUid = _cursor.getString(_cursorIndexOfRemoteMailUid);
              }
              final String _tmpFolderUid;
              // folderPath is read into _tmpFolderUid, which is the value passed to the
              // constructor's second-to-last parameter.
              if (_cursor.isNull(_cursorIndexOfFolderPath)) {
                _tmpFolderUid = null;
              } else {
                _tmpFolderUid = _cursor.getString(_cursorIndexOfFolderPath);
              }
              final String _tmpTypeValue;
              if (_cursor.isNull(_cursorIndexOfTypeValue)) {
                _tmpTypeValue = null;
              } else {
                _tmpTypeValue = _cursor.getString(_cursorIndexOfTypeValue);
              }
              final String _tmpAccountUid;
              if (_cursor.isNull(_cursorIndexOfAccountUid)) {
                _tmpAccountUid = null;
              } else {
                _tmpAccountUid = _cursor.getString(_cursorIndexOfAccountUid);
              }
              final String _tmpSubject;
              if (_cursor.isNull(_cursorIndexOfSubject)) {
                _tmpSubject = null;
              } else {
                _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
              }
              final String _tmpSender;
              if (_cursor.isNull(_cursorIndexOfSender)) {
                _tmpSender = null;
              } else {
                _tmpSender = _cursor.getString(_cursorIndexOfSender);
              }
              final String _tmpFrom;
              if (_cursor.isNull(_cursorIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
              }
              final String _tmpReplyTo;
              if (_cursor.isNull(_cursorIndexOfReplyTo)) {
                _tmpReplyTo = null;
              } else {
                _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
              }
              final String _tmpTo;
              if (_cursor.isNull(_cursorIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
              }
              final String _tmpCc;
              if (_cursor.isNull(_cursorIndexOfCc)) {
                _tmpCc = null;
              } else {
                _tmpCc = _cursor.getString(_cursorIndexOfCc);
              }
              final String _tmpBcc;
              if (_cursor.isNull(_cursorIndexOfBcc)) {
                _tmpBcc = null;
              } else {
                _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
              }
              // date may be NULL and is kept as a nullable Long, whereas internalDate just below
              // is read as a primitive long.
              final Long _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              }
              final long _tmpInternalDate;
              _tmpInternalDate = _cursor.getLong(_cursorIndexOfInternalDate);
              final Integer _tmpPriority;
              if (_cursor.isNull(_cursorIndexOfPriority)) {
                _tmpPriority = null;
              } else {
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              }
              // Each boolean flag column from here on follows the same rule: a nonzero value reads
              // as true.
              final boolean _tmpNotificationExpected;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDispositionNotification);
              _tmpNotificationExpected = _tmp_3 != 0;
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
              }
              final String _tmpPreview;
              if (_cursor.isNull(_cursorIndexOfPreview)) {
                _tmpPreview = null;
              } else {
                _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
              }
              final boolean _tmpHasAttachments;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasAttachments);
              _tmpHasAttachments = _tmp_4 != 0;
              final boolean _tmpHasNonInlineAttachments;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasNonInlineAttachments);
              _tmpHasNonInlineAttachments = _tmp_5 != 0;
              final boolean _tmpMessageFlagUnread;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUnread);
              _tmpMessageFlagUnread = _tmp_6 != 0;
              final boolean _tmpMessageFlagForwarded;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfForwarded);
              _tmpMessageFlagForwarded = _tmp_7 != 0;
              final boolean _tmpMessageFlagAnswered;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfAnswered);
              _tmpMessageFlagAnswered = _tmp_8 != 0;
              final boolean _tmpMessageFlagStarred;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfStarred);
              _tmpMessageFlagStarred = _tmp_9 != 0;
              final int _tmpSyncStatusValue;
              _tmpSyncStatusValue = _cursor.getInt(_cursorIndexOfSyncStatus);
              final boolean _tmpSynced;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfSynced);
              _tmpSynced = _tmp_10 != 0;
              final boolean _tmpVisible;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfVisible);
              _tmpVisible = _tmp_11 != 0;
              // isHidden is read as an int, not turned into a boolean, and passed on as it is.
              final int _tmpHiddenValue;
              _tmpHiddenValue = _cursor.getInt(_cursorIndexOfHidden);
              final String _tmpSealUri;
              if (_cursor.isNull(_cursorIndexOfSealUri)) {
                _tmpSealUri = null;
              } else {
                _tmpSealUri = _cursor.getString(_cursorIndexOfSealUri);
              }
              final String _tmpTrustedLogo;
              if (_cursor.isNull(_cursorIndexOfTrustedLogo)) {
                _tmpTrustedLogo = null;
              } else {
                _tmpTrustedLogo = _cursor.getString(_cursorIndexOfTrustedLogo);
              }
              final boolean _tmpTrusted;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfTrusted);
              _tmpTrusted = _tmp_12 != 0;
              final String _tmpTrustedLogoId;
              if (_cursor.isNull(_cursorIndexOfTrustedLogoId)) {
                _tmpTrustedLogoId = null;
              } else {
                _tmpTrustedLogoId = _cursor.getString(_cursorIndexOfTrustedLogoId);
              }
              final String _tmpTrustedCheckId;
              if (_cursor.isNull(_cursorIndexOfTrustedCheckId)) {
                _tmpTrustedCheckId = null;
              } else {
                _tmpTrustedCheckId = _cursor.getString(_cursorIndexOfTrustedCheckId);
              }
              final boolean _tmpShowImages;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowPictures);
              _tmpShowImages = _tmp_13 != 0;
              final int _tmpBodyDownloaded;
              _tmpBodyDownloaded = _cursor.getInt(_cursorIndexOfBodyDownloaded);
              // preview_downloaded may be NULL and stays a nullable Integer, while bodyDownloaded
              // above is read as a plain int.
              final Integer _tmpPreviewDownloaded;
              if (_cursor.isNull(_cursorIndexOfPreviewDownloaded)) {
                _tmpPreviewDownloaded = null;
              } else {
                _tmpPreviewDownloaded = _cursor.getInt(_cursorIndexOfPreviewDownloaded);
              }
              final String _tmpBodyUri;
              if (_cursor.isNull(_cursorIndexOfBodyUri)) {
                _tmpBodyUri = null;
              } else {
                _tmpBodyUri = _cursor.getString(_cursorIndexOfBodyUri);
              }
              final String _tmpPgpType;
              if (_cursor.isNull(_cursorIndexOfPgp)) {
                _tmpPgpType = null;
              } else {
                _tmpPgpType = _cursor.getString(_cursorIndexOfPgp);
              }
              final boolean _tmpHasImages;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasImages);
              _tmpHasImages = _tmp_14 != 0;
              final boolean _tmpHasHtmlDisplayPart;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfHasHtmlDisplayPart);
              _tmpHasHtmlDisplayPart = _tmp_15 != 0;
              final boolean _tmpHasDisplayParts;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasDisplayParts);
              _tmpHasDisplayParts = _tmp_16 != 0;
              final String _tmpTypeStatusValue;
              if (_cursor.isNull(_cursorIndexOfMailType)) {
                _tmpTypeStatusValue = null;
              } else {
                _tmpTypeStatusValue = _cursor.getString(_cursorIndexOfMailType);
              }
              final boolean _tmpIsOneClickNewsletterUnsubscription;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfIsOneClickNewsletterUnsubscription);
              _tmpIsOneClickNewsletterUnsubscription = _tmp_17 != 0;
              final String _tmpNewsletterUnsubscribeUri;
              if (_cursor.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
                _tmpNewsletterUnsubscribeUri = null;
              } else {
                _tmpNewsletterUnsubscribeUri = _cursor.getString(_cursorIndexOfNewsletterUnsubscribeUri);
              }
              // _id, folderId and account_id are read inline as longs; the other values come from
              // the locals above, in the order the constructor expects.
              _item = new MailListEntity(_cursor.getLong(_cursorIndexOfId),_tmpRemoteUid,_cursor.getLong(_cursorIndexOfFolderId),_tmpAccountUid,_cursor.getLong(_cursorIndexOfAccountId),_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpInternalDate,_tmpPriority,_tmpNotificationExpected,_tmpBody,_tmpPreview,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpMessageFlagUnread,_tmpMessageFlagForwarded,_tmpMessageFlagAnswered,_tmpMessageFlagStarred,_tmpSyncStatusValue,_tmpSynced,_tmpVisible,_tmpHiddenValue,_tmpSealUri,_tmpTrustedLogo,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShowImages,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpBodyUri,_tmpPgpType,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpTypeStatusValue,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderUid,_tmpTypeValue);
              final String _tmpVirtualFolderTypes;
              if (_cursor.isNull(_cursorIndexOfVirtualFolderTypes)) {
                _tmpVirtualFolderTypes = null;
              } else {
                _tmpVirtualFolderTypes = _cursor.getString(_cursorIndexOfVirtualFolderTypes);
              }
              // The folder type from the join is set after construction through the setter,
              // because the constructor has no parameter for it.
              _item.setVirtualFolderTypes(_tmpVirtualFolderTypes);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the newest internalDate among one account's mails of type 'emailAd' or
  // 'email' in a virtual folder, with isHidden 0. It returns 0 when no mail matches, so 0 also
  // means that no such mail exists.
  @Override
  public long getMostRecentMailTimeStampForFolder(final long accountId, final long virtualFolderId) {
    // The INNER JOIN keeps only mails that have a cross-reference row, and ORDER BY internalDate
    // DESC with LIMIT 1 picks the largest value.
    final String _sql = "SELECT internalDate FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE account_id = ? AND virtualFolderId = ? AND isHidden = 0 AND mailType in ('emailAd', 'email') ORDER BY internalDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, virtualFolderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty cursor means no matching mail and gives 0; otherwise column 0 holds the single
      // selected internalDate.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every folder whose remoteVirtualFolderUid is in the list, in one statement and one
  // transaction. An empty list leaves an empty IN list, which SQLite treats as false, so nothing
  // is deleted; a null element binds NULL and matches no row.
  @Override
  public void deleteByVirtualFolderId(final List<String> folderRemoteUids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM virtualFolders WHERE remoteVirtualFolderUid in (");
    final int _inputSize = folderRemoteUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled again on every call instead of being held as a
    // SharedSQLiteStatement, because the number of placeholders changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : folderRemoteUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The transaction starts only after every uid is bound, and the row count from
    // executeUpdateDelete is not returned.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query built by the caller, without a transaction, and maps each row through the lenient
  // converter below, so the query may select any subset of the folder columns.
  @Override
  public List<VirtualFolderEntity> getList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so only the cursor is closed here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because no type converters are needed: every field is read and bound
  // directly as an integer or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row to an entity by column name, using getColumnIndex, which returns
  // -1 for a missing column. A missing numeric column becomes 0, a missing boolean false, and a
  // missing string or sortKey null; for example, a query selecting only _id and name gives an
  // entity with those two set and every other field at its default.
  private VirtualFolderEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(
      final Cursor cursor) {
    // The indexes are looked up again for each row, because this helper receives only the cursor.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfRemoteUid = CursorUtil.getColumnIndex(cursor, "remoteVirtualFolderUid");
    final int _cursorIndexOfAccountUid = CursorUtil.getColumnIndex(cursor, "accountUuid");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "accountId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfRemoteQuery = CursorUtil.getColumnIndex(cursor, "remoteQuery");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(cursor, "unreadCount");
    final int _cursorIndexOfTotalMailCount = CursorUtil.getColumnIndex(cursor, "totalMailCount");
    final int _cursorIndexOfCurrentlyRefreshing = CursorUtil.getColumnIndex(cursor, "currentlyRefreshing");
    final int _cursorIndexOfLastSynced = CursorUtil.getColumnIndex(cursor, "lastSynced");
    final int _cursorIndexOfLastVisit = CursorUtil.getColumnIndex(cursor, "lastVisit");
    final int _cursorIndexOfEtag = CursorUtil.getColumnIndex(cursor, "etag");
    final int _cursorIndexOfSortKey = CursorUtil.getColumnIndex(cursor, "sortKey");
    final long _tmpId;
    // -1 means the query did not select _id, so the id falls back to 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpRemoteUid;
    if (_cursorIndexOfRemoteUid == -1) {
      _tmpRemoteUid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRemoteUid)) {
        _tmpRemoteUid = null;
      } else {
        _tmpRemoteUid = cursor.getString(_cursorIndexOfRemoteUid);
      }
    }
    final String _tmpAccountUid;
    if (_cursorIndexOfAccountUid == -1) {
      _tmpAccountUid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAccountUid)) {
        _tmpAccountUid = null;
      } else {
        _tmpAccountUid = cursor.getString(_cursorIndexOfAccountUid);
      }
    }
    final long _tmpAccountId;
    if (_cursorIndexOfAccountId == -1) {
      _tmpAccountId = 0;
    } else {
      _tmpAccountId = cursor.getLong(_cursorIndexOfAccountId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpRemoteQuery;
    if (_cursorIndexOfRemoteQuery == -1) {
      _tmpRemoteQuery = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRemoteQuery)) {
        _tmpRemoteQuery = null;
      } else {
        _tmpRemoteQuery = cursor.getString(_cursorIndexOfRemoteQuery);
      }
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
    }
    final int _tmpUnreadCount;
    if (_cursorIndexOfUnreadCount == -1) {
      _tmpUnreadCount = 0;
    } else {
      _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
    }
    final int _tmpTotalMailCount;
    if (_cursorIndexOfTotalMailCount == -1) {
      _tmpTotalMailCount = 0;
    } else {
      _tmpTotalMailCount = cursor.getInt(_cursorIndexOfTotalMailCount);
    }
    final boolean _tmpCurrentlyRefreshing;
    // A missing currentlyRefreshing column means false; a column that is present follows the
    // nonzero-is-true rule.
    if (_cursorIndexOfCurrentlyRefreshing == -1) {
      _tmpCurrentlyRefreshing = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfCurrentlyRefreshing);
      _tmpCurrentlyRefreshing = _tmp != 0;
    }
    final long _tmpLastSynced;
    if (_cursorIndexOfLastSynced == -1) {
      _tmpLastSynced = 0;
    } else {
      _tmpLastSynced = cursor.getLong(_cursorIndexOfLastSynced);
    }
    final long _tmpLastVisit;
    if (_cursorIndexOfLastVisit == -1) {
      _tmpLastVisit = 0;
    } else {
      _tmpLastVisit = cursor.getLong(_cursorIndexOfLastVisit);
    }
    final String _tmpEtag;
    if (_cursorIndexOfEtag == -1) {
      _tmpEtag = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEtag)) {
        _tmpEtag = null;
      } else {
        _tmpEtag = cursor.getString(_cursorIndexOfEtag);
      }
    }
    final Long _tmpSortKey;
    if (_cursorIndexOfSortKey == -1) {
      _tmpSortKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSortKey)) {
        _tmpSortKey = null;
      } else {
        _tmpSortKey = cursor.getLong(_cursorIndexOfSortKey);
      }
    }
    // The constructor arguments follow the same field order as the column list the adapters use.
    final VirtualFolderEntity _result = new VirtualFolderEntity(_tmpId,_tmpRemoteUid,_tmpAccountUid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey);
    return _result;
  }
}
