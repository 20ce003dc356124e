/*
 * Answers the system AccountManager for the app's accounts: addAccount hands back the login
 * activity's intent, and getAuthToken maps the Android account to the app's mail account.
 * Legacy-token accounts get their token from the module adapter. All others trade the encrypted
 * refresh token in the account's user data for an access token at their brand's OAuth2 token
 * endpoint. Refusals and HTTP, network and JSON failures become AuthenticationException, which
 * getAuthToken turns into an AccountManager error bundle.
 */
package com.meltarix.portal.authentication.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import java.io.IOException
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The app's Android account authenticator. Auth tokens of legacy accounts come from the module
 * adapter; OAuth2 accounts get an access token of the requested scope for their refresh token.
 */
class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var moduleAdapter: AuthenticationModuleAdapter

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var dataStoreProvider: DataStoreProvider

    /**
     * Injection runs in the constructor, so the lateinit fields are set before the system can call
     * any override.
     */
    init {
        AuthenticationModule.authenticationComponent.inject(this)
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        // All arguments are ignored; a KEY_INTENT result makes AccountManager start the login
        // activity.
        return Bundle().apply {
            putParcelable(android.accounts.AccountManager.KEY_INTENT, moduleAdapter.getLoginActivityIntent())
        }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        // An Android account unknown to the mail account manager gets a bad-arguments error
        // bundle, not an exception.
        val mailAccount = accountManager.getAccountByAndroidAccount(account)
            ?: return errorBundle(android.accounts.AccountManager.ERROR_CODE_BAD_ARGUMENTS, "Unknown account $account")
        return try {
            if (mailAccount.accountInterfaceJava.authenticationMethod == AuthenticationMethod.LEGACY_TOKEN) {
                moduleAdapter.getLegacyAccessToken(account, mailAccount)
            } else {
                // A null authTokenType becomes an empty scope, which sends no scope field.
                requestAccessToken(account, mailAccount, authTokenType.orEmpty())
            }
        } catch (e: AuthenticationException) {
            Timber.e(e, "No token for %s", account)
            // The exception's own error code goes to the caller, and a null message becomes empty.
            errorBundle(e.errorCode, e.message.orEmpty())
        }
    }

    @Throws(AuthenticationException::class)
    private fun requestAccessToken(account: Account, mailAccount: Account2, scope: String): Bundle {
        // The raw stored value is kept so the code can later tell whether it was replaced while
        // this request ran.
        val storedToken = android.accounts.AccountManager.get(context).getUserData(account, REFRESH_TOKEN)
        // Without a readable refresh token the grant is gone: the messages lead to a sign-out, as the server's do.
        val refreshToken = storedToken?.let { EncryptHelper.getInstance(context.applicationContext).decryptBase64(it) }
            ?: throw AuthenticationException(
                android.accounts.AccountManager.ERROR_CODE_BAD_AUTHENTICATION,
                if (storedToken == null) "invalid_grant No refresh token" else "invalid_grant Perm.NOT_DECIPHERABLE"
            )
        val clientFactory = JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), context.resources)
            .oAuth2ClientFactory(mailAccount.accountInterfaceJava.euebrand)
        // REFRESH_TOKEN is at once the user-data key, the grant_type value and the form field
        // name.
        val form = FormBody.Builder()
            .add("grant_type", REFRESH_TOKEN)
            .add("client_id", clientFactory.clientId())
            .add(REFRESH_TOKEN, refreshToken)
        if (scope.isNotEmpty()) {
            form.add("scope", scope)
        }
        val request = Request.Builder().url(clientFactory.tokenEndpoint()).post(form.build()).build()
        try {
            // use closes the response on every exit, including the return and the throws inside
            // the block; the body is read once, before the status check.
            okHttpClient.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                // Both 400 and 401 count as a refused refresh token.
                if (response.code == 400 || response.code == 401) {
                    // The password entered again meanwhile stored a new refresh token: the refusal was of the old one.
                    if (android.accounts.AccountManager.get(context).getUserData(account, REFRESH_TOKEN) != storedToken) {
                        // The retry recurs only while the stored token keeps changing between
                        // attempts.
                        return requestAccessToken(account, mailAccount, scope)
                    }
                    // The server's error (e.g. invalid_grant) leads the message: the login session reads it.
                    val error = body.takeIf { it.startsWith("{") }?.let { JSONObject(it).optString("error") }.orEmpty()
                    // A body {"error":"invalid_grant"} gives "invalid_grant Refresh token
                    // refused", and a non-JSON body gives "Refresh token refused". A body that
                    // starts with { but fails to parse ends as INVALID_RESPONSE.
                    throw AuthenticationException(android.accounts.AccountManager.ERROR_CODE_BAD_AUTHENTICATION, "$error Refresh token refused".trim())
                }
                if (!response.isSuccessful) {
                    // Any other failure code, e.g. 500, gives "Token endpoint answered 500".
                    throw AuthenticationException(android.accounts.AccountManager.ERROR_CODE_REMOTE_EXCEPTION, "Token endpoint answered ${response.code}")
                }
                val json = JSONObject(body)
                // expires_in is in seconds: 3600 gives now plus 3,600,000 ms, and without it the
                // expiry is now.
                val expiry = System.currentTimeMillis() + json.optLong("expires_in", 0) * 1000
                // A missing access_token throws JSONException, which is reported as
                // INVALID_RESPONSE.
                return moduleAdapter.tokenBundle(account, json.getString("access_token"), expiry)
            }
        } catch (e: IOException) {
            throw AuthenticationException(android.accounts.AccountManager.ERROR_CODE_NETWORK_ERROR, e.message.orEmpty())
        } catch (e: JSONException) {
            throw AuthenticationException(android.accounts.AccountManager.ERROR_CODE_INVALID_RESPONSE, e.message.orEmpty())
        }
    }

    private fun errorBundle(code: Int, message: String) = Bundle().apply {
        putInt(android.accounts.AccountManager.KEY_ERROR_CODE, code)
        putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE, message)
    }

    /**
     * Requests to edit properties, confirm or update credentials, or get token labels are answered
     * with null.
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    /**
     * Any feature query is answered false.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle {
        return Bundle().apply { putBoolean(android.accounts.AccountManager.KEY_BOOLEAN_RESULT, false) }
    }

    private companion object {
        const val REFRESH_TOKEN = "refresh_token"
    }
}
