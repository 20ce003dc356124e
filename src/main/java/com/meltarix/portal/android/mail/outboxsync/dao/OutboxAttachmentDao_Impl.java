/*
 * Room's implementation of OutboxAttachmentDao. getAttachments runs a bound SELECT and turns each
 * cursor row into an OutboxAttachment, and insert writes a list through an insertion adapter
 * inside its own transaction. The adapter's INSERT names nine columns in a fixed order, and bind
 * fills placeholders 1 to 9 in that same order, so a new entity field must change both. Nullable
 * fields are bound as SQL NULL, while mail_id and source_type are always bound as numbers.
 */
package com.meltarix.portal.android.mail.outboxsync.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OutboxAttachmentDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxAttachmentDao_Impl implements OutboxAttachmentDao {
  private final RoomDatabase __db;

  // Built once per DAO; it holds the INSERT statement and binds each entity into it.
  private final EntityInsertionAdapter<OutboxAttachment> __insertionAdapterOfOutboxAttachment;

  public OutboxAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutboxAttachment = new EntityInsertionAdapter<OutboxAttachment>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that clashes with an existing key, such as an id already taken,
        // aborts the statement and fails the insert.
        return "INSERT OR ABORT INTO `OutboxAttachment` (`id`,`mail_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutboxAttachment value) {
        // A restored attachment keeps its id. A null id is bound as NULL instead of a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getMailId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAttachmentUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttachmentUri());
        }
        if (value.getSourceUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceUri());
        }
        if (value.getThumbnailUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailUri());
        }
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSize());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentType());
        }
        // source_type is a non-null int, so it is bound without a null check.
        stmt.bindLong(9, value.getSourceType());
        }
    };
  }

  @Override
  public List<OutboxAttachment> getAttachments(final long mailId) {
    final String _sql = "SELECT * FROM OutboxAttachment WHERE mail_id = ?";
    // One bound argument. The pooled statement is released in the finally block, so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mailId);
    // Fails fast when this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and the read is not wrapped in a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count. No rows give an empty list, never null.
      final List<OutboxAttachment> _result = new ArrayList<OutboxAttachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterOutboxAttachment(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<OutboxAttachment> attachments) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written all-or-nothing: if one row fails, the rows before it are rolled
    // back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutboxAttachment.insert(attachments);
      // Without this mark, endTransaction rolls back, which is what happens when an insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks each column up by name, so the column order of SELECT * does not matter, and a missing
  // column throws. A NULL cell in a nullable column becomes null.
  private OutboxAttachment __entityCursorConverterOutboxAttachment(final Cursor cursor) {
    return new OutboxAttachment(
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "id")) ? null : cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "mail_id")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "name")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_uri")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "attachment_uri")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "source_uri")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "source_uri")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_uri")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_uri")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "size")) ? null : cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "size")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "content_type")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "content_type")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "source_type")));
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
