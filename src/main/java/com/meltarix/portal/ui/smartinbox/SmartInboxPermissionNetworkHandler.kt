package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * Asks the permission service of an account for its permissions.
 */
class SmartInboxPermissionNetworkHandler(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
) {

    /**
     * One result per requested type. A type the service does not report counts as INVALID, as
     * does any state other than VALID.
     */
    @Throws(AccountUnavailableException::class, RequestException::class)
    fun loadPermissions(accountUuid: String, types: List<PermissionType>): List<PermissionData> {
        val response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            .getPermissions(types.joinToString(",") { it.name })
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw RequestException("Permission request failed with HTTP " + response.code())
        }
        return types.map { type ->
            val reported = body.permissions.firstOrNull { it.name == type.name }
            val state = if (reported?.state == PermissionStatus.VALID.name) PermissionStatus.VALID else PermissionStatus.INVALID
            PermissionData(type, state)
        }
    }
}
