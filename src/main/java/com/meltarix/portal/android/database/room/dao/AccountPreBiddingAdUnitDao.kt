/*
 * Room DAO for the accountprebiddingadunit table: it looks up the ad unit for an account and
 * category, writes rows that replace conflicting ones, and removes all rows of an account.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity

/**
 * Access to the pre-bidding ad units of accounts.
 */
@Dao
interface AccountPreBiddingAdUnitDao {

    /**
     * Yields null when no row matches or the matching adUnit is null.
     */
    @Query("SELECT adUnit FROM accountprebiddingadunit WHERE accountUuid = :accountUuid AND category = :category")
    suspend fun getPreBiddingAdUnitByAccountUuidAndCategory(accountUuid: String, category: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlocking(entity: AccountPreBiddingAdUnitEntity)

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM accountprebiddingadunit WHERE accountUuid = :accountUuid")
    suspend fun delete(accountUuid: String): Int
}
