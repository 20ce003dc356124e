/*
 * Runs any SupportSQLiteQuery a caller builds, on the calling thread, and returns the open cursor
 * from DBUtil.query with copying off and no cancellation signal. The caller closes the cursor.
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
 * Room implementation of RawDao. The caller closes the returned cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RawDao_Impl extends RawDao {
  // Database handed in by Room and used for every query of this DAO.
  private final RoomDatabase __db;


  public RawDao_Impl(RoomDatabase __db) {
    this.__db = __db;

  }

  @Override
  public Cursor query(final SupportSQLiteQuery query) {
    // Throws if a suspending Room transaction is in progress, since this blocking query would not
    // run inside it.
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the cursor is returned as is and reads rows lazily while it stays open.
    return DBUtil.query(__db, query, false, null);
  }

  // Tells Room this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
