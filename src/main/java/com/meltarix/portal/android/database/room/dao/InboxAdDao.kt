/*
 * Keeps inbox ads per account and folder type in the inboxaddata table, with isHidden deciding
 * which rows the list queries return. The two @Transaction defaults chain the plain writes, so a
 * replacement or a fallback switch commits whole or not at all. A fallback switch un-hides every
 * row whose parentAdUuid names the parent, then hides the parent. Blocking methods run on the
 * caller's thread.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.database.room.entities.InboxAdData
import kotlinx.coroutines.flow.Flow

/**
 * Access to the stored inbox ads.
 */
@Dao
interface InboxAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxAds(inboxAdData: List<InboxAdData>): List<Long>

    @Delete
    suspend fun delete(inboxAdData: InboxAdData)

    @Delete
    suspend fun deleteAll(inboxAdData: List<InboxAdData>)

    @Update
    suspend fun update(inboxAdData: InboxAdData)

    @Update
    fun updateBlocking(inboxAdData: InboxAdData)

    /**
     * Deletes rows whose age has reached the interval, with both values in the unit of
     * insertTimestamp: now 10000, inserted 4000 and interval 5000 give 6000 >= 5000, so the row
     * goes. An age exactly equal to the interval also deletes.
     */
    @Query("DELETE FROM inboxaddata WHERE (:currentTimeStamp - insertTimestamp) >= (:deletionInterval)")
    suspend fun deleteInboxAdsOlderThanDeletionInterval(currentTimeStamp: Long, deletionInterval: Long)

    /**
     * Replaces the visible ads of the account and folder type; returns the new row ids in input order.
     */
    @Transaction
    suspend fun clearExistingInboxAdsAndInsertNewOnes(
        accountUuid: String,
        inboxAdData: List<InboxAdData>,
        folderType: String
    ): List<Long> {
        // Only visible rows are removed, because the read filters on isHidden = 0, so a parent
        // hidden by a fallback switch stays stored.
        deleteAll(getAllInboxAdByAccountUuidBlocking(accountUuid, folderType))
        return insertInboxAds(inboxAdData)
    }

    /**
     * Shows the fallback ads of the given ad in its place. Returns false, leaving the ad as it is,
     * when it has no fallback.
     */
    @Transaction
    suspend fun enableFallbackOf(parentInboxAdData: InboxAdData): Boolean {
        if (enableFallBackFor(parentInboxAdData.uuid) == 0) {
            return false
        }
        // Every other column comes from the caller's copy, not from the stored row. If this write
        // throws, the un-hidden children roll back too.
        update(parentInboxAdData.copy(isHidden = true))
        return true
    }

    @Query("UPDATE inboxaddata SET isHidden = 0 WHERE parentAdUuid = :parentAdUuid")
    suspend fun enableFallBackFor(parentAdUuid: String): Int

    @Query("UPDATE inboxaddata SET isRead = 1 WHERE uuid = :uuid")
    suspend fun markAsRead(uuid: String): Int

    @Query("UPDATE inboxaddata SET pgaAspectRatio = :aspectRatio WHERE uuid = :uuid")
    suspend fun updatePgaAspectRatio(uuid: String, aspectRatio: Float): Int

    @Query("DELETE FROM inboxaddata")
    fun deleteAllMessagesBlocking()

    @Query("SELECT * FROM inboxaddata WHERE uuid = :uuid")
    suspend fun getSuspendInboxAdByUuid(uuid: String): InboxAdData?

    @Query("SELECT * FROM inboxaddata WHERE accountUuid = :accountUuid and folderType = :folderType and isHidden = 0")
    fun getAllInboxAdFlow(accountUuid: String, folderType: String): Flow<List<InboxAdData>>

    @Query("SELECT * FROM inboxaddata WHERE uuid = :uuid")
    fun getInboxAdByUuidBlocking(uuid: String): InboxAdData?

    @Query("SELECT * FROM inboxaddata WHERE accountUuid = :accountUuid and isHidden = 0 and folderType = :folderType")
    fun getAllInboxAdByAccountUuidBlocking(accountUuid: String, folderType: String): List<InboxAdData>
}
