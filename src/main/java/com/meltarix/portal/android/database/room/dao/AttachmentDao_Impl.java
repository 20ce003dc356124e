/*
 * Room implementation of AttachmentDao. Two insert adapters share the same column binding and
 * differ only in conflict handling: single inserts ignore conflicts, while list inserts replace
 * rows. A delete adapter and an update adapter match rows by _id, and four shared statements serve
 * the fixed-text updates and the delete-all. Every write opens its own transaction, and suspending
 * methods hand their work to CoroutinesRoom. Each row read goes through one cursor converter that
 * tolerates missing columns, and pooled queries and shared statements are released in finally
 * blocks.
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

import com.meltarix.portal.android.database.room.entities.AttachmentEntity;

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
 * Room implementation of AttachmentDao over the attachment table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl extends AttachmentDao {
  // Database shared by all adapters and statements; it supplies the transactions used below.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter, used by insert and insertNonSuspend.
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  // INSERT OR REPLACE adapter, used by insertOrReplaceList and insertAttachmentListBlocking.
  private final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity_1;

  // Deletes the row whose _id matches the entity's id; other fields play no part.
  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  // Rewrites every column of the row matched by the entity's id.
  private final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  // Each shared statement is acquired, bound and released around a single use; a caller that finds
  // it in use gets a separate statement, so bound arguments are not mixed between callers.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentURI;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentLocalPathURI;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentStatusById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;


  // Builds every adapter and shared statement once; Room compiles each statement when it is first
  // acquired.
  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, which lets SQLite pick the new row's
        // _id; any other id, such as 12, is inserted as given. With OR IGNORE, a conflicting
        // insert writes nothing and leaves the existing row as it is.
        return "INSERT OR IGNORE INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        // Positions 1 to 14 follow the INSERT's column list exactly; adding a column means
        // changing both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailId());
        // Nullable text fields bind SQL NULL so later positions stay aligned.
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getStatus());
        if (value.getContentDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentDescription());
        }
        if (value.getLocalPathUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPathUri());
        }
        if (value.getTemporaryUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemporaryUri());
        }
        if (value.getAndroidStoreData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAndroidStoreData());
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        stmt.bindLong(12, value.getAttachmentId());
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        // The boolean is stored as 1 or 0, which is what the inline = 0 and inline = 1 queries
        // match.
        stmt.bindLong(14, value.getInline() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfAttachmentEntity_1 = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns as the IGNORE adapter; here a conflicting row is deleted and replaced by
        // the new one.
        return "INSERT OR REPLACE INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        // Binding is identical to the IGNORE adapter above, and both must change together with the
        // column list.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailId());
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getStatus());
        if (value.getContentDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentDescription());
        }
        if (value.getLocalPathUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPathUri());
        }
        if (value.getTemporaryUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemporaryUri());
        }
        if (value.getAndroidStoreData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAndroidStoreData());
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        stmt.bindLong(12, value.getAttachmentId());
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        stmt.bindLong(14, value.getInline() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by _id alone.
        return "DELETE FROM `attachment` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The _id is bound twice, as the
        // new value at position 1 and as the match at position 15, so an update keeps the row's
        // key.
        return "UPDATE OR ABORT `attachment` SET `_id` = ?,`mailId` = ?,`contentType` = ?,`name` = ?,`size` = ?,`status` = ?,`contentDescription` = ?,`localPathUri` = ?,`temporaryUri` = ?,`androidStoreData` = ?,`uri` = ?,`attachmentId` = ?,`contentId` = ?,`inline` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailId());
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getSize());
        stmt.bindLong(6, value.getStatus());
        if (value.getContentDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentDescription());
        }
        if (value.getLocalPathUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPathUri());
        }
        if (value.getTemporaryUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemporaryUri());
        }
        if (value.getAndroidStoreData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAndroidStoreData());
        }
        if (value.getUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUri());
        }
        stmt.bindLong(12, value.getAttachmentId());
        if (value.getContentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentId());
        }
        stmt.bindLong(14, value.getInline() ? 1 : 0);
        // Position 15 is the WHERE _id; for example, an entity with id 5 rewrites columns 1 to 14
        // of row 5.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAttachmentURI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments bind as uri, then mailId, then _id, in placeholder order.
        final String _query = "UPDATE attachment SET uri = ? WHERE mailId = ? AND _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttachmentLocalPathURI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachment SET status = ?, localPathUri = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttachmentStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attachment SET status = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attachment";
        return _query;
      }
    };
  }

  // Suspending single insert with OR IGNORE, run through CoroutinesRoom on the transaction
  // executor; it returns the new rowid, or -1 when a conflict turned the insert into a no-op.
  @Override
  public Object insert(final AttachmentEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction commits the insert only on success; if an exception occurs,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking twin of insert for callers outside coroutines; it asserts that it is not inside a
  // suspending transaction before blocking.
  @Override
  public long insertNonSuspend(final AttachmentEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAttachmentEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts with REPLACE and returns one rowid per entity, in list order.
  @Override
  public List<Long> insertOrReplaceList(final List<? extends AttachmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure part way through leaves none of the rows
    // written.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAttachmentEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<? extends AttachmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the number of rows deleted across all entities; an entity whose id
      // is absent adds 0.
      _total +=__deletionAdapterOfAttachmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update; each entity is matched by its id, and the total counts changed rows, with 0
  // for ids that no longer exist.
  @Override
  public Object update(final AttachmentEntity[] obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfAttachmentEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update that returns the changed-row total boxed as Integer.
  @Override
  public Integer updateNonSuspend(final AttachmentEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Integer _total = __updateAdapterOfAttachmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as updateNonSuspend but discards the count.
  @Override
  public void updateList(final List<? extends AttachmentEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttachmentEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's raw-query delete inside a transaction and returns its result.
  @Override
  public int deleteList(final SupportSQLiteQuery query) {
    __db.beginTransaction();
    try {
      int _result = super.deleteList(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-built raw query and maps each row through the cursor converter. Because the
  // converter looks up columns by name, a projection missing some columns still maps, with
  // defaults for the rest.
  @Override
  public List<AttachmentEntity> getList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // With a null cancellation signal, a blocking caller cannot cancel this read.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list up front to the number of rows.
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public AttachmentEntity getAttachmentBlocking(final long id) {
    // Reads at most the first row, so the result is null when no row has the id.
    final String _sql = "SELECT * FROM attachment WHERE _id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AttachmentEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor);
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
  public List<AttachmentEntity> getAttachments(final long mailId) {
    // A mail without attachments yields an empty list, not null.
    final String _sql = "SELECT * FROM attachment WHERE mailId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAttachments(final List<Long> mailIds, final Set<Integer> inlineStates, final Continuation<? super List<AttachmentEntity>> $completion) {
    // The SQL is built on each call because each IN list needs one placeholder per element; for
    // example, 3 mail ids and 2 inline states give "mailId IN (?,?,?) AND inline IN (?,?)" with 5
    // arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attachment WHERE mailId IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(") AND inline IN (");
    final int _inputSize_inlineStates = inlineStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_inlineStates);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders so the pooled query can hold every
    // binding.
    final int _argCount = _inputSize_mailIds + _inputSize_inlineStates;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Mail ids fill positions 1 to n in list order, and inline states continue from n+1; in the
    // example above, the states go to positions 4 and 5.
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The set iterates in its own order, which makes no difference inside IN.
    for (Integer _item : inlineStates) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cancelling the calling coroutine triggers this signal and aborts the SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentEntity>>() {
      @Override
      public List<AttachmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<AttachmentEntity> getAllNonInlineAttachments(final long mailId) {
    // inline = 0 selects the non-inline rows of one mail in a blocking call.
    final String _sql = "SELECT * FROM attachment WHERE mailId = ? AND inline = 0";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AttachmentEntity> getAllInlineAttachmentsBlocking(final long mailId) {
    final String _sql = "SELECT * FROM attachment WHERE mailId = ? AND inline = 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Map<Long, List<AttachmentEntity>> getAttachmentsForMultipleMailIdsBlocking(final List<Long> mailIds) {
    // Placeholders are sized to the mail id list on each call; an empty list gives "IN ()", which
    // SQLite accepts and which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attachment WHERE mailId IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize_mailIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL, which IN never matches.
    for (Long _item : mailIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows are grouped by mailId in cursor order; for example, rows (mail 7, A), (mail 9, B),
      // (mail 7, C) give {7: [A, C], 9: [B]}, and a requested mail with no rows gets no key.
      final Map<Long, List<AttachmentEntity>> _result = new LinkedHashMap<Long, List<AttachmentEntity>>();
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor);
        // The first row of a mail creates its list; later rows of that mail append to it.
        List<AttachmentEntity> _values = _result.get(_item.getMailId());
        if (_values == null) {
          _values = new ArrayList<AttachmentEntity>();
          _result.put(_item.getMailId(), _values);
        }
        _values.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNonInlineAttachmentsCountBlocking(final long mailId) {
    // COUNT(*) always returns one row; the 0 branch covers only an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM attachment WHERE mailId = ? AND inline = 0";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public long getAttachmentIdBlocking(final long mailId, final long attachmentId) {
    // If several rows match, the first one SQLite returns wins; with none, the result is 0, which
    // callers must treat as absent.
    final String _sql = "SELECT _id FROM attachment WHERE mailId = ? AND attachmentId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    _statement.bindLong(_argIndex, attachmentId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Suspending lookup by content id; it returns the first matching row, or null.
  @Override
  public Object getAttachmentForContentId(final long mailId, final String contentId, final Continuation<? super AttachmentEntity> $completion) {
    final String _sql = "SELECT * FROM attachment WHERE mailId = ? AND contentId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AttachmentEntity>() {
      @Override
      public AttachmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final AttachmentEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_cursor);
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

  @Override
  public String getAttachmentLocalPathUri(final long id) {
    // Gives null both when no row has this id and when its localPathUri is NULL.
    final String _sql = "SELECT localPathUri FROM attachment WHERE _id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  @Override
  public String getInlineAttachmentLocalPathUri(final long mailId, final String contentId) {
    // Same null rules as above, keyed by mail id and content id; only the first matching row is
    // read.
    final String _sql = "SELECT localPathUri FROM attachment WHERE mailId = ? AND contentId = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  // Inserts with REPLACE in one transaction and discards the row ids.
  @Override
  public void insertAttachmentListBlocking(final List<AttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentEntity_1.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAttachmentURI(final long mailId, final long id, final String uri) {
    // Blocking update; the row changes only when both mailId and _id match, and no count is
    // returned.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentURI.acquire();
    int _argIndex = 1;
    // uri fills position 1 because SET comes before WHERE in the SQL.
    if (uri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uri);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, mailId);
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAttachmentURI.release(_stmt);
    }
  }

  @Override
  public int updateAttachmentLocalPathURI(final long id, final int status, final String localPathUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentLocalPathURI.acquire();
    int _argIndex = 1;
    // status binds at 1, localPathUri at 2 (NULL clears the path) and id at 3, matching
    // placeholder order.
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    if (localPathUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localPathUri);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      // Number of rows changed, 0 when no attachment has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAttachmentLocalPathURI.release(_stmt);
    }
  }

  @Override
  public int updateAttachmentStatusById(final long id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentStatusById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      // Returns the changed-row count, so callers can tell whether the id existed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAttachmentStatusById.release(_stmt);
    }
  }

  @Override
  public void deleteAttachmentsByMailIds(final List<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    // Because the placeholder count follows the list size, this compiles a new statement on each
    // call instead of using a shared one.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attachment WHERE mailId IN (");
    final int _inputSize_mailIds = mailIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each id binds to the next placeholder in list order.
    for (Long _item : mailIds) {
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

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Suspending delete of every row, run through CoroutinesRoom on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the shared statement is free for the next caller.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Maps the current cursor row to an AttachmentEntity by column name. A column absent from the
  // projection falls back to 0, null or false instead of throwing.
  private AttachmentEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(Cursor cursor) {
    final AttachmentEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    // getColumnIndex returns -1 for an absent column, which selects the default.
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfmailId = cursor.getColumnIndex("mailId");
    final long _tmp1;
    if (_cursorIndexOfmailId == -1) {
      _tmp1 = 0;
    } else {
      _tmp1 = cursor.getLong(_cursorIndexOfmailId);
    }
    final int _cursorIndexOfcontentType = cursor.getColumnIndex("contentType");
    final String _tmp2;
    // Text columns also check isNull, so a stored NULL maps to null.
    if (_cursorIndexOfcontentType == -1 || cursor.isNull(_cursorIndexOfcontentType)) {
      _tmp2 = null;
    } else {
      _tmp2 = cursor.getString(_cursorIndexOfcontentType);
    }
    final int _cursorIndexOfname = cursor.getColumnIndex("name");
    final String _tmp3;
    if (_cursorIndexOfname == -1 || cursor.isNull(_cursorIndexOfname)) {
      _tmp3 = null;
    } else {
      _tmp3 = cursor.getString(_cursorIndexOfname);
    }
    final int _cursorIndexOfsize = cursor.getColumnIndex("size");
    final long _tmp4;
    if (_cursorIndexOfsize == -1) {
      _tmp4 = 0;
    } else {
      _tmp4 = cursor.getLong(_cursorIndexOfsize);
    }
    final int _cursorIndexOfstatus = cursor.getColumnIndex("status");
    final int _tmp5;
    if (_cursorIndexOfstatus == -1) {
      _tmp5 = 0;
    } else {
      _tmp5 = cursor.getInt(_cursorIndexOfstatus);
    }
    final int _cursorIndexOfcontentDescription = cursor.getColumnIndex("contentDescription");
    final String _tmp6;
    if (_cursorIndexOfcontentDescription == -1 || cursor.isNull(_cursorIndexOfcontentDescription)) {
      _tmp6 = null;
    } else {
      _tmp6 = cursor.getString(_cursorIndexOfcontentDescription);
    }
    final int _cursorIndexOflocalPathUri = cursor.getColumnIndex("localPathUri");
    final String _tmp7;
    if (_cursorIndexOflocalPathUri == -1 || cursor.isNull(_cursorIndexOflocalPathUri)) {
      _tmp7 = null;
    } else {
      _tmp7 = cursor.getString(_cursorIndexOflocalPathUri);
    }
    final int _cursorIndexOftemporaryUri = cursor.getColumnIndex("temporaryUri");
    final String _tmp8;
    if (_cursorIndexOftemporaryUri == -1 || cursor.isNull(_cursorIndexOftemporaryUri)) {
      _tmp8 = null;
    } else {
      _tmp8 = cursor.getString(_cursorIndexOftemporaryUri);
    }
    final int _cursorIndexOfandroidStoreData = cursor.getColumnIndex("androidStoreData");
    final String _tmp9;
    if (_cursorIndexOfandroidStoreData == -1 || cursor.isNull(_cursorIndexOfandroidStoreData)) {
      _tmp9 = null;
    } else {
      _tmp9 = cursor.getString(_cursorIndexOfandroidStoreData);
    }
    final int _cursorIndexOfuri = cursor.getColumnIndex("uri");
    final String _tmp10;
    if (_cursorIndexOfuri == -1 || cursor.isNull(_cursorIndexOfuri)) {
      _tmp10 = null;
    } else {
      _tmp10 = cursor.getString(_cursorIndexOfuri);
    }
    final int _cursorIndexOfattachmentId = cursor.getColumnIndex("attachmentId");
    final int _tmp11;
    if (_cursorIndexOfattachmentId == -1) {
      _tmp11 = 0;
    } else {
      _tmp11 = cursor.getInt(_cursorIndexOfattachmentId);
    }
    final int _cursorIndexOfcontentId = cursor.getColumnIndex("contentId");
    final String _tmp12;
    if (_cursorIndexOfcontentId == -1 || cursor.isNull(_cursorIndexOfcontentId)) {
      _tmp12 = null;
    } else {
      _tmp12 = cursor.getString(_cursorIndexOfcontentId);
    }
    final int _cursorIndexOfinline = cursor.getColumnIndex("inline");
    final boolean _tmp13;
    if (_cursorIndexOfinline == -1) {
      _tmp13 = false;
    } else {
      // Any nonzero stored value reads as true; the binders only write 0 or 1.
      _tmp13 = cursor.getInt(_cursorIndexOfinline) != 0;
    }
    // Constructor arguments follow the table's column order, as in the INSERT statements.
    _entity = new AttachmentEntity(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13);
    return _entity;
  }

  // No type converters are needed; every column maps to a number, String or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
