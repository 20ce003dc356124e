/*
 * Stores the many-to-many link between mails and virtual folders as pairs of row ids; the
 * composite primary key allows each mail and folder pair once, and deleting either the mail or the
 * virtual folder row deletes its links.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Links a mail to a virtual folder it belongs to; removed with either side.
 */
@Entity(
    tableName = "mailVirtualFolderXRef",
    primaryKeys = ["mailId", "virtualFolderId"],
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["_id"],
            childColumns = ["mailId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = VirtualFolderEntity::class,
            parentColumns = ["_id"],
            childColumns = ["virtualFolderId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class MailVirtualFolderXRefEntity(
    val mailId: Long,
    val virtualFolderId: Long
)
