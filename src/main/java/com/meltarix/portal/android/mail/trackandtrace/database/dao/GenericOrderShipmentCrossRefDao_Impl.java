/*
 * Implements the link-table DAO with Room's runtime classes. One insertion adapter holds the
 * INSERT OR REPLACE statement and binds both key columns. insertOrUpdate runs that statement over
 * a list inside one transaction. Storing an order/shipment pair that already exists replaces the
 * row with an identical one.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity;
import java.util.Collections;
import java.util.List;

/**
 * Room code for GenericOrderShipmentCrossRefDao, written by hand in the shape of the generated DAOs.
 */
public final class GenericOrderShipmentCrossRefDao_Impl extends GenericOrderShipmentCrossRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GenericOrderShipmentCrossRefEntity> __insertionAdapterOfGenericOrderShipmentCrossRefEntity;

  public GenericOrderShipmentCrossRefDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Both columns are non-null Strings, so each is bound with bindString without a null branch.
    this.__insertionAdapterOfGenericOrderShipmentCrossRefEntity = new EntityInsertionAdapter<GenericOrderShipmentCrossRefEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `generic_order_shipment_cross_ref` (`generic_order_id`,`shipment_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenericOrderShipmentCrossRefEntity value) {
        stmt.bindString(1, value.getGenericOrderId());
        stmt.bindString(2, value.getShipmentId());
      }
    };
  }

  @Override
  public void insertOrUpdate(final List<? extends GenericOrderShipmentCrossRefEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole list. An empty list writes nothing.
      __insertionAdapterOfGenericOrderShipmentCrossRefEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because both columns are plain strings, so Room needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
