/*
 * Keeps each image URL of an inbox ad as its own row, linked by adId to the generated key of
 * InboxAdData; the adId index backs that foreign key and lookups of an ad's images.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An image URL of an inbox ad; removed with its ad.
 */
@Entity(
    tableName = "inboxadimage",
    foreignKeys = [
        ForeignKey(
            entity = InboxAdData::class,
            parentColumns = ["adId"],
            childColumns = ["adId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["adId"])]
)
data class InboxAdImage(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val adId: Long,
    val url: String
)
