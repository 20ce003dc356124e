/*
 * Stores and loads InboxAdData objects as rows of the inboxaddata table through Room. Writes go
 * through three entity adapters (insert-or-replace, delete by adId, update by adId) and five
 * reusable single-SQL statements, all built in the constructor around the one shared RoomDatabase.
 * Suspending methods hand their work to CoroutinesRoom, while the Blocking methods run on the
 * caller's thread after a check that they are not inside a suspending transaction. Reads bind
 * their arguments, look up every column index by name, and rebuild each entity field by field,
 * sending the message type, targeting map and three tracking-URL lists through one
 * InboxAdsDatabaseConverter. Every acquired statement or pooled query is released once its work is
 * done, except the Flow query, which keeps its statement until its callable is finalized because
 * each table change reruns it.
 */
package com.meltarix.portal.android.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.database.converter.InboxAdsDatabaseConverter;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.model.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class InboxAdDao_Impl implements InboxAdDao {
  /**
   * The database that every adapter, shared statement and query here is tied to. It opens and ends
   * the transactions, runs the query executors, and tracks table changes, which the Flow read
   * depends on to know when to emit again.
   */
  private final RoomDatabase __db;
  /**
   * One converter instance handles every non-primitive column in both directions: message type,
   * targeting map and the three URL lists. It is created here directly, and getRequiredConverters
   * lists no converter for the database to supply.
   */
  private final InboxAdsDatabaseConverter __inboxAdsDatabaseConverter = new InboxAdsDatabaseConverter();

  /**
   * Reused for every insert. The adapter compiles the SQL from createQuery the first time it is
   * used, then binds each entity through bind before executing it.
   */
  private final EntityInsertionAdapter<InboxAdData> __insertionAdapterOfInboxAdData;

  /**
   * Deletes by adId alone, so only the key of a passed entity decides which row goes. Its other
   * fields may be stale or empty without changing the result.
   */
  private final EntityDeletionOrUpdateAdapter<InboxAdData> __deletionAdapterOfInboxAdData;

  /**
   * Overwrites all 31 columns of the row whose adId equals the entity's adId. An entity whose adId
   * matches no row changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<InboxAdData> __updateAdapterOfInboxAdData;

  /**
   * Each shared statement compiles its SQL on first use and hands that one compiled statement to
   * one caller at a time. A caller must release it after use; until then, later callers receive a
   * freshly compiled copy instead of the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval;

  /**
   * Clears isHidden on the rows whose parentAdUuid equals the bound value, returning them to the
   * list queries.
   */
  private final SharedSQLiteStatement __preparedStmtOfEnableFallBackFor;

  /**
   * Sets isRead to 1 on the rows whose uuid equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  /**
   * Writes a new pgaAspectRatio to the rows whose uuid equals the bound value. The ratio is bound
   * first and the uuid second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePgaAspectRatio;

  /**
   * Unconditional delete of the whole table, across all accounts and folders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMessagesBlocking;

  /**
   * Stores the database and builds every adapter and statement wrapper. None of their SQL is
   * compiled here; each is compiled lazily on the first call that uses it.
   */
  public InboxAdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxAdData = new EntityInsertionAdapter<InboxAdData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key already exists be deleted and replaced instead
        // of failing. nullif turns a bound adId of 0 into NULL, so an entity whose id was never
        // set is not stored under key 0; for an integer primary key, SQLite then assigns the next
        // rowid. The 31 placeholders follow the column list in order, and bind must fill them in
        // that same order.
        return "INSERT OR REPLACE INTO `inboxaddata` (`adId`,`uuid`,`position`,`sender`,`subject`,`preview`,`promotext`,`messageType`,`contentUrl`,`optoutUrl`,`targeting`,`expiresAt`,`iconUrl`,`avatarIconUrl`,`deleteTrackingUrl`,`displayTrackingUrl`,`clickTrackingUrl`,`isRead`,`idDeleted`,`accountUuid`,`lastTracked`,`isFallback`,`isHidden`,`insertTimestamp`,`campaignId`,`bannerId`,`folderType`,`closeButtonDelay`,`showVisuals`,`pgaAspectRatio`,`parentAdUuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxAdData value) {
        // Binding is by position: index n fills the nth column named in createQuery. Adding or
        // moving a column means renumbering every later index here and in the update adapter.
        stmt.bindLong(1, value.getAdId());
        // A null string is bound as SQL NULL explicitly. The same null check repeats for every
        // String field below.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getPosition());
        if (value.getSender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSender());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreview());
        }
        if (value.getPromotext() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromotext());
        }
        // The message type is turned into a String by the converter before binding, so column 8
        // holds text. A null result from the converter is stored as NULL.
        final String _tmp = __inboxAdsDatabaseConverter.fromMessageTypeToInt(value.getType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentUrl());
        }
        if (value.getOptoutUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOptoutUrl());
        }
        // The targeting map is stored as one JSON string from the converter. The read path
        // rebuilds it with getMapFromJsonString.
        final String _tmp_1 = __inboxAdsDatabaseConverter.fromMapToJsonString(value.getTargeting());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getExpiresAt());
        if (value.getIconUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconUrl());
        }
        if (value.getAvatarIconUri() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarIconUri());
        }
        // Each of the three URL lists is flattened into a single string column (positions 15 to
        // 17). The read path splits them again with fromStringToList, so the two converter methods
        // must stay inverse to each other.
        final String _tmp_2 = __inboxAdsDatabaseConverter.fromListToString(value.getDeleteTrackingUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = __inboxAdsDatabaseConverter.fromListToString(value.getDisplayTrackingUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4 = __inboxAdsDatabaseConverter.fromListToString(value.getClickTrackingUrls());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // Booleans are stored as 1 or 0. The read path treats any non-zero integer as true.
        final int _tmp_5 = value.isRead() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        // isDeleted is written to the column named idDeleted at position 19, the name used both in
        // the SQL and in the read path.
        final int _tmp_6 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        if (value.getAccountUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccountUuid());
        }
        // Stored as a plain long with no null case, unlike the string fields.
        stmt.bindLong(21, value.getLastTracked());
        final int _tmp_7 = value.isFallback() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        final int _tmp_8 = value.isHidden() ? 1 : 0;
        stmt.bindLong(23, _tmp_8);
        // The insert time is kept as a long in insertTimestamp.
        // deleteInboxAdsOlderThanDeletionInterval measures each row's age against this value.
        stmt.bindLong(24, value.getInsertTimeStamp());
        if (value.getCampaignId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCampaignId());
        }
        if (value.getBannerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBannerId());
        }
        // folderType is stored as plain text, and the list queries filter on it by exact equality.
        if (value.getFolderType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFolderType());
        }
        stmt.bindLong(28, value.getCloseButtonDelay());
        // showVisuals follows the same 1/0 encoding as the other booleans.
        final int _tmp_9 = value.getShowVisuals() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        // The float aspect ratio is widened to double for binding and read back with getFloat.
        // Float to double and back is exact, so, for example, 1.7777778f returns as the same
        // float.
        stmt.bindDouble(30, value.getPgaAspectRatio());
        // The last column, parentAdUuid, is the value enableFallBackFor matches against.
        if (value.getParentAdUuid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentAdUuid());
        }
      }
    };
    this.__deletionAdapterOfInboxAdData = new EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
      @Override
      public String createQuery() {
        // Single-placeholder delete keyed on adId. A missing row simply deletes nothing.
        return "DELETE FROM `inboxaddata` WHERE `adId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxAdData value) {
        // Only the key is bound. It fills the sole placeholder in the WHERE clause.
        stmt.bindLong(1, value.getAdId());
      }
    };
    this.__updateAdapterOfInboxAdData = new EntityDeletionOrUpdateAdapter<InboxAdData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: if a constraint is violated, the statement is aborted and its change
        // undone, and the error surfaces as an exception from handle. There are 32 placeholders:
        // the 31 SET values in insert order, then the WHERE key.
        return "UPDATE OR ABORT `inboxaddata` SET `adId` = ?,`uuid` = ?,`position` = ?,`sender` = ?,`subject` = ?,`preview` = ?,`promotext` = ?,`messageType` = ?,`contentUrl` = ?,`optoutUrl` = ?,`targeting` = ?,`expiresAt` = ?,`iconUrl` = ?,`avatarIconUrl` = ?,`deleteTrackingUrl` = ?,`displayTrackingUrl` = ?,`clickTrackingUrl` = ?,`isRead` = ?,`idDeleted` = ?,`accountUuid` = ?,`lastTracked` = ?,`isFallback` = ?,`isHidden` = ?,`insertTimestamp` = ?,`campaignId` = ?,`bannerId` = ?,`folderType` = ?,`closeButtonDelay` = ?,`showVisuals` = ?,`pgaAspectRatio` = ?,`parentAdUuid` = ? WHERE `adId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxAdData value) {
        // Indices 1 to 31 mirror the insert adapter's binding exactly. A column added to one
        // adapter must be added to the other at the same position.
        stmt.bindLong(1, value.getAdId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getPosition());
        if (value.getSender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSender());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubject());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreview());
        }
        if (value.getPromotext() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromotext());
        }
        // Same converter call as on insert, so an updated row stores its type in the same text
        // form.
        final String _tmp = __inboxAdsDatabaseConverter.fromMessageTypeToInt(value.getType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentUrl());
        }
        if (value.getOptoutUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOptoutUrl());
        }
        final String _tmp_1 = __inboxAdsDatabaseConverter.fromMapToJsonString(value.getTargeting());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getExpiresAt());
        if (value.getIconUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconUrl());
        }
        if (value.getAvatarIconUri() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarIconUri());
        }
        final String _tmp_2 = __inboxAdsDatabaseConverter.fromListToString(value.getDeleteTrackingUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = __inboxAdsDatabaseConverter.fromListToString(value.getDisplayTrackingUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4 = __inboxAdsDatabaseConverter.fromListToString(value.getClickTrackingUrls());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        // Same 1/0 encoding for the four booleans as on insert, so updated rows read back
        // identically.
        final int _tmp_5 = value.isRead() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final int _tmp_6 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        if (value.getAccountUuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccountUuid());
        }
        stmt.bindLong(21, value.getLastTracked());
        final int _tmp_7 = value.isFallback() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        final int _tmp_8 = value.isHidden() ? 1 : 0;
        stmt.bindLong(23, _tmp_8);
        stmt.bindLong(24, value.getInsertTimeStamp());
        if (value.getCampaignId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCampaignId());
        }
        if (value.getBannerId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBannerId());
        }
        if (value.getFolderType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFolderType());
        }
        stmt.bindLong(28, value.getCloseButtonDelay());
        final int _tmp_9 = value.getShowVisuals() ? 1 : 0;
        stmt.bindLong(29, _tmp_9);
        stmt.bindDouble(30, value.getPgaAspectRatio());
        if (value.getParentAdUuid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getParentAdUuid());
        }
        // Index 32 binds adId again, this time for WHERE. Because SET adId at index 1 gets the
        // same value, an update never moves a row to a different key.
        stmt.bindLong(32, value.getAdId());
      }
    };
    this.__preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose age, now minus insertTimestamp, has reached the interval. Example:
        // now 10000 with interval 3000 removes a row inserted at 7000 (10000 - 7000 = 3000 >=
        // 3000) but keeps one inserted at 7001 (2999). Both arguments must use the same unit as
        // insertTimestamp.
        final String _query = "DELETE FROM inboxaddata WHERE (? - insertTimestamp) >= (?)";
        return _query;
      }
    };
    this.__preparedStmtOfEnableFallBackFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the parent uuid is unhidden at once. Rows that were already visible
        // still count in the returned total, since SQLite counts every row the WHERE matches.
        final String _query = "UPDATE inboxaddata SET isHidden = 0 WHERE parentAdUuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on uuid rather than adId. Calling it again on a row that is already read still
        // counts that row.
        final String _query = "UPDATE inboxaddata SET isRead = 1 WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePgaAspectRatio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ratio placeholder comes before the uuid placeholder, and updatePgaAspectRatio binds
        // them in that order.
        final String _query = "UPDATE inboxaddata SET pgaAspectRatio = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMessagesBlocking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes regardless of account, folder or hidden state.
        final String _query = "DELETE FROM inboxaddata";
        return _query;
      }
    };
  }

  @Override
  public Object insertInboxAds(final List<InboxAdData> inboxAdData,
      final Continuation<? super List<Long>> $completion) {
    // The second argument, true, runs the callable on Room's transaction executor. The whole list
    // is inserted in one transaction, so a failure on any element leaves none of the list stored.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // endTransaction in finally commits only if setTransactionSuccessful was reached first. An
        // exception from the adapter skips that call, and the whole transaction rolls back. Every
        // write method below follows this pattern.
        __db.beginTransaction();
        try {
          // Returns one row id per element, in list order. An empty list gives an empty result and
          // an empty commit.
          List<Long> _result = __insertionAdapterOfInboxAdData.insertAndReturnIdsList(inboxAdData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final InboxAdData inboxAdData, final Continuation<? super Unit> $completion) {
    // Removes at most the one row whose adId matches the entity. No match is not an error, and the
    // affected count is dropped.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInboxAdData.handle(inboxAdData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<InboxAdData> inboxAdData,
      final Continuation<? super Unit> $completion) {
    // Deletes each listed entity by its adId inside a single transaction, so either every removal
    // commits or none does. The list is not checked for duplicates; a repeated entity simply
    // deletes nothing the second time.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInboxAdData.handleMultiple(inboxAdData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final InboxAdData inboxAdData, final Continuation<? super Unit> $completion) {
    // Suspending form of the full-row update. A missing row makes it a no-op, and a constraint
    // failure propagates as an exception after the rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInboxAdData.handle(inboxAdData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateBlocking(final InboxAdData inboxAdData) {
    // Room checks that this blocking call is not made from within a suspending transaction's
    // coroutine context, where it could not use that transaction. The same guard precedes every
    // Blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInboxAdData.handle(inboxAdData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteInboxAdsOlderThanDeletionInterval(final long currentTimeStamp,
      final long deletionInterval, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The finally
        // block releases it after endTransaction, even when the delete throws, so the next caller
        // can reuse the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentTimeStamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, deletionInterval);
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; callers only learn that the statement ran.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInboxAdsOlderThanDeletionInterval.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearExistingInboxAdsAndInsertNewOnes(final String accountUuid,
      final List<InboxAdData> inboxAdData, final String folderType,
      final Continuation<? super List<Long>> $completion) {
    // Runs the interface's own body for this method inside withTransaction. Every DAO call that
    // body makes joins one transaction, and all of it rolls back together if the body throws, so
    // other readers never see the table between a clear and the matching insert.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> InboxAdDao.DefaultImpls.clearExistingInboxAdsAndInsertNewOnes(InboxAdDao_Impl.this, accountUuid, inboxAdData, folderType, __cont), $completion);
  }

  @Override
  public Object enableFallbackOf(final InboxAdData parentInboxAdData,
      final Continuation<? super Boolean> $completion) {
    // Same delegation as above: the interface body for this operation runs inside one
    // withTransaction block, and its Boolean result is passed straight through.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> InboxAdDao.DefaultImpls.enableFallbackOf(InboxAdDao_Impl.this, parentInboxAdData, __cont), $completion);
  }

  @Override
  public Object enableFallBackFor(final String parentAdUuid,
      final Continuation<? super Integer> $completion) {
    // Returns the number of rows whose isHidden was set to 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEnableFallBackFor.acquire();
        int _argIndex = 1;
        // A null parentAdUuid binds NULL. Because "= NULL" is never true in SQL, no row matches
        // and the result is 0.
        if (parentAdUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, parentAdUuid);
        }
        __db.beginTransaction();
        try {
          // The row count from executeUpdateDelete is boxed into the Integer the coroutine
          // completes with.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, in finally, so a failed update still returns the
          // compiled statement for reuse.
          __preparedStmtOfEnableFallBackFor.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAsRead(final String uuid, final Continuation<? super Integer> $completion) {
    // Returns how many rows were marked read. A null uuid binds NULL, matches nothing and returns
    // 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
        int _argIndex = 1;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePgaAspectRatio(final String uuid, final float aspectRatio,
      final Continuation<? super Integer> $completion) {
    // Returns how many rows took the new ratio. A uuid that matches no row gives 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePgaAspectRatio.acquire();
        int _argIndex = 1;
        // The float is widened to double for the REAL column; reading it back with getFloat
        // restores the same float.
        _stmt.bindDouble(_argIndex, aspectRatio);
        _argIndex = 2;
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePgaAspectRatio.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllMessagesBlocking() {
    // Blocking wipe of the whole table on the caller's thread, inside its own transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMessagesBlocking.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMessagesBlocking.release(_stmt);
    }
  }

  @Override
  public Object getSuspendInboxAdByUuid(final String uuid,
      final Continuation<? super InboxAdData> $completion) {
    // Looks up one entity by uuid. It returns null when no row matches.
    final String _sql = "SELECT * FROM inboxaddata WHERE uuid = ?";
    // Pooled query object with room for one argument. It is bound here, before the coroutine
    // starts, and returned to the pool in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Passed both to execute and to the query, so cancelling the calling coroutine can abort a
    // query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read that does not need the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InboxAdData>() {
      @Override
      public InboxAdData call() throws Exception {
        // false: the cursor is read directly rather than first copied into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name once, before any row is read. A renamed or
          // missing column throws IllegalArgumentException here instead of reading the wrong data.
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
          final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAvatarIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
          final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
          final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
          final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // The index name follows the entity field, while the string follows the column:
          // isDeleted is read from idDeleted, and the avatar URI from avatarIconUrl.
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
          final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
          final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
          final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
          final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
          final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
          final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
          final InboxAdData _result;
          // Only the first row is used. With no ORDER BY, if several rows share the uuid, which
          // one comes first is up to SQLite. An empty cursor gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpAdId;
            // adId is read as a long with no null check, as on the write side.
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final String _tmpPromotext;
            if (_cursor.isNull(_cursorIndexOfPromotext)) {
              _tmpPromotext = null;
            } else {
              _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
            }
            final MessageType _tmpType;
            final String _tmp;
            // A NULL column is passed to the converter as null, and whatever the converter returns
            // becomes the entity's type. The targeting and list conversions below work the same
            // way.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
            final String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
              _tmpContentUrl = null;
            } else {
              _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }
            final String _tmpOptoutUrl;
            if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
              _tmpOptoutUrl = null;
            } else {
              _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
            }
            final Map<String, String> _tmpTargeting;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTargeting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
            }
            // Rebuilds the targeting map from the JSON text written by fromMapToJsonString.
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
            final long _tmpExpiresAt;
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpAvatarIconUri;
            if (_cursor.isNull(_cursorIndexOfAvatarIconUri)) {
              _tmpAvatarIconUri = null;
            } else {
              _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUri);
            }
            final List<String> _tmpDeleteTrackingUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
            }
            // Each tracking-URL column goes back through fromStringToList, the inverse of the
            // fromListToString used when writing.
            _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
            final List<String> _tmpDisplayTrackingUrls;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
            }
            _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
            final List<String> _tmpClickTrackingUrls;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
            }
            _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
            final boolean _tmpIsRead;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any non-zero integer counts as true; for example, a stored 2 reads as true and 0 as
            // false.
            _tmpIsRead = _tmp_5 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_6 != 0;
            final String _tmpAccountUuid;
            if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
              _tmpAccountUuid = null;
            } else {
              _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
            }
            final long _tmpLastTracked;
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
            final boolean _tmpIsFallback;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
            _tmpIsFallback = _tmp_7 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_8 != 0;
            final long _tmpInsertTimeStamp;
            _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpBannerId;
            if (_cursor.isNull(_cursorIndexOfBannerId)) {
              _tmpBannerId = null;
            } else {
              _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpCloseButtonDelay;
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
            final boolean _tmpShowVisuals;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
            _tmpShowVisuals = _tmp_9 != 0;
            final float _tmpPgaAspectRatio;
            // Narrows the stored REAL back to a float, which returns exactly the float that was
            // bound.
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
            final String _tmpParentAdUuid;
            if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
              _tmpParentAdUuid = null;
            } else {
              _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
            }
            // Arguments are passed by position, so their order must match the InboxAdData
            // constructor's parameter order, which is also the column order of the insert.
            _result = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpIsRead,_tmpIsDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen even if a read
          // above throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<InboxAdData>> getAllInboxAdFlow(final String accountUuid,
      final String folderType) {
    // Only visible rows are returned: isHidden must be 0, and both account and folder must equal
    // the bound values. A null for either binds NULL, and the list comes back empty because "=
    // NULL" never matches.
    final String _sql = "SELECT * FROM inboxaddata WHERE accountUuid = ? and folderType = ? and isHidden = 0";
    // Bound once when the Flow is built. Every rerun of the query reuses these same bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (folderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderType);
    }
    // createFlow watches the inboxaddata table and reruns the callable after each committed change
    // to it, emitting a fresh list each time. Any write to the table, even to another account's
    // rows, triggers a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"inboxaddata"}, new Callable<List<InboxAdData>>() {
      @Override
      public List<InboxAdData> call() throws Exception {
        // No cancellation signal: each rerun reads the whole result before emitting.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved on every rerun, since each rerun opens a new cursor.
          final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
          final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
          final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAvatarIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
          final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
          final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
          final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
          final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
          final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
          final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
          final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
          final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
          final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
          // Sized to the row count up front. No rows gives an empty list, never null.
          final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final InboxAdData _item;
            final long _tmpAdId;
            _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final String _tmpPromotext;
            if (_cursor.isNull(_cursorIndexOfPromotext)) {
              _tmpPromotext = null;
            } else {
              _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
            }
            final MessageType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // Same converter path for the message type as in the single-row lookups, so every read
            // method reconstructs types identically.
            _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
            final String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
              _tmpContentUrl = null;
            } else {
              _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }
            final String _tmpOptoutUrl;
            if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
              _tmpOptoutUrl = null;
            } else {
              _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
            }
            final Map<String, String> _tmpTargeting;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTargeting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
            }
            _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
            final long _tmpExpiresAt;
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpAvatarIconUri;
            if (_cursor.isNull(_cursorIndexOfAvatarIconUri)) {
              _tmpAvatarIconUri = null;
            } else {
              _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUri);
            }
            final List<String> _tmpDeleteTrackingUrls;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
            }
            _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
            final List<String> _tmpDisplayTrackingUrls;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
            }
            _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
            final List<String> _tmpClickTrackingUrls;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
            }
            _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
            final boolean _tmpIsRead;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
            // Non-zero means true, matching the 1/0 stored by both write adapters.
            _tmpIsRead = _tmp_5 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_6 != 0;
            final String _tmpAccountUuid;
            if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
              _tmpAccountUuid = null;
            } else {
              _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
            }
            final long _tmpLastTracked;
            _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
            final boolean _tmpIsFallback;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
            _tmpIsFallback = _tmp_7 != 0;
            final boolean _tmpIsHidden;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_8 != 0;
            final long _tmpInsertTimeStamp;
            _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpBannerId;
            if (_cursor.isNull(_cursorIndexOfBannerId)) {
              _tmpBannerId = null;
            } else {
              _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
            }
            final String _tmpFolderType;
            if (_cursor.isNull(_cursorIndexOfFolderType)) {
              _tmpFolderType = null;
            } else {
              _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
            }
            final long _tmpCloseButtonDelay;
            _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
            final boolean _tmpShowVisuals;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
            _tmpShowVisuals = _tmp_9 != 0;
            final float _tmpPgaAspectRatio;
            _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
            final String _tmpParentAdUuid;
            if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
              _tmpParentAdUuid = null;
            } else {
              _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
            }
            // Built in the same constructor order as the single-row reads.
            _item = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpIsRead,_tmpIsDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement has to survive for the next
          // rerun, so it is not released here.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable is garbage collected,
        // since the Flow may rerun it at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public InboxAdData getInboxAdByUuidBlocking(final String uuid) {
    // Same lookup as getSuspendInboxAdByUuid, but it runs synchronously on the calling thread.
    final String _sql = "SELECT * FROM inboxaddata WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The guard runs after binding and before the database is touched.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal: the query always runs to completion on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name here too, so a schema change throws before any field
      // is read.
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
      final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfAvatarIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
      final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
      final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
      final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
      final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
      final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
      final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
      final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
      final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
      final InboxAdData _result;
      // First row only; returns null when nothing matches, and the same rule about duplicate uuids
      // applies as in the suspending lookup.
      if (_cursor.moveToFirst()) {
        final long _tmpAdId;
        _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpPromotext;
        if (_cursor.isNull(_cursorIndexOfPromotext)) {
          _tmpPromotext = null;
        } else {
          _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
        }
        final MessageType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The stored type text is turned back into a MessageType by the converter, null column
        // included.
        _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpOptoutUrl;
        if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
          _tmpOptoutUrl = null;
        } else {
          _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
        }
        final Map<String, String> _tmpTargeting;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTargeting)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
        }
        _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpAvatarIconUri;
        if (_cursor.isNull(_cursorIndexOfAvatarIconUri)) {
          _tmpAvatarIconUri = null;
        } else {
          _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUri);
        }
        final List<String> _tmpDeleteTrackingUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
        }
        _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
        final List<String> _tmpDisplayTrackingUrls;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
        }
        _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
        final List<String> _tmpClickTrackingUrls;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
        }
        _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
        final boolean _tmpIsRead;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_5 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_6 != 0;
        final String _tmpAccountUuid;
        if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
          _tmpAccountUuid = null;
        } else {
          _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        }
        final long _tmpLastTracked;
        _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
        final boolean _tmpIsFallback;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
        _tmpIsFallback = _tmp_7 != 0;
        final boolean _tmpIsHidden;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_8 != 0;
        final long _tmpInsertTimeStamp;
        _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final String _tmpBannerId;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final long _tmpCloseButtonDelay;
        _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
        final boolean _tmpShowVisuals;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
        _tmpShowVisuals = _tmp_9 != 0;
        final float _tmpPgaAspectRatio;
        _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
        final String _tmpParentAdUuid;
        if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
          _tmpParentAdUuid = null;
        } else {
          _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
        }
        // Same field order as the other readers; a field added to the entity must be added here as
        // well.
        _result = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpIsRead,_tmpIsDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow query, this pooled query is released right away because it is never rerun.
      _statement.release();
    }
  }

  @Override
  public List<InboxAdData> getAllInboxAdByAccountUuidBlocking(final String accountUuid,
      final String folderType) {
    // Same filter as getAllInboxAdFlow with the conditions written in another order, so both
    // return the same rows. Neither query has ORDER BY, so the row order is not fixed, and any
    // ordering must happen in the caller.
    final String _sql = "SELECT * FROM inboxaddata WHERE accountUuid = ? and isHidden = 0 and folderType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountUuid);
    }
    _argIndex = 2;
    if (folderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderType);
    }
    // Checked after both arguments are bound, before the database is queried.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfPromotext = CursorUtil.getColumnIndexOrThrow(_cursor, "promotext");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfOptoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "optoutUrl");
      final int _cursorIndexOfTargeting = CursorUtil.getColumnIndexOrThrow(_cursor, "targeting");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfAvatarIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarIconUrl");
      final int _cursorIndexOfDeleteTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTrackingUrl");
      final int _cursorIndexOfDisplayTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTrackingUrl");
      final int _cursorIndexOfClickTrackingUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "clickTrackingUrl");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeleted");
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
      final int _cursorIndexOfLastTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTracked");
      final int _cursorIndexOfIsFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "isFallback");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfInsertTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTimestamp");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerId");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfCloseButtonDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "closeButtonDelay");
      final int _cursorIndexOfShowVisuals = CursorUtil.getColumnIndexOrThrow(_cursor, "showVisuals");
      final int _cursorIndexOfPgaAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pgaAspectRatio");
      final int _cursorIndexOfParentAdUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAdUuid");
      // Presized from the cursor count. An unmatched account or folder yields an empty list.
      final List<InboxAdData> _result = new ArrayList<InboxAdData>(_cursor.getCount());
      // Each pass rebuilds one entity from the current row using the indices resolved above.
      while(_cursor.moveToNext()) {
        final InboxAdData _item;
        final long _tmpAdId;
        _tmpAdId = _cursor.getLong(_cursorIndexOfAdId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final String _tmpPromotext;
        if (_cursor.isNull(_cursorIndexOfPromotext)) {
          _tmpPromotext = null;
        } else {
          _tmpPromotext = _cursor.getString(_cursorIndexOfPromotext);
        }
        final MessageType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __inboxAdsDatabaseConverter.fromTextToMessageType(_tmp);
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpOptoutUrl;
        if (_cursor.isNull(_cursorIndexOfOptoutUrl)) {
          _tmpOptoutUrl = null;
        } else {
          _tmpOptoutUrl = _cursor.getString(_cursorIndexOfOptoutUrl);
        }
        final Map<String, String> _tmpTargeting;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTargeting)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTargeting);
        }
        // Targeting JSON is parsed back into a map for every row. The converter's handling of NULL
        // decides what hidden-column rows with no targeting carry.
        _tmpTargeting = __inboxAdsDatabaseConverter.getMapFromJsonString(_tmp_1);
        final long _tmpExpiresAt;
        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpAvatarIconUri;
        if (_cursor.isNull(_cursorIndexOfAvatarIconUri)) {
          _tmpAvatarIconUri = null;
        } else {
          _tmpAvatarIconUri = _cursor.getString(_cursorIndexOfAvatarIconUri);
        }
        final List<String> _tmpDeleteTrackingUrls;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeleteTrackingUrls)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeleteTrackingUrls);
        }
        _tmpDeleteTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_2);
        final List<String> _tmpDisplayTrackingUrls;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDisplayTrackingUrls)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDisplayTrackingUrls);
        }
        _tmpDisplayTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_3);
        final List<String> _tmpClickTrackingUrls;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClickTrackingUrls)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfClickTrackingUrls);
        }
        _tmpClickTrackingUrls = __inboxAdsDatabaseConverter.fromStringToList(_tmp_4);
        final boolean _tmpIsRead;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_5 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_6 != 0;
        final String _tmpAccountUuid;
        if (_cursor.isNull(_cursorIndexOfAccountUuid)) {
          _tmpAccountUuid = null;
        } else {
          _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
        }
        final long _tmpLastTracked;
        _tmpLastTracked = _cursor.getLong(_cursorIndexOfLastTracked);
        final boolean _tmpIsFallback;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFallback);
        _tmpIsFallback = _tmp_7 != 0;
        final boolean _tmpIsHidden;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
        // isHidden is still read even though the WHERE clause admits only 0, so every entity
        // returned here has it false.
        _tmpIsHidden = _tmp_8 != 0;
        final long _tmpInsertTimeStamp;
        _tmpInsertTimeStamp = _cursor.getLong(_cursorIndexOfInsertTimeStamp);
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        final String _tmpBannerId;
        if (_cursor.isNull(_cursorIndexOfBannerId)) {
          _tmpBannerId = null;
        } else {
          _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        }
        final String _tmpFolderType;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolderType = null;
        } else {
          // folderType always equals the bound argument for returned rows, since the query filters
          // on it.
          _tmpFolderType = _cursor.getString(_cursorIndexOfFolderType);
        }
        final long _tmpCloseButtonDelay;
        _tmpCloseButtonDelay = _cursor.getLong(_cursorIndexOfCloseButtonDelay);
        final boolean _tmpShowVisuals;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfShowVisuals);
        _tmpShowVisuals = _tmp_9 != 0;
        final float _tmpPgaAspectRatio;
        _tmpPgaAspectRatio = _cursor.getFloat(_cursorIndexOfPgaAspectRatio);
        final String _tmpParentAdUuid;
        if (_cursor.isNull(_cursorIndexOfParentAdUuid)) {
          _tmpParentAdUuid = null;
        } else {
          _tmpParentAdUuid = _cursor.getString(_cursorIndexOfParentAdUuid);
        }
        _item = new InboxAdData(_tmpAdId,_tmpUuid,_tmpPosition,_tmpSender,_tmpSubject,_tmpPreview,_tmpPromotext,_tmpType,_tmpContentUrl,_tmpOptoutUrl,_tmpTargeting,_tmpExpiresAt,_tmpIconUrl,_tmpAvatarIconUri,_tmpDeleteTrackingUrls,_tmpDisplayTrackingUrls,_tmpClickTrackingUrls,_tmpIsRead,_tmpIsDeleted,_tmpAccountUuid,_tmpLastTracked,_tmpIsFallback,_tmpIsHidden,_tmpInsertTimeStamp,_tmpCampaignId,_tmpBannerId,_tmpFolderType,_tmpCloseButtonDelay,_tmpShowVisuals,_tmpPgaAspectRatio,_tmpParentAdUuid);
        // Entities are appended in cursor order, which SQLite alone determines here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor closes and the statement returns to the pool even if building an entity throws.
      _statement.release();
    }
  }

  /**
   * Lists no type converters for the database to provide, since the only converter in use is
   * created in place as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
