/*
 * Room access to the EntryPoint table: inserts that skip existing rows, deletes, updates, an
 * insert-or-update built from them, clearing by module type and a tracking lookup.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

@Dao
abstract class EntryPointDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entryPointEntity: EntryPointEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entries: List<@JvmWildcard EntryPointEntity>): List<Long>

    @Delete
    abstract fun delete(entries: List<@JvmWildcard EntryPointEntity>)

    @Update
    abstract fun update(entryPointEntities: List<@JvmWildcard EntryPointEntity>)

    /**
     * Rows that already exist (insert answers -1) are updated instead.
     */
    @Transaction
    open fun insertOrUpdate(entities: List<@JvmWildcard EntryPointEntity>) {
        val ids = insert(entities)
        // Room returns one row id per input in the same order, with -1 for each ignored row.
        // Example: inserting [a, b] where b exists gives [7, -1], so only b is updated.
        val existing = entities.filterIndexed { index, _ -> ids[index] == -1L }
        if (existing.isNotEmpty()) {
            update(existing)
        }
    }

    /**
     * Rows without a module type are cleared along with the given one.
     */
    @Query("DELETE FROM EntryPoint WHERE moduleType = :moduleType OR moduleType is NULL")
    abstract fun clear(moduleType: String)

    /**
     * Null when no row has that entry point id.
     */
    @Query("SELECT campaign, variant FROM EntryPoint WHERE entryPointId = :entryPointName")
    abstract suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo?
}
