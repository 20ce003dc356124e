/*
 * Maps OutboxMail rows to and from SQLite through Room. The constructor builds one insertion
 * adapter and three shared statements, which the write methods reuse, each inside its own
 * transaction. All reads go through queryList, which turns every cursor row into an OutboxMail by
 * column name. getMails and getMail run their query at once and release the pooled statement. The
 * two Flow methods instead hand the statement to CoroutinesRoom, which runs it again whenever the
 * OutboxMail table changes.
 */
package com.meltarix.portal.android.mail.outboxsync.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of OutboxDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxDao_Impl implements OutboxDao {
  // The database that every statement and transaction here runs against; Room's change tracking on
  // it is what lets the flows see the writes below.
  private final RoomDatabase __db;

  // Built once and reused; it binds the 19 OutboxMail values by position, in the same order as the
  // column list in createQuery.
  private final EntityInsertionAdapter<OutboxMail> __insertionAdapterOfOutboxMail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncState;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OutboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutboxMail = new EntityInsertionAdapter<OutboxMail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the entity's default, into NULL, so SQLite assigns the
        // next rowid. A nonzero id is inserted as given, and with OR ABORT a clash with an
        // existing id throws.
        return "INSERT OR ABORT INTO `OutboxMail` (`id`,`account_id`,`subject`,`sender`,`from`,`preview_text`,`to`,`cc`,`bcc`,`priority`,`disposition_notification_requested`,`bodyUri`,`sync_state`,`creation_date`,`enhanced_status_message`,`forwarded_quoted_mailId`,`quoted_quoted_mailId`,`pgp_type`,`is_html`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutboxMail value) {
        // Positions must match the column list: for example, 13 is sync_state and 19 is is_html.
        // Nullable properties bind NULL when they are null, and the non-null ones (sender, from,
        // bodyUri, pgpType) are bound directly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        stmt.bindString(4, value.getSender());
        stmt.bindString(5, value.getFrom());
        if (value.getPreviewText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreviewText());
        }
        if (value.getTo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTo());
        }
        if (value.getCc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCc());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBcc());
        }
        stmt.bindLong(10, value.getPriority());
        // Booleans are stored as 1 or 0, and the cursor converter reads any nonzero value back as
        // true.
        stmt.bindLong(11, value.getDispositionNotificationRequested() ? 1 : 0);
        stmt.bindString(12, value.getBodyUri());
        stmt.bindLong(13, value.getSyncState());
        stmt.bindLong(14, value.getCreationDate());
        if (value.getEnhancedStatusMessage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnhancedStatusMessage());
        }
        if (value.getForwardedQuotedMailId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getForwardedQuotedMailId());
        }
        if (value.getQuotedQuotedMailId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuotedQuotedMailId());
        }
        stmt.bindString(18, value.getPgpType());
        stmt.bindLong(19, value.isHtml() ? 1 : 0);
        }
    };
    // Parameter order is 1 sync state, 2 status message (null clears it), 3 id.
    this.__preparedStmtOfUpdateSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OutboxMail SET sync_state = ?, enhanced_status_message = ? WHERE id = ?";
      }
    };
    // Deletes by primary key; OutboxAttachment declares its foreign key to this id with ON DELETE
    // CASCADE.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM OutboxMail WHERE id = ?";
      }
    };
    // Removes only the rows of the given account_id, not the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM OutboxMail WHERE account_id = ?";
      }
    };
  }

  @Override
  public Flow<List<OutboxMail>> getMailsFlow(final long accountId) {
    // Returns the newest mails first, while getMails returns the oldest first.
    final String _sql = "SELECT * FROM OutboxMail WHERE account_id = ? ORDER BY creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    // The statement is not released here, because the flow's callable runs it on each emission.
    return createListFlow(_statement);
  }

  @Override
  public Flow<List<OutboxMail>> getAllMailsFlow() {
    final String _sql = "SELECT * FROM OutboxMail ORDER BY creation_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return createListFlow(_statement);
  }

  @Override
  public List<OutboxMail> getMails(final long accountId) {
    final String _sql = "SELECT * FROM OutboxMail WHERE account_id = ? ORDER BY creation_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    // Throws if called inside a suspending Room transaction, because this call blocks the thread.
    __db.assertNotSuspendingTransaction();
    try {
      return queryList(_statement);
    } finally {
      // Returns the query to RoomSQLiteQuery's pool even when reading the cursor throws.
      _statement.release();
    }
  }

  @Override
  public OutboxMail getMail(final long id) {
    final String _sql = "SELECT * FROM OutboxMail WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    try {
      final List<OutboxMail> _result = queryList(_statement);
      // The id is the primary key, so there is at most one row; the method returns null when there
      // is none.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public long insert(final OutboxMail mail) {
    __db.assertNotSuspendingTransaction();
    // insertAndReturnId gives the new rowid; for example, a mail with id 0 inserted into an empty
    // table gets 1. If the insert throws, endTransaction without setTransactionSuccessful rolls it
    // back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOutboxMail.insertAndReturnId(mail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSyncState(final long id, final int syncState, final String statusMessage) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls, so each acquire is paired with the release in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncState.acquire();
    _stmt.bindLong(1, syncState);
    if (statusMessage == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, statusMessage);
    }
    _stmt.bindLong(3, id);
    __db.beginTransaction();
    try {
      // An id that does not exist changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncState.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    executeDelete(__preparedStmtOfDelete, id);
  }

  @Override
  public void deleteAll(final long accountId) {
    executeDelete(__preparedStmtOfDeleteAll, accountId);
  }

  // Holds the shared body of delete and deleteAll; both statements take a single long at position
  // 1.
  private void executeDelete(final SharedSQLiteStatement statement, final long value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindLong(1, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  private Flow<List<OutboxMail>> createListFlow(final RoomSQLiteQuery _statement) {
    // The false means no transaction is opened around the query. Room watches the listed
    // OutboxMail table, and every write to it runs the callable again and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OutboxMail"}, new Callable<List<OutboxMail>>() {
      @Override
      public List<OutboxMail> call() throws Exception {
        return queryList(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<OutboxMail> queryList(final RoomSQLiteQuery _statement) {
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the cursor's row count.
      final List<OutboxMail> _result = new ArrayList<OutboxMail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterOutboxMail(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Each column is found by name, so the column order of SELECT * does not matter, and a missing
  // column throws. Nullable string columns are checked with isNull first, so they reach Kotlin as
  // null.
  private OutboxMail __entityCursorConverterOutboxMail(final Cursor cursor) {
    return new OutboxMail(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "account_id")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "subject")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subject")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sender")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "from")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "preview_text")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "preview_text")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "to")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "to")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "cc")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cc")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "bcc")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bcc")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "priority")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "disposition_notification_requested")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bodyUri")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sync_state")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "creation_date")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_status_message")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "enhanced_status_message")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "forwarded_quoted_mailId")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "forwarded_quoted_mailId")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "quoted_quoted_mailId")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "quoted_quoted_mailId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pgp_type")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_html")) != 0);
  }

  // No type converters are needed, because every field maps directly to a SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
