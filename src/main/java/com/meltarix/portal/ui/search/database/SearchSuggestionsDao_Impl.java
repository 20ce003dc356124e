/*
 * Runs each DAO call against the database it is given. An insert goes through one insertion
 * adapter inside a transaction. Both reads run a fixed SQL string and hand back the live cursor,
 * which the caller has to close.
 */
package com.meltarix.portal.ui.search.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SearchSuggestionsDao over the recent_search_suggestions table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchSuggestionsDao_Impl implements SearchSuggestionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchSuggestion> __insertionAdapterOfRecentSearchSuggestion;

  public SearchSuggestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchSuggestion = new EntityInsertionAdapter<RecentSearchSuggestion>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks a new id. For example, a suggestion
        // built with id 0 and a query string already stored hits the unique index, and the old row
        // is replaced by one with a fresh id.
        return "INSERT OR REPLACE INTO `recent_search_suggestions` (`_id`,`queryString`,`timestamp`,`suggestionType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchSuggestion value) {
        // Bind positions 1 to 4 follow the column order in the statement above.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getQueryString());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getSuggestionType());
      }
    };
  }

  @Override
  public void insert(final RecentSearchSuggestion suggestion) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction, ended in finally so that a failed insert
    // still releases it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchSuggestion.insert(suggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor getRecentSuggestions() {
    final String _sql = "SELECT * FROM recent_search_suggestions ORDER BY timestamp DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public Cursor getRecentSuggestions(final String likePattern) {
    final String _sql = "SELECT * FROM recent_search_suggestions WHERE queryString LIKE ? ORDER BY timestamp DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds SQL NULL, and LIKE NULL matches no row, so the cursor is then empty.
    if (likePattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, likePattern);
    }
    final Cursor _tmpResult = __db.query(_statement);
    return _tmpResult;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
