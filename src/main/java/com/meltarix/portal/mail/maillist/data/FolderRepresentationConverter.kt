package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes

fun FolderEntity.toFolderRepresentation() = FolderRepresentation(
    id = id,
    isVirtual = false,
    type = type,
    name = name,
    isRefreshing = currentlyRefreshing,
    lastSynced = lastSynced,
    expiryDays = expireDays
)

/**
 * The folder type is derived from the smart folder's type name; virtual folders never expire
 * mails.
 */
fun VirtualFolderEntity.toFolderRepresentation() = FolderRepresentation(
    id = id,
    isVirtual = true,
    type = FolderTypes.convertSmartFolderTypeToFolderType(type),
    name = name,
    isRefreshing = currentlyRefreshing,
    lastSynced = lastSynced,
    expiryDays = null
)
