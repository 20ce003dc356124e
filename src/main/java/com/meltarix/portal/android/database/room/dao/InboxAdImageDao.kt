/*
 * Declares the inboxadimage access: a batch insert that replaces rows with a matching key and
 * returns their row ids, and a Flow that re-reads the whole table after each change.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import kotlinx.coroutines.flow.Flow

/**
 * Access to the image URLs of inbox ads.
 */
@Dao
interface InboxAdImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxAdImages(images: List<InboxAdImage>): List<Long>

    @Query("SELECT * FROM inboxadimage")
    fun getAllInboxAdImagesFlow(): Flow<List<InboxAdImage>>
}
