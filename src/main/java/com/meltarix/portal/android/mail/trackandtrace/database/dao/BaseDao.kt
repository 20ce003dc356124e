package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Writes shared by the track-and-trace DAOs: a row with an existing key is replaced.
 */
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrUpdate(list: List<T>)
}
