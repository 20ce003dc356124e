// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.UserAccountInfoManager

/**
 * The cloud side of a host account.
 */
class OnlineStorageAccount(private val hostAccount: HostAccount, cloudBaseUrl: String) {
    val accountId: AccountId = AccountId(hostAccount.uuid)
    /** Read each time: the sender name may have been changed since. */
    val fullName: String get() = (hostAccount.firstName + " " + hostAccount.lastName).trim()
    val loginName: String = hostAccount.loginName

    /** The brand id; 1 is this app's brand. */
    val brand: Int = 1
    val moduleAccountCapabilities = ModuleAccountCapabilities()
    val obfuscatedIapUserId: String? = null
    val userAccountInfoManager = UserAccountInfoManager()
    val smartDriveCommunicator = SmartDriveCommunicator(cloudBaseUrl, loginName, userAccountInfoManager)
}

/**
 * What the account may do in the cloud module. No purchase flow is offered here, so no upselling.
 */
class ModuleAccountCapabilities {
    fun upsellEnabled(): Boolean = false
}
