package com.meltarix.portal.authentication

import android.accounts.Account
import android.content.Intent
import android.os.Bundle

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException

import java.net.URI
import java.net.URISyntaxException

/**
 * This interface offers all methods which should be realized in the app module.
 */
interface AuthenticationModuleAdapter {

    /**
     * Returns the intent used to trigger the login activity
     */
    fun getLoginActivityIntent(): Intent

    /**
     * Creates a new account in the app.
     *
     * @param username account user name
     * @param password account password
     * @param accountBrand brand of the account
     * @param uriTemplate URI template for the account
     * @return a new Account object containing all data
     */
    @Throws(URISyntaxException::class)
    fun createNewAccount(username: String, password: String, accountBrand: String, uriTemplate: URI): AccountInterfaceJava

    /**
     * Triggers the steps to run once the account setup is complete.
     *
     * @param account the account for which the steps should be triggered.
     */
    fun onCompleteCommand(account: AccountInterfaceJava)

    /**
     * Initializes contacts sync for [AccountId].
     *
     * @param accountId The unique account id.
     * @param syncEnabled Boolean.
     */
    fun initContactsSync(accountId: AccountId, syncEnabled: Boolean)

    /**
     * Verifies the passed [AccountInterfaceJava] and throws an exception if the account does not have the correct identity scheme.
     */
    @Throws(AutomaticAccountSetupException::class)
    fun verifyCorrectIdentity(account: AccountInterfaceJava)

    /**
     * If login succeeded and the complete application is configured according to login input
     * we should reflect this login input in our model.
     */
    @Throws(InterruptedException::class)
    fun doAfterLoginSteps(account: AccountInterfaceJava)

    /**
     * wrapper for an adapter
     */
    fun addBreadCrumb(message: String, category: String)

    /**
     * Overload of the two-argument form that also attaches extra string key/value pairs to the
     * breadcrumb.
     */
    fun addBreadCrumb(message: String, category: String, params: Map<String, String>)

    /**
     * wrapper for an adapter
     */
    fun sendEvent(monitoringEventName: MonitoringEventName)

    /**
     * wrapper for an adapter
     */
    fun sendEvent(errorEventName: ErrorEventName, reason: String = "")

    /**
     * Declared as a property, so Java implementers and callers see it as getAppIdentifier().
     */
    val appIdentifier: String

    @Throws(AuthenticationException::class)
    fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2): Bundle?

    fun tokenBundle(account: Account, accessToken: String, tokenExpirationTime: Long): Bundle
}
