/*
 * Room data access for the permissions stored per account and type. replacePermissions runs the
 * delete and the insert in one transaction, so a failing insert rolls the delete back too.
 */
package com.meltarix.portal.account.permissions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * The permissions last loaded for each account.
 */
@Dao
abstract class PermissionDao {

    /**
     * Null when the account has no row of that type.
     */
    @Query("SELECT * FROM permissions WHERE accountUuid = :accountUuid AND type = :type")
    abstract fun getPermission(accountUuid: String, type: String): PermissionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPermissions(permissions: List<PermissionEntity>)

    @Query("DELETE FROM permissions WHERE accountUuid = :accountUuid")
    abstract fun deletePermissions(accountUuid: String)

    /**
     * The account's stored permissions become exactly the given ones.
     */
    @Transaction
    open fun replacePermissions(accountUuid: String, permissions: List<PermissionEntity>) {
        deletePermissions(accountUuid)
        insertPermissions(permissions)
    }
}
