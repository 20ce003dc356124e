/*
 * Stores each trusted dialog image URL of a mail as its own row; the mail id sits in a column
 * named _id that references mail._id, while imageId is the row's own generated key.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * An image URL of a mail's trusted dialog; removed with its mail.
 */
@Entity(
    tableName = "trusteddialogimages",
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["_id"],
            childColumns = ["_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class TrustedDialogImageEntity(
    @PrimaryKey(autoGenerate = true) val imageId: Long = 0,
    @ColumnInfo(name = "_id") val mailId: Long,
    val trustedDialogImageUrl: String
)
