/*
 * Creates a new account, signs it in through the login controller that matches its authentication
 * method, and finishes brand-specific setup such as the contact-sync decision. There are two entry
 * points, one for username and password and one for an authorization-code grant. Both delete the
 * half-created account through preferences on any failure and rethrow an
 * AutomaticAccountSetupException. They keep codes already set, map network errors to 1 and map
 * everything else to 3.
 */
package com.meltarix.portal.authentication.login

import android.annotation.SuppressLint
import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.legacy.setup.Provider
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

import java.io.IOException

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class RestAccountSetUpController(
        private val moduleAdapter: AuthenticationModuleAdapter,
        private val loginController: OAuth2LoginController,
        private val preferences: PreferencesInterface,
        private val nonRedirectOkHttpClient: OkHttpClient,
        private val okHttpClient: OkHttpClient,
        private val context: Context
) : AccountSetUpInterface {

    @SuppressLint("ApplySharedPref")
    @Throws(AutomaticAccountSetupException::class)
    override fun setUpAccount(username: String, password: String, provider: Provider): AccountInterfaceJava {
        // Declared outside the try so the catches can delete whatever was created. It stays null
        // when createNewAccount itself fails, and cleanUpAccount then does nothing.
        var newAccount: AccountInterfaceJava? = null
        try {
            newAccount = moduleAdapter.createNewAccount(username, password, provider.euebrand, provider.incoming.incomingUriTemplate)
            // Disable the refresh token cleaning for a new OAuth2 account
            configOAuth2Migration(newAccount)

            val authenticationMethod = newAccount.authenticationMethod
            // login and authentication
            val restLoginController = getLoginController(authenticationMethod, provider)
            restLoginController.login(newAccount, username, password)
            // check contact sync
            checkIfAccountCanUseContactSync(newAccount)
            //module login trigger
            moduleAdapter.doAfterLoginSteps(newAccount)
            return newAccount

        } catch (e: IOException) {
            Timber.e(e, "Network problems")
            cleanUpAccount(newAccount)
            throw AutomaticAccountSetupException(1)
        } catch (e: LoginException) {
            Timber.e(e, "LegacyLoginException: Status: ${e.status} Reason: ${e.reason}")
            cleanUpAccount(newAccount)
            throw convertLoginException(e)
        } catch (e: AutomaticAccountSetupException) {
            Timber.e(e, "AutomaticAccountSetupException")
            cleanUpAccount(newAccount)
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Exception")
            cleanUpAccount(newAccount)
            throw AutomaticAccountSetupException(3)
        }
    }

    private fun cleanUpAccount(account: AccountInterfaceJava?) {
        if (account != null) {
            preferences.deleteAccount(account)
        }
    }

    /**
     * For OAuth2 accounts only, writes false under uuid + ".should_clean_refresh_token". apply()
     * saves asynchronously, and any failure is logged and ignored so setup continues.
     */
    private fun configOAuth2Migration(account: AccountInterfaceJava) {
        try {
            if (account.authenticationMethod == AuthenticationMethod.OAUTH2) {
                val prefs = context.getSharedPreferences("com.meltarix.android.clean_refresh_token", Context.MODE_PRIVATE)
                prefs.edit().putBoolean(account.uuid + ".should_clean_refresh_token", false).apply()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    @SuppressLint("ApplySharedPref")
    @Throws(AutomaticAccountSetupException::class)
    override fun setUpAccount(username: String, authorizationCodeContainer: AuthorizationCodeContainer,
            provider: Provider): AccountInterfaceJava {
        var newAccount: AccountInterfaceJava? = null
        try {
            // The authorization code is passed where the password path passes the password, and
            // the brand comes from the container rather than the provider.
            newAccount = moduleAdapter.createNewAccount(username, authorizationCodeContainer.authorizationCode,
                    authorizationCodeContainer.eueBrand, provider.incoming.incomingUriTemplate)

            configOAuth2Migration(newAccount)
            loginController.login(newAccount, authorizationCodeContainer)

            // Unlike the password path, this one registers the account with preferences and
            // verifies its identity after login. It has no LoginException catch, so such an error
            // becomes code 3.
            preferences.addNewAccount(newAccount)
            moduleAdapter.verifyCorrectIdentity(newAccount)
            //module login trigger
            moduleAdapter.doAfterLoginSteps(newAccount)
            return newAccount
        } catch (e: IOException) {
            Timber.e(e, "Network problems")
            cleanUpAccount(newAccount)
            throw AutomaticAccountSetupException(1)
        } catch (e: AutomaticAccountSetupException) {
            Timber.e(e, "AutomaticAccountSetupException")
            cleanUpAccount(newAccount)
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Exception")
            cleanUpAccount(newAccount)
            throw AutomaticAccountSetupException(3)
        }
    }

    /**
     * LEGACY_TOKEN accounts get a new LegacyLoginController for each call with the provider
     * attached. Every other method shares the injected OAuth2 controller.
     */
    internal fun getLoginController(authenticationMethod: AuthenticationMethod, provider: Provider): RestLoginController {
        return if (authenticationMethod == AuthenticationMethod.LEGACY_TOKEN) {
            val loginController = LegacyLoginController(context, nonRedirectOkHttpClient)
            loginController.provider = provider
            loginController
        } else {
            loginController
        }
    }

    /**
     * Only status 0 is recognised: reason 21 gives code 4 and reason 20 gives code 0. Any other
     * status or reason, for example status 1 with reason 20, gives code 3.
     */
    private fun convertLoginException(e: LoginException): AutomaticAccountSetupException {
        return if (e.status == 0 && e.reason == 21) {
            AutomaticAccountSetupException(4)
        } else if (e.status == 0 && e.reason == 20) {
            AutomaticAccountSetupException(0)
        } else {
            AutomaticAccountSetupException(3)
        }
    }

    @Throws(IOException::class)
    fun checkIfAccountCanUseContactSync(account: AccountInterfaceJava) {
        if (account.isWEBDE || account.isGMXCom || account.isGMXNet || account.isMailcom) {
            account.setCanUseContactSync(true)
        } else if (account.isEue) {
            val response = callOXJumpService(account)
            if (response.isSuccessful) {
                val responseBody = response.body
                account.setCanUseContactSync("NONE" == responseBody?.string())
            } else {
                response.close()
                throw IOException("Could not get OXType of account")
            }

        } else {
            account.setCanUseContactSync(false)
        }
    }

    @Throws(IOException::class)
    fun callOXJumpService(account: AccountInterfaceJava): Response {
        // The e-mail address is added as an encoded query parameter
        val url = "https://oxjump.example/getOxType".toHttpUrl().newBuilder()
                .addQueryParameter("account", account.email)
                .build()
        val request = Request.Builder()
                .url(url)
                .build()
        return okHttpClient.newCall(request).execute()

    }
}
