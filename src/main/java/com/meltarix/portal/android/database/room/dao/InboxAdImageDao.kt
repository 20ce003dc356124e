package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * Access to the image URLs of inbox ads.
 */
@Dao
interface InboxAdImageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxAdImages(images: List<InboxAdImage>): List<Long>
}
