package com.meltarix.portal.ui.search.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A query the user searched for. Each query is stored once; searching it again replaces the row
 * with a newer timestamp. The `_id` column name is what CursorAdapter needs.
 */
@Entity(
    tableName = "recent_search_suggestions",
    indices = [Index(value = ["queryString"], unique = true)]
)
data class RecentSearchSuggestion(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Long,
    val queryString: String,
    val timestamp: Long,
    val suggestionType: Int
)
