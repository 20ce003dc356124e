/*
 * Stores and queries links between mail rows and virtual folders in the mailVirtualFolderXRef
 * table, and answers mail and folder questions by joining that table with mail and virtualFolders.
 * The constructor builds four statement adapters once and shares them across all calls: an insert
 * that ignores duplicate pairs, an insert that replaces them, a delete and an update, each keyed
 * on the mailId/virtualFolderId pair. Write methods run their adapter call inside a transaction
 * that is marked successful only after the call returns, so an exception rolls everything back.
 * Read methods bind arguments into a pooled query, walk the cursor, map each row through a private
 * converter, and close the cursor and release the query in finally. Suspending methods hand the
 * same work to CoroutinesRoom, and the one Flow method re-runs its query whenever mail or the
 * cross-ref table changes.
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

import com.meltarix.portal.android.database.room.entities.MailIdEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;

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
 * Room implementation of MailVirtualFolderXRefDao over mailVirtualFolderXRef and its joins with mail and
 * virtualFolders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailVirtualFolderXRefDao_Impl extends MailVirtualFolderXRefDao {
  // Database handle shared by every adapter and query; every transaction below begins and ends on
  // it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR IGNORE, so adding a pair that already exists leaves the stored
  // row untouched instead of failing; used by insert and insertNonSuspend.
  private final EntityInsertionAdapter<MailVirtualFolderXRefEntity> __insertionAdapterOfMailVirtualFolderXRefEntity;

  // Insert adapter using INSERT OR REPLACE, so an existing pair is overwritten instead of skipped;
  // used by insertOrReplaceList and insertOrUpdateList.
  private final EntityInsertionAdapter<MailVirtualFolderXRefEntity> __insertionAdapterOfMailVirtualFolderXRefEntity_1;

  // Delete adapter that matches a row on both key columns, so only the exact
  // mailId/virtualFolderId pair of each entity is removed.
  private final EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity> __deletionAdapterOfMailVirtualFolderXRefEntity;

  // Update adapter that also matches on both key columns; the SET values and the WHERE values come
  // from the same entity.
  private final EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity> __updateAdapterOfMailVirtualFolderXRefEntity;

  // All adapters are created eagerly against the given database and reused across calls; each one
  // binds parameters from the entity's getters at execution time.
  public MailVirtualFolderXRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailVirtualFolderXRefEntity = new EntityInsertionAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the bind positions below: position 1 is mailId, position 2 is
        // virtualFolderId.
        return "INSERT OR IGNORE INTO `mailVirtualFolderXRef` (`mailId`,`virtualFolderId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailVirtualFolderXRefEntity value) {
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
      }
    };
    this.__insertionAdapterOfMailVirtualFolderXRefEntity_1 = new EntityInsertionAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column layout and bind order as the ignoring insert; only the conflict clause
        // differs, so both adapters can share one bind routine shape.
        return "INSERT OR REPLACE INTO `mailVirtualFolderXRef` (`mailId`,`virtualFolderId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailVirtualFolderXRefEntity value) {
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
      }
    };
    this.__deletionAdapterOfMailVirtualFolderXRefEntity = new EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 and 2 fill the WHERE clause, in the same mailId-then-virtualFolderId
        // order as the inserts.
        return "DELETE FROM `mailVirtualFolderXRef` WHERE `mailId` = ? AND `virtualFolderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailVirtualFolderXRefEntity value) {
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
      }
    };
    this.__updateAdapterOfMailVirtualFolderXRefEntity = new EntityDeletionOrUpdateAdapter<MailVirtualFolderXRefEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, and that failure escapes before
        // setTransactionSuccessful, so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `mailVirtualFolderXRef` SET `mailId` = ?,`virtualFolderId` = ? WHERE `mailId` = ? AND `virtualFolderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailVirtualFolderXRefEntity value) {
        // Positions 1 and 2 fill SET and positions 3 and 4 fill WHERE, all from the same entity,
        // so the row matched is the one whose key equals the entity's own pair.
        stmt.bindLong(1, value.getMailId());
        stmt.bindLong(2, value.getVirtualFolderId());
        stmt.bindLong(3, value.getMailId());
        stmt.bindLong(4, value.getVirtualFolderId());
      }
    };
  }

  // Suspending single insert; CoroutinesRoom.execute is told this is a transactional write, and
  // the callable opens its own transaction around the adapter call.
  @Override
  public Object insert(final MailVirtualFolderXRefEntity obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the insert; with OR IGNORE a duplicate pair adds
          // no row.
          long _result = __insertionAdapterOfMailVirtualFolderXRefEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking counterpart of insert with the same OR IGNORE behaviour and the same row-id result.
  @Override
  public long insertNonSuspend(final MailVirtualFolderXRefEntity obj) {
    // Guards against running this blocking write from a thread that holds a coroutine-based Room
    // transaction; the same check precedes every blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMailVirtualFolderXRefEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every entity of the list inside one transaction, so either all pairs land or, on an
  // exception, none do.
  @Override
  public List<Long> insertOrReplaceList(final List<? extends MailVirtualFolderXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in list order; an empty list gives an empty result
      // and writes nothing.
      List<Long> _result = __insertionAdapterOfMailVirtualFolderXRefEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity's exact pair and returns the total count of rows removed; entities with no
  // matching row add 0 to the total.
  @Override
  public int deleteList(final List<? extends MailVirtualFolderXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per entity and sums the affected-row counts; for
      // example three entities of which two exist give 2.
      _total +=__deletionAdapterOfMailVirtualFolderXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending batch update over an array; the returned count is the sum of rows matched by each
  // entity's key pair.
  @Override
  public Object update(final MailVirtualFolderXRefEntity[] obj, final Continuation<? super Integer> $completion) {
    // The true flag marks this as a transactional write for CoroutinesRoom; the explicit begin/end
    // inside still wraps the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Varargs blocking variant of update returning the same summed row count, boxed as Integer.
  @Override
  public Integer updateNonSuspend(final MailVirtualFolderXRefEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Integer _total = __updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same batch update as updateNonSuspend but taking a list and discarding the row count.
  @Override
  public void updateList(final List<? extends MailVirtualFolderXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited query-based delete in a transaction so every statement it runs commits or
  // rolls back together.
  @Override
  public int deleteList(final SupportSQLiteQuery query) {
    __db.beginTransaction();
    try {
      // The inherited implementation supplies the count returned here; this override only adds the
      // transaction boundary.
      int _result = super.deleteList(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-supplied query and maps each row to a cross-ref entity by column name.
  @Override
  public List<MailVirtualFolderXRefEntity> getList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Columns the caller's query does not return are not an error; the converter fills them with
    // 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailVirtualFolderXRefEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns every cross-ref row for one mail, in whatever order SQLite yields them, or an empty
  // list when the mail has no links.
  @Override
  public List<MailVirtualFolderXRefEntity> getXrefsForMail(final long mailId) {
    // The single placeholder is bound at index 1 below; Room bind indexes start at 1, not 0.
    final String _sql = "SELECT * FROM mailVirtualFolderXRef WHERE mailId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailVirtualFolderXRefEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes all folder links of the given mails in one statement; mails with no links are simply
  // not matched.
  @Override
  public void deleteByMailIds(final Set<Long> mailIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (");
    final int _inputSize_mailIds = mailIds.size();
    // Adds one placeholder per set element; for a set of three ids the SQL ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_mailIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins, and only its execution
    // runs inside the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : mailIds) {
      // A null element is bound as SQL NULL, which an IN comparison never matches, so it deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding follows the set's iteration order, which lines up with the placeholders because each
    // element takes the next index.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns ids of visible mails linked to the folder; the join with mail drops links whose mail
  // row is missing or has isVisible other than 1.
  @Override
  public List<Long> getMailsIdForVirtualFolder(final Long virtualFolderId) {
    // mailId is unqualified but resolves to the cross-ref column, the only table with that column
    // name; the join condition makes it equal to mail._id.
    final String _sql = "SELECT mailId FROM mailVirtualFolderXRef JOIN mail ON mailVirtualFolderXRef.mailId = mail._id WHERE mailVirtualFolderXRef.virtualFolderId = ? AND mail.isVisible = 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null folder id is bound as NULL; the comparison virtualFolderId = NULL is never true in
    // SQL, so the result is an empty list.
    if (virtualFolderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, virtualFolderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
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

  // Returns the earliest internalDate among visible mails of the folder whose isHidden value is in
  // the given set, or null when no mail qualifies.
  @Override
  public Long getSyncPointDateMillis(final long virtualFolderId, final Set<Integer> isHidden) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL fragments are concatenated in placeholder order: first the folder id, then one
    // placeholder per isHidden value.
    _stringBuilder.append("SELECT MIN(mail.internalDate) FROM mail JOIN mailVirtualFolderXRef ON mail._id = mailVirtualFolderXRef.mailId WHERE mailVirtualFolderXRef.virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mail.isVisible = 1 AND mail.isHidden IN (");
    final int _inputSize_isHidden = isHidden.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isHidden);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for the folder plus one per isHidden value; for isHidden {0, 1} this is 3 and
    // the SQL ends in IN (?,?).
    final int _argCount = 1 + _inputSize_isHidden;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The folder id takes index 1, so the isHidden loop starts at index 2 and advances once per
    // element.
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    // A null isHidden element is bound as NULL and matches no row; an empty set produces IN (),
    // which SQLite accepts and which matches nothing.
    for (Integer _item : isHidden) {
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
      final Long _result;
      // MIN over zero rows still returns one row holding NULL, which this check turns into a null
      // result instead of 0.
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

  // Suspending read of all cross-ref rows whose virtual folder belongs to the given account, found
  // through the join with virtualFolders.
  @Override
  public Object getXrefsForAccount(final String accountUuid, final Continuation<? super List<MailVirtualFolderXRefEntity>> $completion) {
    final String _sql = "SELECT mailVirtualFolderXRef.* FROM mailVirtualFolderXRef JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId WHERE virtualFolders.accountUuid = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null account id is bound as NULL, so the equality test matches no folder and the list
    // comes back empty.
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex++;
    // The cancellation signal is passed to the query, so cancelling the calling coroutine can
    // abort a running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag tells CoroutinesRoom this read needs no transaction; the query is released in
    // finally because it runs only once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MailVirtualFolderXRefEntity>>() {
      @Override
      public List<MailVirtualFolderXRefEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<MailVirtualFolderXRefEntity> _result = new ArrayList<MailVirtualFolderXRefEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailVirtualFolderXRefEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Filters the given remote uids down to those that already exist as non-hidden mails linked to
  // the folder, returning the matching uids.
  @Override
  public List<String> getExistingMailIdsFor(final long virtualFolderId, final List<String> messageUids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT remote_mail_uid FROM mail WHERE remote_mail_uid IN (");
    final int _inputSize_messageUids = messageUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_messageUids);
    // The folder placeholder comes after the uid list in the SQL, so it must be bound last.
    _stringBuilder.append(") AND isHidden = 0 AND _id IN (SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per uid plus one for the folder; for three uids the count is 4 and the folder
    // id lands at index 4.
    final int _argCount = _inputSize_messageUids + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Uids take indexes 1 through n in list order; a null uid is bound as NULL and never matches.
    for (String _item : messageUids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex points just past the last uid, which is exactly the folder
    // placeholder's position.
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every virtual folder linked to one mail, or an empty list when it has none.
  @Override
  public List<VirtualFolderEntity> getVirtualFolderForMail(final long mailId) {
    // Only virtualFolders columns are selected, so the converter reads folder fields by name
    // without clashing with cross-ref columns.
    final String _sql = "SELECT virtualFolders.* FROM virtualFolders JOIN mailVirtualFolderXRef ON mailVirtualFolderXRef.virtualFolderId = virtualFolders._id WHERE mailVirtualFolderXRef.mailId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mailId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VirtualFolderEntity> _result = new ArrayList<VirtualFolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an observable list of visible mails in the folder, filtered by the allowed values of
  // three flags and sorted newest first by mail.date.
  @Override
  public Flow<List<MailListEntity>> getVisibleMailsForVirtualFolder(final long virtualFolderId, final List<Boolean> isUnread, final List<Boolean> hasAttachments, final List<Boolean> isStarred) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filter placeholders appear in the SQL as isUnread, then isStarred, then
    // hasNonInlineAttachments, which differs from the parameter order; binding below follows the
    // SQL order.
    _stringBuilder.append("SELECT mail.* FROM mailVirtualFolderXRef JOIN mail ON mail._id = mailVirtualFolderXRef.mailId WHERE mailVirtualFolderXRef.virtualFolderId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND mail.isUnread IN (");
    final int _inputSize_isUnread = isUnread.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isUnread);
    _stringBuilder.append(") AND mail.isStarred IN (");
    final int _inputSize_isStarred = isStarred.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_isStarred);
    _stringBuilder.append(") AND mail.isVisible = 1 AND mail.hasNonInlineAttachments IN (");
    final int _inputSize_hasAttachments = hasAttachments.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_hasAttachments);
    _stringBuilder.append(") ORDER BY mail.date DESC");
    final String _sql = _stringBuilder.toString();
    // For example unread [true, false], starred [true] and attachments [false] give 1 + 2 + 1 + 1
    // = 5 arguments.
    final int _argCount = 1 + _inputSize_isUnread + _inputSize_isStarred + _inputSize_hasAttachments;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    // Continuing that example, index 1 holds the folder id, indexes 2 and 3 hold unread values 1
    // and 0, index 4 holds starred 1 and index 5 holds attachments 0.
    for (Boolean _item : isUnread) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Booleans are stored as integers, so true binds 1 and false binds 0; an empty list yields
        // IN (), which matches no mail.
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : isStarred) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    for (Boolean _item : hasAttachments) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item ? 1 : 0);
      }
      _argIndex++;
    }
    // The flow re-runs the query whenever mailVirtualFolderXRef or mail is written, so new links
    // or flag changes produce a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mailVirtualFolderXRef","mail"}, new Callable<List<MailListEntity>>() {
      @Override
      public List<MailListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MailListEntity> _result = new ArrayList<MailListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is finalized rather than in finally, because
      // the same bound query is reused on every re-run of the flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts visible mails linked to the folder; COUNT(*) always yields one row, so a folder with no
  // such mails gives 0, not null.
  @Override
  public Integer getNumberOfSyncedMails(final long virtualFolderId) {
    final String _sql = "SELECT COUNT(*) FROM mail JOIN mailVirtualFolderXRef ON mail._id = mailVirtualFolderXRef.mailId WHERE mailVirtualFolderXRef.virtualFolderId = ? AND mail.isVisible = 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The null branch only covers an empty cursor or a NULL value, neither of which COUNT(*)
      // produces for this query.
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

  // Returns local id and remote uid pairs for the visible mails linked to the folder.
  @Override
  public List<MailIdEntity> getSyncedMailIds(final long virtualFolderId) {
    // Only two mail columns are selected, which is all the MailIdEntity converter reads.
    final String _sql = "SELECT mail._id, mail.remote_mail_uid FROM mail JOIN mailVirtualFolderXRef ON mail._id = mailVirtualFolderXRef.mailId WHERE mailVirtualFolderXRef.virtualFolderId = ? AND mail.isVisible = 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, virtualFolderId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MailIdEntity> _result = new ArrayList<MailIdEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailIdEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the list through the replacing insert, so pairs already present are overwritten rather
  // than skipped; row ids are not returned.
  @Override
  public void insertOrUpdateList(final List<MailVirtualFolderXRefEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All inserts run inside one transaction; an exception from any entity rolls back the
      // entities written before it.
      __insertionAdapterOfMailVirtualFolderXRefEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds a cross-ref entity by column name; a column absent from the cursor gives 0 rather than
  // an error, which lets partial projections from getList still map.
  private MailVirtualFolderXRefEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailVirtualFolderXRefEntity(Cursor cursor) {
    final MailVirtualFolderXRefEntity _entity;
    final int _cursorIndexOfmailId = cursor.getColumnIndex("mailId");
    final long _tmp0;
    // getColumnIndex returns -1 for a column the query did not select, which is what selects the
    // default branch.
    if (_cursorIndexOfmailId == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOfmailId);
    }
    final int _cursorIndexOfvirtualFolderId = cursor.getColumnIndex("virtualFolderId");
    final long _tmp1;
    if (_cursorIndexOfvirtualFolderId == -1) {
      _tmp1 = 0;
    } else {
      _tmp1 = cursor.getLong(_cursorIndexOfvirtualFolderId);
    }
    _entity = new MailVirtualFolderXRefEntity(_tmp0, _tmp1);
    return _entity;
  }

  // Maps a virtualFolders row; absent columns become 0, false or null depending on type, and
  // nullable text and sortKey columns also read NULL as null.
  private VirtualFolderEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesVirtualFolderEntity(Cursor cursor) {
    final VirtualFolderEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremoteVirtualFolderUid = cursor.getColumnIndex("remoteVirtualFolderUid");
    final String _tmp1;
    // Reference-typed fields check both absence and SQL NULL, while primitive fields check only
    // absence because they cannot hold null.
    if (_cursorIndexOfremoteVirtualFolderUid == -1 || cursor.isNull(_cursorIndexOfremoteVirtualFolderUid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremoteVirtualFolderUid);
    }
    final int _cursorIndexOfaccountUuid = cursor.getColumnIndex("accountUuid");
    final String _tmp2;
    if (_cursorIndexOfaccountUuid == -1 || cursor.isNull(_cursorIndexOfaccountUuid)) {
      _tmp2 = null;
    } else {
      _tmp2 = cursor.getString(_cursorIndexOfaccountUuid);
    }
    final int _cursorIndexOfaccountId = cursor.getColumnIndex("accountId");
    final long _tmp3;
    if (_cursorIndexOfaccountId == -1) {
      _tmp3 = 0;
    } else {
      _tmp3 = cursor.getLong(_cursorIndexOfaccountId);
    }
    final int _cursorIndexOfname = cursor.getColumnIndex("name");
    final String _tmp4;
    if (_cursorIndexOfname == -1 || cursor.isNull(_cursorIndexOfname)) {
      _tmp4 = null;
    } else {
      _tmp4 = cursor.getString(_cursorIndexOfname);
    }
    final int _cursorIndexOfremoteQuery = cursor.getColumnIndex("remoteQuery");
    final String _tmp5;
    if (_cursorIndexOfremoteQuery == -1 || cursor.isNull(_cursorIndexOfremoteQuery)) {
      _tmp5 = null;
    } else {
      _tmp5 = cursor.getString(_cursorIndexOfremoteQuery);
    }
    final int _cursorIndexOftype = cursor.getColumnIndex("type");
    final String _tmp6;
    if (_cursorIndexOftype == -1 || cursor.isNull(_cursorIndexOftype)) {
      _tmp6 = null;
    } else {
      _tmp6 = cursor.getString(_cursorIndexOftype);
    }
    final int _cursorIndexOfunreadCount = cursor.getColumnIndex("unreadCount");
    final int _tmp7;
    if (_cursorIndexOfunreadCount == -1) {
      _tmp7 = 0;
    } else {
      _tmp7 = cursor.getInt(_cursorIndexOfunreadCount);
    }
    final int _cursorIndexOftotalMailCount = cursor.getColumnIndex("totalMailCount");
    final int _tmp8;
    if (_cursorIndexOftotalMailCount == -1) {
      _tmp8 = 0;
    } else {
      _tmp8 = cursor.getInt(_cursorIndexOftotalMailCount);
    }
    // Booleans are stored as integers; any non-zero value reads as true.
    final int _cursorIndexOfcurrentlyRefreshing = cursor.getColumnIndex("currentlyRefreshing");
    final boolean _tmp9;
    if (_cursorIndexOfcurrentlyRefreshing == -1) {
      _tmp9 = false;
    } else {
      _tmp9 = cursor.getInt(_cursorIndexOfcurrentlyRefreshing) != 0;
    }
    final int _cursorIndexOflastSynced = cursor.getColumnIndex("lastSynced");
    final long _tmp10;
    if (_cursorIndexOflastSynced == -1) {
      _tmp10 = 0;
    } else {
      _tmp10 = cursor.getLong(_cursorIndexOflastSynced);
    }
    final int _cursorIndexOflastVisit = cursor.getColumnIndex("lastVisit");
    final long _tmp11;
    if (_cursorIndexOflastVisit == -1) {
      _tmp11 = 0;
    } else {
      _tmp11 = cursor.getLong(_cursorIndexOflastVisit);
    }
    final int _cursorIndexOfetag = cursor.getColumnIndex("etag");
    final String _tmp12;
    if (_cursorIndexOfetag == -1 || cursor.isNull(_cursorIndexOfetag)) {
      _tmp12 = null;
    } else {
      _tmp12 = cursor.getString(_cursorIndexOfetag);
    }
    final int _cursorIndexOfsortKey = cursor.getColumnIndex("sortKey");
    final Long _tmp13;
    if (_cursorIndexOfsortKey == -1 || cursor.isNull(_cursorIndexOfsortKey)) {
      _tmp13 = null;
    } else {
      _tmp13 = cursor.getLong(_cursorIndexOfsortKey);
    }
    _entity = new VirtualFolderEntity(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13);
    return _entity;
  }

  // Maps a mail row to a list entity by column name, with the same defaults as the other
  // converters: 0 or false for absent primitive columns, null for absent or NULL reference
  // columns.
  private MailListEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailListEntity(Cursor cursor) {
    final MailListEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_mail_uid = cursor.getColumnIndex("remote_mail_uid");
    final String _tmp1;
    if (_cursorIndexOfremote_mail_uid == -1 || cursor.isNull(_cursorIndexOfremote_mail_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_mail_uid);
    }
    final int _cursorIndexOffolderId = cursor.getColumnIndex("folderId");
    final long _tmp2;
    if (_cursorIndexOffolderId == -1) {
      _tmp2 = 0;
    } else {
      _tmp2 = cursor.getLong(_cursorIndexOffolderId);
    }
    final int _cursorIndexOfaccount_uid = cursor.getColumnIndex("account_uid");
    final String _tmp3;
    if (_cursorIndexOfaccount_uid == -1 || cursor.isNull(_cursorIndexOfaccount_uid)) {
      _tmp3 = null;
    } else {
      _tmp3 = cursor.getString(_cursorIndexOfaccount_uid);
    }
    final int _cursorIndexOfaccount_id = cursor.getColumnIndex("account_id");
    final long _tmp4;
    if (_cursorIndexOfaccount_id == -1) {
      _tmp4 = 0;
    } else {
      _tmp4 = cursor.getLong(_cursorIndexOfaccount_id);
    }
    final int _cursorIndexOfsubject = cursor.getColumnIndex("subject");
    final String _tmp5;
    if (_cursorIndexOfsubject == -1 || cursor.isNull(_cursorIndexOfsubject)) {
      _tmp5 = null;
    } else {
      _tmp5 = cursor.getString(_cursorIndexOfsubject);
    }
    final int _cursorIndexOfsender = cursor.getColumnIndex("sender");
    final String _tmp6;
    if (_cursorIndexOfsender == -1 || cursor.isNull(_cursorIndexOfsender)) {
      _tmp6 = null;
    } else {
      _tmp6 = cursor.getString(_cursorIndexOfsender);
    }
    final int _cursorIndexOfemail_from = cursor.getColumnIndex("email_from");
    final String _tmp7;
    if (_cursorIndexOfemail_from == -1 || cursor.isNull(_cursorIndexOfemail_from)) {
      _tmp7 = null;
    } else {
      _tmp7 = cursor.getString(_cursorIndexOfemail_from);
    }
    final int _cursorIndexOfreplyTo = cursor.getColumnIndex("replyTo");
    final String _tmp8;
    if (_cursorIndexOfreplyTo == -1 || cursor.isNull(_cursorIndexOfreplyTo)) {
      _tmp8 = null;
    } else {
      _tmp8 = cursor.getString(_cursorIndexOfreplyTo);
    }
    final int _cursorIndexOfemail_to = cursor.getColumnIndex("email_to");
    final String _tmp9;
    if (_cursorIndexOfemail_to == -1 || cursor.isNull(_cursorIndexOfemail_to)) {
      _tmp9 = null;
    } else {
      _tmp9 = cursor.getString(_cursorIndexOfemail_to);
    }
    final int _cursorIndexOfcc = cursor.getColumnIndex("cc");
    final String _tmp10;
    if (_cursorIndexOfcc == -1 || cursor.isNull(_cursorIndexOfcc)) {
      _tmp10 = null;
    } else {
      _tmp10 = cursor.getString(_cursorIndexOfcc);
    }
    final int _cursorIndexOfbcc = cursor.getColumnIndex("bcc");
    final String _tmp11;
    if (_cursorIndexOfbcc == -1 || cursor.isNull(_cursorIndexOfbcc)) {
      _tmp11 = null;
    } else {
      _tmp11 = cursor.getString(_cursorIndexOfbcc);
    }
    final int _cursorIndexOfdate = cursor.getColumnIndex("date");
    final Long _tmp12;
    if (_cursorIndexOfdate == -1 || cursor.isNull(_cursorIndexOfdate)) {
      _tmp12 = null;
    } else {
      _tmp12 = cursor.getLong(_cursorIndexOfdate);
    }
    final int _cursorIndexOfinternalDate = cursor.getColumnIndex("internalDate");
    final long _tmp13;
    if (_cursorIndexOfinternalDate == -1) {
      _tmp13 = 0;
    } else {
      _tmp13 = cursor.getLong(_cursorIndexOfinternalDate);
    }
    final int _cursorIndexOfpriority = cursor.getColumnIndex("priority");
    final Integer _tmp14;
    if (_cursorIndexOfpriority == -1 || cursor.isNull(_cursorIndexOfpriority)) {
      _tmp14 = null;
    } else {
      _tmp14 = cursor.getInt(_cursorIndexOfpriority);
    }
    final int _cursorIndexOfdispositionNotificationExpected = cursor.getColumnIndex("dispositionNotificationExpected");
    final boolean _tmp15;
    if (_cursorIndexOfdispositionNotificationExpected == -1) {
      _tmp15 = false;
    } else {
      _tmp15 = cursor.getInt(_cursorIndexOfdispositionNotificationExpected) != 0;
    }
    final int _cursorIndexOfbody = cursor.getColumnIndex("body");
    final String _tmp16;
    if (_cursorIndexOfbody == -1 || cursor.isNull(_cursorIndexOfbody)) {
      _tmp16 = null;
    } else {
      _tmp16 = cursor.getString(_cursorIndexOfbody);
    }
    final int _cursorIndexOfpreview = cursor.getColumnIndex("preview");
    final String _tmp17;
    if (_cursorIndexOfpreview == -1 || cursor.isNull(_cursorIndexOfpreview)) {
      _tmp17 = null;
    } else {
      _tmp17 = cursor.getString(_cursorIndexOfpreview);
    }
    final int _cursorIndexOfhasAttachments = cursor.getColumnIndex("hasAttachments");
    final boolean _tmp18;
    if (_cursorIndexOfhasAttachments == -1) {
      _tmp18 = false;
    } else {
      _tmp18 = cursor.getInt(_cursorIndexOfhasAttachments) != 0;
    }
    final int _cursorIndexOfhasNonInlineAttachments = cursor.getColumnIndex("hasNonInlineAttachments");
    final boolean _tmp19;
    if (_cursorIndexOfhasNonInlineAttachments == -1) {
      _tmp19 = false;
    } else {
      _tmp19 = cursor.getInt(_cursorIndexOfhasNonInlineAttachments) != 0;
    }
    final int _cursorIndexOfisUnread = cursor.getColumnIndex("isUnread");
    final boolean _tmp20;
    if (_cursorIndexOfisUnread == -1) {
      _tmp20 = false;
    } else {
      _tmp20 = cursor.getInt(_cursorIndexOfisUnread) != 0;
    }
    final int _cursorIndexOfisForwarded = cursor.getColumnIndex("isForwarded");
    final boolean _tmp21;
    if (_cursorIndexOfisForwarded == -1) {
      _tmp21 = false;
    } else {
      _tmp21 = cursor.getInt(_cursorIndexOfisForwarded) != 0;
    }
    final int _cursorIndexOfisAnswered = cursor.getColumnIndex("isAnswered");
    final boolean _tmp22;
    if (_cursorIndexOfisAnswered == -1) {
      _tmp22 = false;
    } else {
      _tmp22 = cursor.getInt(_cursorIndexOfisAnswered) != 0;
    }
    final int _cursorIndexOfisStarred = cursor.getColumnIndex("isStarred");
    final boolean _tmp23;
    if (_cursorIndexOfisStarred == -1) {
      _tmp23 = false;
    } else {
      _tmp23 = cursor.getInt(_cursorIndexOfisStarred) != 0;
    }
    final int _cursorIndexOfsyncStatus = cursor.getColumnIndex("syncStatus");
    final int _tmp24;
    if (_cursorIndexOfsyncStatus == -1) {
      _tmp24 = 0;
    } else {
      _tmp24 = cursor.getInt(_cursorIndexOfsyncStatus);
    }
    final int _cursorIndexOfisSynced = cursor.getColumnIndex("isSynced");
    final boolean _tmp25;
    if (_cursorIndexOfisSynced == -1) {
      _tmp25 = false;
    } else {
      _tmp25 = cursor.getInt(_cursorIndexOfisSynced) != 0;
    }
    final int _cursorIndexOfisVisible = cursor.getColumnIndex("isVisible");
    final boolean _tmp26;
    if (_cursorIndexOfisVisible == -1) {
      _tmp26 = false;
    } else {
      _tmp26 = cursor.getInt(_cursorIndexOfisVisible) != 0;
    }
    final int _cursorIndexOfisHidden = cursor.getColumnIndex("isHidden");
    final int _tmp27;
    if (_cursorIndexOfisHidden == -1) {
      _tmp27 = 0;
    } else {
      _tmp27 = cursor.getInt(_cursorIndexOfisHidden);
    }
    final int _cursorIndexOfsealUri = cursor.getColumnIndex("sealUri");
    final String _tmp28;
    if (_cursorIndexOfsealUri == -1 || cursor.isNull(_cursorIndexOfsealUri)) {
      _tmp28 = null;
    } else {
      _tmp28 = cursor.getString(_cursorIndexOfsealUri);
    }
    final int _cursorIndexOftrustedLogo = cursor.getColumnIndex("trustedLogo");
    final String _tmp29;
    if (_cursorIndexOftrustedLogo == -1 || cursor.isNull(_cursorIndexOftrustedLogo)) {
      _tmp29 = null;
    } else {
      _tmp29 = cursor.getString(_cursorIndexOftrustedLogo);
    }
    final int _cursorIndexOftrusted = cursor.getColumnIndex("trusted");
    final boolean _tmp30;
    if (_cursorIndexOftrusted == -1) {
      _tmp30 = false;
    } else {
      _tmp30 = cursor.getInt(_cursorIndexOftrusted) != 0;
    }
    final int _cursorIndexOftrustedLogoId = cursor.getColumnIndex("trustedLogoId");
    final String _tmp31;
    if (_cursorIndexOftrustedLogoId == -1 || cursor.isNull(_cursorIndexOftrustedLogoId)) {
      _tmp31 = null;
    } else {
      _tmp31 = cursor.getString(_cursorIndexOftrustedLogoId);
    }
    final int _cursorIndexOftrustedCheckId = cursor.getColumnIndex("trustedCheckId");
    final String _tmp32;
    if (_cursorIndexOftrustedCheckId == -1 || cursor.isNull(_cursorIndexOftrustedCheckId)) {
      _tmp32 = null;
    } else {
      _tmp32 = cursor.getString(_cursorIndexOftrustedCheckId);
    }
    final int _cursorIndexOfshouldShowPictures = cursor.getColumnIndex("shouldShowPictures");
    final boolean _tmp33;
    if (_cursorIndexOfshouldShowPictures == -1) {
      _tmp33 = false;
    } else {
      _tmp33 = cursor.getInt(_cursorIndexOfshouldShowPictures) != 0;
    }
    final int _cursorIndexOfbodyDownloaded = cursor.getColumnIndex("bodyDownloaded");
    final int _tmp34;
    if (_cursorIndexOfbodyDownloaded == -1) {
      _tmp34 = 0;
    } else {
      _tmp34 = cursor.getInt(_cursorIndexOfbodyDownloaded);
    }
    final int _cursorIndexOfpreview_downloaded = cursor.getColumnIndex("preview_downloaded");
    final Integer _tmp35;
    if (_cursorIndexOfpreview_downloaded == -1 || cursor.isNull(_cursorIndexOfpreview_downloaded)) {
      _tmp35 = null;
    } else {
      _tmp35 = cursor.getInt(_cursorIndexOfpreview_downloaded);
    }
    final int _cursorIndexOfmailBodyURI = cursor.getColumnIndex("mailBodyURI");
    final String _tmp36;
    if (_cursorIndexOfmailBodyURI == -1 || cursor.isNull(_cursorIndexOfmailBodyURI)) {
      _tmp36 = null;
    } else {
      _tmp36 = cursor.getString(_cursorIndexOfmailBodyURI);
    }
    final int _cursorIndexOfpgpType = cursor.getColumnIndex("pgpType");
    final String _tmp37;
    if (_cursorIndexOfpgpType == -1 || cursor.isNull(_cursorIndexOfpgpType)) {
      _tmp37 = null;
    } else {
      _tmp37 = cursor.getString(_cursorIndexOfpgpType);
    }
    final int _cursorIndexOfhasImages = cursor.getColumnIndex("hasImages");
    final boolean _tmp38;
    if (_cursorIndexOfhasImages == -1) {
      _tmp38 = false;
    } else {
      _tmp38 = cursor.getInt(_cursorIndexOfhasImages) != 0;
    }
    final int _cursorIndexOfhasHtmlDisplayPart = cursor.getColumnIndex("hasHtmlDisplayPart");
    final boolean _tmp39;
    if (_cursorIndexOfhasHtmlDisplayPart == -1) {
      _tmp39 = false;
    } else {
      _tmp39 = cursor.getInt(_cursorIndexOfhasHtmlDisplayPart) != 0;
    }
    final int _cursorIndexOfhasDisplayParts = cursor.getColumnIndex("hasDisplayParts");
    final boolean _tmp40;
    if (_cursorIndexOfhasDisplayParts == -1) {
      _tmp40 = false;
    } else {
      _tmp40 = cursor.getInt(_cursorIndexOfhasDisplayParts) != 0;
    }
    final int _cursorIndexOfmailType = cursor.getColumnIndex("mailType");
    final String _tmp41;
    if (_cursorIndexOfmailType == -1 || cursor.isNull(_cursorIndexOfmailType)) {
      _tmp41 = null;
    } else {
      _tmp41 = cursor.getString(_cursorIndexOfmailType);
    }
    final int _cursorIndexOfisOneClickNewsletterUnsubscription = cursor.getColumnIndex("isOneClickNewsletterUnsubscription");
    final boolean _tmp42;
    if (_cursorIndexOfisOneClickNewsletterUnsubscription == -1) {
      _tmp42 = false;
    } else {
      _tmp42 = cursor.getInt(_cursorIndexOfisOneClickNewsletterUnsubscription) != 0;
    }
    final int _cursorIndexOfnewsletterUnsubscribeUri = cursor.getColumnIndex("newsletterUnsubscribeUri");
    final String _tmp43;
    if (_cursorIndexOfnewsletterUnsubscribeUri == -1 || cursor.isNull(_cursorIndexOfnewsletterUnsubscribeUri)) {
      _tmp43 = null;
    } else {
      _tmp43 = cursor.getString(_cursorIndexOfnewsletterUnsubscribeUri);
    }
    final int _cursorIndexOffolderPath = cursor.getColumnIndex("folderPath");
    final String _tmp44;
    if (_cursorIndexOffolderPath == -1 || cursor.isNull(_cursorIndexOffolderPath)) {
      _tmp44 = null;
    } else {
      _tmp44 = cursor.getString(_cursorIndexOffolderPath);
    }
    final int _cursorIndexOffolderType = cursor.getColumnIndex("folderType");
    final String _tmp45;
    if (_cursorIndexOffolderType == -1 || cursor.isNull(_cursorIndexOffolderType)) {
      _tmp45 = null;
    } else {
      _tmp45 = cursor.getString(_cursorIndexOffolderType);
    }
    // Arguments follow the constructor's parameter order, which is the order the columns are read
    // above; reordering one read without the other would shift values into the wrong fields.
    _entity = new MailListEntity(_tmp0, _tmp1, _tmp2, _tmp3, _tmp4, _tmp5, _tmp6, _tmp7, _tmp8, _tmp9, _tmp10, _tmp11, _tmp12, _tmp13, _tmp14, _tmp15, _tmp16, _tmp17, _tmp18, _tmp19, _tmp20, _tmp21, _tmp22, _tmp23, _tmp24, _tmp25, _tmp26, _tmp27, _tmp28, _tmp29, _tmp30, _tmp31, _tmp32, _tmp33, _tmp34, _tmp35, _tmp36, _tmp37, _tmp38, _tmp39, _tmp40, _tmp41, _tmp42, _tmp43, _tmp44, _tmp45);
    // virtualFolderType is applied through a setter after construction; when the cursor lacks that
    // column, as with a plain mail.* projection, null is passed.
    final int _cursorIndexOf_virtualFolderType = cursor.getColumnIndex("virtualFolderType");
    final String _tmp_virtualFolderType;
    if (_cursorIndexOf_virtualFolderType == -1 || cursor.isNull(_cursorIndexOf_virtualFolderType)) {
      _tmp_virtualFolderType = null;
    } else {
      _tmp_virtualFolderType = cursor.getString(_cursorIndexOf_virtualFolderType);
    }
    _entity.setVirtualFolderTypes(_tmp_virtualFolderType);
    return _entity;
  }

  // Reads only _id and remote_mail_uid, matching the two columns getSyncedMailIds selects.
  private MailIdEntity __entityCursorConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailIdEntity(Cursor cursor) {
    final MailIdEntity _entity;
    final int _cursorIndexOf_id = cursor.getColumnIndex("_id");
    final long _tmp0;
    if (_cursorIndexOf_id == -1) {
      _tmp0 = 0;
    } else {
      _tmp0 = cursor.getLong(_cursorIndexOf_id);
    }
    final int _cursorIndexOfremote_mail_uid = cursor.getColumnIndex("remote_mail_uid");
    final String _tmp1;
    if (_cursorIndexOfremote_mail_uid == -1 || cursor.isNull(_cursorIndexOfremote_mail_uid)) {
      _tmp1 = null;
    } else {
      _tmp1 = cursor.getString(_cursorIndexOfremote_mail_uid);
    }
    _entity = new MailIdEntity(_tmp0, _tmp1);
    return _entity;
  }

  // Returns an empty list: every column here maps to a primitive, boxed number, boolean or String
  // with no custom type conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
