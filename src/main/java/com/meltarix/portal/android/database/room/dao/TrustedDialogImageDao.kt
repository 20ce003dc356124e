/*
 * Stores trusted dialog image rows keyed by mail id, reads them back for a set of mails, and lists
 * which mails have any.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity

/**
 * Access to the trusted dialog image URLs of mails.
 */
@Dao
abstract class TrustedDialogImageDao {

    /**
     * A row that clashes with a stored key replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTrustedDialogImageBlocking(images: List<TrustedDialogImageEntity>)

    /**
     * An empty id list gives an empty IN list and so no rows.
     */
    @Query("SELECT * FROM trusteddialogimages WHERE _id IN (:mailIds)")
    abstract suspend fun getTrustedDialogImages(mailIds: List<Long>): List<TrustedDialogImageEntity>

    @Query("SELECT DISTINCT _id FROM trusteddialogimages")
    abstract suspend fun getMailIdsWithTrustedImages(): List<Long>
}
