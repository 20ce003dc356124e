package com.meltarix.portal.android.mail.outboxsync.dao;

import androidx.room.RoomDatabase;

import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OutboxDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxDao_Impl implements OutboxDao {
  @SuppressWarnings("unused")
  private final RoomDatabase __db;

  public OutboxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
