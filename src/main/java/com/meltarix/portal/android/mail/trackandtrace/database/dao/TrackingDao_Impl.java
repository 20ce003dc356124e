/*
 * Room implementation of TrackingDao. One insertion adapter binds each step's four columns into
 * INSERT OR REPLACE. insertAndReplace writes the whole list in a single transaction and rolls all
 * of it back if any row fails.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity;
import java.util.Collections;
import java.util.List;

/**
 * Room code for TrackingDao, written by hand in the shape of the generated DAOs.
 */
public final class TrackingDao_Impl extends TrackingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackingEntity> __insertionAdapterOfTrackingEntity;

  public TrackingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingEntity = new EntityInsertionAdapter<TrackingEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is (shipment_id, timestamp). Two steps of shipment S1 both at timestamp T leave
        // one row: the one later in the list.
        return "INSERT OR REPLACE INTO `tracking` (`shipment_id`,`timestamp`,`status`,`location`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingEntity value) {
        stmt.bindString(1, value.getShipmentId());
        stmt.bindString(2, value.getTimestamp());
        // Status and location are optional and bind NULL, overwriting any earlier value stored for
        // that step.
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
      }
    };
  }

  @Override
  public void insertAndReplace(final List<TrackingEntity> trackingHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackingEntity.insert(trackingHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because all four columns are strings, so Room needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
