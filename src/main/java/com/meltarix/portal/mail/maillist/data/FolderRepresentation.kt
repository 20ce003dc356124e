/*
 * Folder state for the mail list: identity, type, name, refresh and sync status.
 */
package com.meltarix.portal.mail.maillist.data

data class FolderRepresentation(
    val id: Long,
    val isVirtual: Boolean,
    val type: Int,
    val name: String,
    val isRefreshing: Boolean,
    val lastSynced: Long,
    val expiryDays: Int?
)
