package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permissions.PermissionDao
import com.meltarix.portal.account.permissions.PermissionEntity
import com.meltarix.portal.android.lib.RequestException

/**
 * The accounts' smart inbox permissions: loaded from the permission service, kept in the
 * permissions database and read from there.
 */
class SmartInboxPermissionStore(
    private val networkHandler: SmartInboxPermissionNetworkHandler,
    private val permissionDao: PermissionDao,
    private val preferences: Preferences,
) {

    /**
     * The permission as last loaded, or null if it was never loaded for the account.
     */
    fun readPermission(accountUuid: String, type: PermissionType): PermissionData? {
        val entity = permissionDao.getPermission(accountUuid, type.name) ?: return null
        val state = PermissionStatus.values().firstOrNull { it.name == entity.state } ?: PermissionStatus.INVALID
        return PermissionData(type, state)
    }

    /**
     * Replaces the stored permissions of the account with the service's answer. A failed request
     * is thrown as IllegalStateException and keeps the stored ones.
     */
    fun reloadPermissionsBlocking(accountUuid: String) {
        val permissions = try {
            networkHandler.loadPermissions(accountUuid, PermissionType.values().toList())
        } catch (e: RequestException) {
            throw IllegalStateException("Permissions not loaded", e)
        } catch (e: AccountUnavailableException) {
            throw IllegalStateException("Permissions not loaded", e)
        }
        permissionDao.replacePermissions(
            accountUuid,
            permissions.map { PermissionEntity(accountUuid, it.type.name, it.state.name) }
        )
    }

    /**
     * True once the permissions of an existing account were loaded and smart inbox is not
     * granted.
     */
    fun shouldShowSmartInboxOnBoardingWizard(accountUuid: String): Boolean {
        if (preferences.getAccount(accountUuid) == null) {
            return false
        }
        val permission = readPermission(accountUuid, PermissionType.SI_SMART_INBOX) ?: return false
        return permission.state != PermissionStatus.VALID
    }

    /**
     * Like the wizard, and also when smart inbox is granted but the newsletter category is off.
     */
    fun shouldShowSmartInboxTeaserForNewsletterMail(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid) ?: return false
        val permission = readPermission(accountUuid, PermissionType.SI_SMART_INBOX) ?: return false
        return permission.state != PermissionStatus.VALID || !account.isSmartInboxNewsletterActive
    }

    fun deletePermissions(accountUuid: String) {
        permissionDao.deletePermissions(accountUuid)
    }
}
