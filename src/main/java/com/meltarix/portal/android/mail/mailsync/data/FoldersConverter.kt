/*
 * Maps a parsed Folders node onto the Room VirtualFolderEntity stored for an account.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * Throws NullPointerException if virtualFolderIdentifier, links or links.mails is null. subFolders
 * are not converted, and a null sortKey is stored as 0.
 */
fun Folders.toFolderEntity(accountUUid:String, accountId:Long, lastSynced:Long, sortKey:Long?=null) =
    VirtualFolderEntity(
        remoteUid = this.virtualFolderIdentifier!!,
        accountId = accountId,
        accountUid = accountUUid,
        name = this.attribute.folderName,
        remoteQuery = this.links!!.mails!!.href,
        type = this.attribute.folderType,
        unreadCount = this.quota.unreadMessages,
        totalMailCount = this.quota.totalMessages,
        lastSynced = lastSynced,
        sortKey = sortKey ?: 0
    )
