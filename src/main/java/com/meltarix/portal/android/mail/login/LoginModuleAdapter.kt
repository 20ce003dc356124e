package com.meltarix.portal.android.mail.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardRemoteConfig

/**
 * What the login module needs from the host app: account setup, sign-in flows, the login wizard
 * and the host's account data.
 */
@Suppress("TooManyFunctions")
interface LoginModuleAdapter {

    val isScreenshotEnabled: Boolean

    val applicationId: String

    val isForceUpdateRequired: Boolean

    fun useReachTracking(): Boolean

    suspend fun downloadCocosConfigs()

    val isGermanUser: Boolean

    /** True when the host already has an account, so a login adds one more. */
    val isAddAccount: Boolean

    /** Sets up the account and returns its uuid. */
    suspend fun createAutomaticAccountSetup(username: String, password: String): String

    /** Finishes the authorization code grant from its redirect and returns the new account's uuid. */
    suspend fun startAuthCodeGrantFlow(uri: Uri?): String

    fun startAuthorizationCodeGrant(email: String?, currentAccountBrand: String?, activity: Activity)

    /** Turns the host's setup errors into the module's AccountSetupException. */
    fun mapAccountSetupException(exception: Exception): Exception

    fun startLoginRedirect(email: String, brand: String, activity: Activity)

    val registrationUri: String

    fun getLoginWizardSteps(accountUuid: String, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    val loginWizardRemoteConfig: LoginWizardRemoteConfig

    fun accountListSize(): Int

    /** The host screen showing the account's mails. */
    fun getHostActivityIntent(accountUuid: String): Intent

    fun accountBrand(accountUuid: String): AccountBrand

    fun getAccountId(accountUuid: String): Long

    suspend fun synchronizeContacts(accountUuid: String)

    suspend fun synchronizeCalendar(accountUuid: String)

    suspend fun subscribeForNewsPush(accountUuid: String)
}
