package com.meltarix.portal.account.permissions

import androidx.room.Entity

/**
 * One stored permission of an account. Type and state keep the permission service's names.
 */
@Entity(tableName = "permissions", primaryKeys = ["accountUuid", "type"])
data class PermissionEntity(
    val accountUuid: String,
    val type: String,
    val state: String,
)
