package com.meltarix.portal.android.database.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Writes shared by the DAOs of one entity type.
 */
abstract class BaseDao<T> {

    /**
     * Returns the new row id, or -1 when a row with the same key exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertNonSuspend(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceList(obj: List<T>): List<Long>

    @Delete
    abstract fun deleteList(obj: List<T>): Int

    @Update
    abstract suspend fun update(vararg obj: T): Int

    @Update
    abstract fun updateNonSuspend(vararg obj: T): Int?

    @Update
    abstract fun updateList(obj: List<T>)

    /**
     * Deletes the rows the query selects; returns how many were deleted.
     */
    @Transaction
    open fun deleteList(query: SupportSQLiteQuery): Int = deleteList(getList(query))

    @RawQuery
    abstract fun getList(query: SupportSQLiteQuery): List<T>
}
