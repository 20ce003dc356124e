package com.meltarix.portal.android.lib.requestflow

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Stand-in for the request-flow library's token provider. Tokens come from the Android account
 * (AccountManager, one auth-token type per OAuth scope) and are held in memory per scope until
 * they expire or are invalidated. The account's authenticator may give an expiry time in the
 * result bundle; without one a token counts as valid until it is invalidated.
 */
class AccessTokenProvider(
    private val accountManager: AccountManager,
    private val account: Account
) {

    private val tokens = HashMap<String, AccessToken>()

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessToken(scope: String?): String = provideAccessTokenDetails(scope).token

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessTokenDetails(scope: String?): AccessToken {
        if (scope == null) {
            throw AuthenticatorException("No scope to request a token for")
        }
        synchronized(tokens) {
            tokens[scope]?.let {
                if (it.expiryTime > System.currentTimeMillis()) {
                    return it
                }
            }
        }
        val result = accountManager.getAuthToken(account, scope, null, false, null, null).result
        val token = result.getString(AccountManager.KEY_AUTHTOKEN)
            ?: throw AuthenticatorException(result.getString(AccountManager.KEY_ERROR_MESSAGE) ?: "No token for scope $scope")
        val accessToken = AccessToken(token, result.getLong(KEY_EXPIRY, Long.MAX_VALUE))
        synchronized(tokens) {
            tokens[scope] = accessToken
        }
        return accessToken
    }

    /**
     * Takes the token out of memory and out of the account's token cache, so the next request
     * fetches a new one.
     */
    fun invalidateTokenOfScope(scope: String?) {
        if (scope == null) {
            return
        }
        val cached = synchronized(tokens) { tokens.remove(scope) }
        val token = cached?.token ?: accountManager.peekAuthToken(account, scope)
        if (token != null) {
            accountManager.invalidateAuthToken(account.type, token)
        }
    }

    fun invalidateAllAccessTokens() {
        val scopes = synchronized(tokens) { tokens.keys.toList() }
        scopes.forEach { invalidateTokenOfScope(it) }
    }

    suspend fun getOttAccessTokenAsync(scope: String): String = withContext(Dispatchers.IO) {
        provideAccessToken(scope)
    }

    private companion object {
        /** The key under which an authenticator reports a token's expiry time. */
        const val KEY_EXPIRY = "android.accounts.expiry"
    }
}
