/*
 * DAO for the per-account folder_meta row: BaseDao.insertOrUpdate replaces a row with the same
 * account_uid, and getLastSynced reads its time.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity

@Dao
abstract class FolderMetaDao : BaseDao<FolderMetaEntity>() {
    /**
     * 0 when the account was never synced.
     */
    @Query("SELECT last_synced FROM folder_meta WHERE account_uid = :accountUid")
    abstract suspend fun getLastSynced(accountUid: String): Long
}
