package com.meltarix.portal.account.permissions

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Permissions of the accounts, as last loaded from the permission service.
 */
@Database(entities = [PermissionEntity::class], version = 1, exportSchema = false)
abstract class PermissionsDatabase : RoomDatabase() {

    abstract fun permissionDao(): PermissionDao
}
