/*
 * Room implementation of ShipmentDao. The insertion adapter writes all eight columns with INSERT
 * OR REPLACE, so storing a shipment whose id already exists overwrites every column, nulls
 * included. deleteAll reuses one shared compiled DELETE. shipmentExists borrows a pooled query and
 * reads a single 0/1 value. Every method first checks that it is not running inside a suspending
 * Room transaction, then works on the calling thread.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity;
import java.util.Collections;
import java.util.List;

/**
 * Room code for ShipmentDao, written by hand in the shape of the generated DAOs.
 */
public final class ShipmentDao_Impl extends ShipmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShipmentEntity> __insertionAdapterOfShipmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShipmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentEntity = new EntityInsertionAdapter<ShipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is shipment_id alone, so inserting a shipment already stored under another
        // account replaces that row, account_uid included.
        return "INSERT OR REPLACE INTO `shipment` (`shipment_id`,`account_uid`,`carrier`,`tracking_number`,`tracking_url`,`status`,`description`,`estimated_delivery`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentEntity value) {
        stmt.bindString(1, value.getShipmentId());
        stmt.bindString(2, value.getAccountUid());
        // The six optional columns bind NULL when absent, so a later write with a missing carrier
        // clears the stored carrier rather than keeping it.
        if (value.getCarrier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCarrier());
        }
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackingNumber());
        }
        if (value.getTrackingUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrackingUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getEstimatedDelivery() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstimatedDelivery());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shipment WHERE account_uid = ?";
      }
    };
  }

  @Override
  public void insertOrUpdate(final List<? extends ShipmentEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All shipments are written in one transaction: a failure on any of them rolls back the ones
      // written before it.
      __insertionAdapterOfShipmentEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String accountUid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the release in the finally block
    // returns it so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A bound NULL would match no rows, since account_uid = NULL is never true in SQL.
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

  @Override
  public boolean shipmentExists(final String shipmentId) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM shipment WHERE shipment_id = ?)";
    // The pooled query is sized for one argument. Its release in the finally block returns it to
    // the pool after the cursor is closed.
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
      final boolean _result;
      // EXISTS always yields one row holding 0 or 1. The empty-cursor branch only falls back to
      // false.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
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
