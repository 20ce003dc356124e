/*
 * Maps the generic_order table and its linked shipment and tracking rows between SQLite and entity
 * objects for a Room DAO. Writes go through a cached insertion adapter or one of two shared
 * update/delete statements, and each write runs in its own transaction. Reads acquire a
 * RoomSQLiteQuery, bind arguments in SQL order, walk the cursor through a per-entity converter
 * method and then release the query. Dates and string lists cross the database boundary only
 * through the one TrackAndTraceConverters instance, so the values bound on write and parsed on
 * read go through the same conversion. One read is exposed as a Flow that re-queries whenever any
 * of the tables it observes changes.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.GenericOrderWithShipments;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room code for GenericOrderDao, written by hand in the shape of the generated DAOs.
 */
public final class GenericOrderDao_Impl extends GenericOrderDao {
  /**
   * Database that every statement and transaction in this class runs against; its invalidation
   * tracker drives the Flow query.
   */
  private final RoomDatabase __db;

  /**
   * Cached INSERT OR REPLACE statement for whole order rows, reused for every entity in a batch.
   */
  private final EntityInsertionAdapter<GenericOrderEntity> __insertionAdapterOfGenericOrderEntity;

  /**
   * Shared statement for updateUnreadCount; each acquire must be paired with a release so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  /**
   * Shared statement for deleteAll, paired acquire and release like the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns Date into Long and List<String> into String for binding, and back when reading; the same
   * instance serves every bind and every cursor read.
   */
  private final TrackAndTraceConverters __trackAndTraceConverters = new TrackAndTraceConverters();

  public GenericOrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericOrderEntity = new EntityInsertionAdapter<GenericOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are filled 1 to 9 by bind below in this column order; a row that
        // conflicts on a key is replaced by the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `generic_order` (`generic_order_id`,`account_uid`,`source`,`creation_time`,`modification_time`,`description`,`unread_mail_counts`,`mail_uids`,`shipment_ids`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenericOrderEntity value) {
        // Columns 1 to 3 and 6 are bound without a null check, so these getters must return
        // non-null values; the converted columns below bind NULL instead when the converter
        // returns null.
        stmt.bindString(1, value.getGenericOrderId());
        stmt.bindString(2, value.getAccountUid());
        stmt.bindString(3, value.getSource());
        // A date the converter maps to null, such as a missing creation time, is stored as NULL.
        final Long _tmp4 = __trackAndTraceConverters.fromDate(value.getCreationTime());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp4);
        }
        final Long _tmp5 = __trackAndTraceConverters.fromDate(value.getModificationTime());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp5);
        }
        stmt.bindString(6, value.getDescription());
        stmt.bindLong(7, value.getUnreadMailCounts());
        // Both lists are flattened to one string each; the mail-uid LIKE queries below treat the
        // stored mail_uids string as comma-separated.
        final String _tmp8 = __trackAndTraceConverters.fromList(value.getMailUids());
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp8);
        }
        final String _tmp9 = __trackAndTraceConverters.fromList(value.getShipmentIds());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
      }
    };
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new count and parameter 2 the order id, the reverse of
        // updateUnreadCount's argument order.
        return "UPDATE generic_order SET unread_mail_counts = ? WHERE generic_order_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only one account's orders; a null account binds as NULL, and account_uid = NULL
        // matches no row.
        return "DELETE FROM generic_order WHERE account_uid = ?";
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so if any bind or insert throws, endTransaction
   * runs without the success mark and none of the list is kept.
   */
  @Override
  public void insertOrUpdate(final List<? extends GenericOrderEntity> list) {
    // Room's guard against calling this blocking method from a coroutine that inherited a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGenericOrderEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the account's orders whose mail list contains mailUid, and re-runs the query each time
   * Room reports a change to any of the four named tables, not only generic_order.
   */
  @Override
  public Flow<List<GenericOrderEntity>> getGenericOrderEntitiesByMailId(final String accountUid, final String mailUid) {
    // Both sides are padded with commas so only whole list elements match: stored "a1,b2" becomes
    // ",a1,b2," and mailUid "b2" gives the pattern "%,b2,%", which matches, while "b" gives
    // "%,b,%", which does not.
    final String _sql = "SELECT * FROM generic_order WHERE account_uid = ? AND (',' || mail_uids || ',') LIKE ('%,' || ? || ',%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    if (mailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailUid);
    }
    _argIndex++;
    // false means each run is not wrapped in a transaction; the callable is invoked again on every
    // invalidation, so the bound statement has to outlive any single run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"generic_order", "generic_order_shipment_cross_ref", "shipment", "tracking"}, new Callable<List<GenericOrderEntity>>() {
      @Override
      public List<GenericOrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GenericOrderEntity> _result = new ArrayList<GenericOrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterGenericOrderEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is garbage collected, because the flow may
      // run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same whole-element mail-uid match as the Flow query, but across all accounts and read once on
   * the calling thread.
   */
  @Override
  public List<GenericOrderEntity> getGenericOrdersByMailUid(final String mailUid) {
    final String _sql = "SELECT * FROM generic_order WHERE (',' || mail_uids || ',') LIKE ('%,' || ? || ',%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mailUid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GenericOrderEntity> _result = new ArrayList<GenericOrderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterGenericOrderEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed hands the query object back to Room; it must not be
      // touched afterwards.
      _statement.release();
    }
  }

  /**
   * Sets one order's unread count inside a transaction; an unknown or null id updates no row and
   * raises no error.
   */
  @Override
  public void updateUnreadCount(final String genericOrderId, final int unreadCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadCount);
    _argIndex++;
    if (genericOrderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, genericOrderId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is free for the next call even when the update
      // throws.
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  /**
   * Returns the first matching row, or null when none matches; a null id binds NULL and so always
   * yields null.
   */
  @Override
  public GenericOrderEntity getGenericOrderById(final String genericOrderId) {
    final String _sql = "SELECT * FROM generic_order WHERE generic_order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genericOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericOrderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GenericOrderEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterGenericOrderEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the account's rows in one transaction and returns the shared statement in finally.
   */
  @Override
  public void deleteAll(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (accountUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountUid);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Follows the cross-ref table rather than the order's own shipment_ids column; each matching
   * link row gives one result row, so a shipment linked twice to the order appears twice.
   */
  @Override
  public List<ShipmentEntity> getShipmentsOfGenericOrder(final String genericOrderId) {
    final String _sql = "SELECT shipment.* FROM shipment INNER JOIN generic_order_shipment_cross_ref ON shipment.shipment_id = generic_order_shipment_cross_ref.shipment_id WHERE generic_order_shipment_cross_ref.generic_order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (genericOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genericOrderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ShipmentEntity> _result = new ArrayList<ShipmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterShipmentEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Tracking rows for one shipment, ordered by the timestamp column in descending order as SQLite
   * compares the stored values.
   */
  @Override
  public List<TrackingEntity> getTrackingHistory(final String shipmentId) {
    final String _sql = "SELECT * FROM tracking WHERE shipment_id = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TrackingEntity> _result = new ArrayList<TrackingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterTrackingEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the base class's implementation inside one transaction so any separate reads it makes see
   * the same database state; the result is returned only after the transaction is marked
   * successful.
   */
  @Override
  public GenericOrderWithShipments getGenericOrderWithShipments(final String genericOrderId) {
    __db.beginTransaction();
    try {
      final GenericOrderWithShipments _result = super.getGenericOrderWithShipments(genericOrderId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks every column up by name on each call, so the cursor's column order does not matter; a
   * missing column makes getColumnIndexOrThrow throw instead of reading the wrong field.
   */
  private GenericOrderEntity __entityCursorConverterGenericOrderEntity(final Cursor _cursor) {
    final int _cursorIndexOf_generic_order_id = CursorUtil.getColumnIndexOrThrow(_cursor, "generic_order_id");
    final String _tmp_generic_order_id = _cursor.isNull(_cursorIndexOf_generic_order_id) ? null : _cursor.getString(_cursorIndexOf_generic_order_id);
    final int _cursorIndexOf_account_uid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
    final String _tmp_account_uid = _cursor.isNull(_cursorIndexOf_account_uid) ? null : _cursor.getString(_cursorIndexOf_account_uid);
    final int _cursorIndexOf_source = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final String _tmp_source = _cursor.isNull(_cursorIndexOf_source) ? null : _cursor.getString(_cursorIndexOf_source);
    final int _cursorIndexOf_creation_time = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
    final Date _tmp_creation_time = __trackAndTraceConverters.toDate(_cursor.isNull(_cursorIndexOf_creation_time) ? null : _cursor.getLong(_cursorIndexOf_creation_time));
    final int _cursorIndexOf_modification_time = CursorUtil.getColumnIndexOrThrow(_cursor, "modification_time");
    final Date _tmp_modification_time = __trackAndTraceConverters.toDate(_cursor.isNull(_cursorIndexOf_modification_time) ? null : _cursor.getLong(_cursorIndexOf_modification_time));
    final int _cursorIndexOf_description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final String _tmp_description = _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
    final int _cursorIndexOf_unread_mail_counts = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_mail_counts");
    // Read with getInt and no null check, unlike the other columns.
    final int _tmp_unread_mail_counts = _cursor.getInt(_cursorIndexOf_unread_mail_counts);
    final int _cursorIndexOf_mail_uids = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_uids");
    // For lists and dates the raw value, or null for a NULL column, goes to the converter, which
    // decides what a missing value becomes.
    final List<String> _tmp_mail_uids = __trackAndTraceConverters.toList(_cursor.isNull(_cursorIndexOf_mail_uids) ? null : _cursor.getString(_cursorIndexOf_mail_uids));
    final int _cursorIndexOf_shipment_ids = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_ids");
    final List<String> _tmp_shipment_ids = __trackAndTraceConverters.toList(_cursor.isNull(_cursorIndexOf_shipment_ids) ? null : _cursor.getString(_cursorIndexOf_shipment_ids));
    return new GenericOrderEntity(_tmp_generic_order_id, _tmp_account_uid, _tmp_source, _tmp_creation_time, _tmp_modification_time, _tmp_description, _tmp_unread_mail_counts, _tmp_mail_uids, _tmp_shipment_ids);
  }

  /**
   * Serves the join query's shipment.* rows; lookup by column name keeps it independent of the
   * column order the join produces.
   */
  private ShipmentEntity __entityCursorConverterShipmentEntity(final Cursor _cursor) {
    final int _cursorIndexOf_shipment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_id");
    final String _tmp_shipment_id = _cursor.isNull(_cursorIndexOf_shipment_id) ? null : _cursor.getString(_cursorIndexOf_shipment_id);
    final int _cursorIndexOf_account_uid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_uid");
    final String _tmp_account_uid = _cursor.isNull(_cursorIndexOf_account_uid) ? null : _cursor.getString(_cursorIndexOf_account_uid);
    final int _cursorIndexOf_carrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
    final String _tmp_carrier = _cursor.isNull(_cursorIndexOf_carrier) ? null : _cursor.getString(_cursorIndexOf_carrier);
    final int _cursorIndexOf_tracking_number = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_number");
    final String _tmp_tracking_number = _cursor.isNull(_cursorIndexOf_tracking_number) ? null : _cursor.getString(_cursorIndexOf_tracking_number);
    final int _cursorIndexOf_tracking_url = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_url");
    final String _tmp_tracking_url = _cursor.isNull(_cursorIndexOf_tracking_url) ? null : _cursor.getString(_cursorIndexOf_tracking_url);
    final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
    final int _cursorIndexOf_description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final String _tmp_description = _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
    final int _cursorIndexOf_estimated_delivery = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_delivery");
    final String _tmp_estimated_delivery = _cursor.isNull(_cursorIndexOf_estimated_delivery) ? null : _cursor.getString(_cursorIndexOf_estimated_delivery);
    return new ShipmentEntity(_tmp_shipment_id, _tmp_account_uid, _tmp_carrier, _tmp_tracking_number, _tmp_tracking_url, _tmp_status, _tmp_description, _tmp_estimated_delivery);
  }

  /**
   * The timestamp column is read as a string and passed to the entity unchanged.
   */
  private TrackingEntity __entityCursorConverterTrackingEntity(final Cursor _cursor) {
    final int _cursorIndexOf_shipment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "shipment_id");
    final String _tmp_shipment_id = _cursor.isNull(_cursorIndexOf_shipment_id) ? null : _cursor.getString(_cursorIndexOf_shipment_id);
    final int _cursorIndexOf_timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final String _tmp_timestamp = _cursor.isNull(_cursorIndexOf_timestamp) ? null : _cursor.getString(_cursorIndexOf_timestamp);
    final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
    final int _cursorIndexOf_location = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
    final String _tmp_location = _cursor.isNull(_cursorIndexOf_location) ? null : _cursor.getString(_cursorIndexOf_location);
    return new TrackingEntity(_tmp_shipment_id, _tmp_timestamp, _tmp_status, _tmp_location);
  }

  /**
   * Lists no converter classes for Room to supply, since this DAO builds its own
   * TrackAndTraceConverters instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
