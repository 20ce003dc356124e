/*
 * Declares the two reads and the one write for stored search queries. Both reads return at most
 * ten rows, newest timestamp first, as a cursor.
 */
package com.meltarix.portal.ui.search.database

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The stored search queries, newest first, as cursors for the suggestions list.
 */
@Dao
interface SearchSuggestionsDao {

    @Query("SELECT * FROM recent_search_suggestions ORDER BY timestamp DESC LIMIT 10")
    fun getRecentSuggestions(): Cursor

    @Query("SELECT * FROM recent_search_suggestions WHERE queryString LIKE :likePattern ORDER BY timestamp DESC LIMIT 10")
    fun getRecentSuggestions(likePattern: String): Cursor

    /**
     * REPLACE means that storing a queryString already present deletes the old row before the new
     * one goes in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(suggestion: RecentSearchSuggestion)
}
