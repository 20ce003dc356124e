/*
 * Declares what the security verification module asks of the host app. This covers account facts
 * looked up by account uuid (email, number, brand, id, channel group, validity), push token state
 * and push subscription, a change-password URL, a per-account network communicator and navigation
 * to the main screen. The three suspend members must be called from a coroutine.
 */
package com.meltarix.portal.android.securityverification

import android.app.Activity
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator

/**
 * What the security verification module needs from the host app: accounts, push token, network
 * and navigation.
 */
interface SecurityVerificationModuleAdapter {

    fun getNotificationIconDrawableId(): Int

    fun goToMainActivity(activity: Activity)

    fun getEmailFromUuid(accountUuid: String): String

    suspend fun getChangePasswordUrl(accountUuid: String, confirmationId: String): String

    fun isFcmTokenAvailable(): Boolean

    suspend fun subscribeSecurityPushes(accountUuid: String): Boolean

    suspend fun unsubscribeSecurityPushes(accountUuid: String): Boolean

    fun isUuidValid(accountUuid: String): Boolean

    fun getAccountNumber(accountUuid: String): Int

    fun getAccountBrand(accountUuid: String): Int

    fun getNotificationChannelGroupIdForAccount(accountUuid: String): String

    fun getSecurityVerificationNetworkCommunicator(accountUuid: String): SecurityVerificationCommunicator

    fun getAccountId(accountUuid: String): Long
}
