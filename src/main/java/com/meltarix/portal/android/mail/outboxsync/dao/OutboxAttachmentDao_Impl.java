package com.meltarix.portal.android.mail.outboxsync.dao;

import androidx.room.RoomDatabase;

import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of OutboxAttachmentDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutboxAttachmentDao_Impl implements OutboxAttachmentDao {
  @SuppressWarnings("unused")
  private final RoomDatabase __db;

  public OutboxAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
