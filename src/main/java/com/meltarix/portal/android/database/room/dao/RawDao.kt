package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Runs a caller's query against the mail database and hands back the cursor.
 */
@Dao
abstract class RawDao {

    @RawQuery
    abstract fun query(query: SupportSQLiteQuery): Cursor
}
