/*
 * Adapts the app's stored accounts, mail communicators and push preferences to the
 * SecurityVerificationModuleAdapter interface, with most methods looking the account up by UUID in
 * Preferences. Unknown UUIDs are handled unevenly: the email lookup returns an empty string and
 * isUuidValid returns false, while the number, brand, channel-group and id getters throw through
 * !!. getChangePasswordUrl runs in a fixed order: it fetches account data through the mail
 * communicator, gets an OTT access token from AccountManager, then has OneTimeTokenProvider
 * resolve an OttRequest into a URL. Push subscription registers or unregisters the stored FCM
 * token with a "urn:fcm:" prefix.
 */
package com.meltarix.portal.core

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttException
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.body.SecurityPushBody
import com.meltarix.portal.android.securityverification.network.rest.body.UnregisterPushBody
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.push.FirebasePushPreferences
import com.meltarix.portal.ui.HostActivity

import de.web.mobile.android.mail.R

import okhttp3.OkHttpClient

class SecurityVerificationModuleAdapterImpl(
    private val context: Context,
    val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val okHttpClient: OkHttpClient
) : SecurityVerificationModuleAdapter {

    override fun getNotificationIconDrawableId(): Int = R.drawable.ic_notification_single

    override fun goToMainActivity(activity: Activity) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HostActivity in the task and clears the
        // activities above it instead of stacking a new one; the calling activity is then
        // finished.
        with(Intent(activity, HostActivity::class.java)) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(this)
        }
        activity.finish()
    }

    override fun getEmailFromUuid(accountUuid: String): String {
        // An unknown UUID, or an account whose email is null, yields "" rather than an exception.
        return preferences.getAccount(accountUuid)?.email.orEmpty()
    }

    override suspend fun getChangePasswordUrl(accountUuid: String, confirmationId: String): String {
        // Account data is fetched before the account lookup, so an unavailable account usually
        // surfaces as IllegalStateException from getAccountData rather than from the check below.
        val accountData = getAccountData(accountUuid)
        val account = preferences.getAccount(accountUuid) ?: error("Account not available")
        try {
            val ottClient = OttClient.of(okHttpClient)
            val ottUrlProvider = OneTimeTokenProvider(ottClient)
            val accessToken = getAccessToken(account.getAndroidAccount(context))
            // The OTT login URL is forced with !!, so an account without one throws
            // NullPointerException here, outside the OttException handler.
            val ottRequest = OttRequest(
                accessToken,
                accountData.securityNotificationPasswordChangeServiceId,
                account.getOTTLoginUrl()!!,
                account.brand,
                confirmationId,
                accountData.securityNotificationPasswordChangeUri
            )
            return ottUrlProvider.provideOttUrlAsync(ottRequest)
        } catch (ottException: OttException) {
            // Only OttException is wrapped as IllegalStateException; other failures, including
            // those from getAccountData, propagate unchanged.
            throw IllegalStateException(ottException)
        }
    }

    private suspend fun getAccessToken(account: android.accounts.Account): String {
        val accountManager = AccountManager.get(context)
        // Builds a fresh AccessTokenProvider for this Android account on each call and passes the
        // fixed "ott_interceptions" argument.
        return AccessTokenProvider(accountManager, account).getOttAccessTokenAsync("ott_interceptions")
    }

    /**
     * Returns the PacExposer whose password-change service id and URI feed the OttRequest in
     * getChangePasswordUrl.
     */
    private fun getAccountData(accountUuid: String): PacExposer {
        try {
            val communicator: MailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            val pacExposer: PacExposer? = communicator.requestPAC()
            if (pacExposer == null) {
                error("Account data not available")
            }
            return pacExposer
        } catch (exception: Exception) {
            // AccountUnavailableException becomes IllegalStateException "Account not available",
            // and LoginException or RequestException becomes "Account data not available"; any
            // other exception is rethrown at 93, including the IllegalStateException thrown by the
            // null check inside the try.
            when (exception) {
                is AccountUnavailableException -> error("Account not available")
                is LoginException, is RequestException -> error("Account data not available")
            }
            throw exception
        }
    }

    /**
     * Reads through a new FirebasePushPreferences each call; an empty stored token counts as
     * unavailable.
     */
    override fun isFcmTokenAvailable(): Boolean = FirebasePushPreferences().pushToken.isNotEmpty()

    override suspend fun subscribeSecurityPushes(accountUuid: String): Boolean {
        val communicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
        // The token is sent as "urn:fcm:" plus the stored value, e.g. stored "abc" becomes
        // "urn:fcm:abc"; the result is just the response's isSuccessful flag.
        return communicator.registerSecurityPush(
            SecurityPushBody(
                accountId = accountUuid,
                pushToken = "urn:fcm:" + FirebasePushPreferences().pushToken
            )
        ).isSuccessful
    }

    override suspend fun unsubscribeSecurityPushes(accountUuid: String): Boolean {
        val communicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
        // Uses the same prefix as subscribeSecurityPushes, so both calls send an identical token
        // string for the same stored token.
        return communicator.unregisterSecurityPush(
            UnregisterPushBody(
                accountId = accountUuid,
                pushToken = "urn:fcm:" + FirebasePushPreferences().pushToken
            )
        ).isSuccessful
    }

    /**
     * Callers can check this before the getters below, which throw for unknown UUIDs.
     */
    override fun isUuidValid(accountUuid: String): Boolean = preferences.getAccount(accountUuid) != null

    override fun getAccountNumber(accountUuid: String): Int {
        // Throws NullPointerException if no account exists for the UUID.
        return preferences.getAccount(accountUuid)!!.accountNumber
    }

    override fun getAccountBrand(accountUuid: String): Int {
        return preferences.getAccount(accountUuid)!!.brand
    }

    override fun getNotificationChannelGroupIdForAccount(accountUuid: String): String {
        return preferences.getAccount(accountUuid)!!.getNotificationChannelGroupId()
    }

    /**
     * Each call asks the account's MailCommunicator for a new security-notification communicator.
     */
    override fun getSecurityVerificationNetworkCommunicator(accountUuid: String): SecurityVerificationCommunicator {
        val communicator: MailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
        return communicator.createSecurityNotificationNetworkCommunicator()
    }

    override fun getAccountId(accountUuid: String): Long = preferences.getAccount(accountUuid)!!.id

}
