package com.meltarix.portal.ui.search.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Recent search queries, offered as suggestions in mail search.
 */
@Database(entities = [RecentSearchSuggestion::class], version = 1, exportSchema = false)
abstract class SearchSuggestionsDatabase : RoomDatabase() {

    abstract fun searchSuggestionsDao(): SearchSuggestionsDao
}
