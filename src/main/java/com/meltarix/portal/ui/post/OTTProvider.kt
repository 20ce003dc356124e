/*
 * Builds a signed-in web address in three steps. First it takes the account's OTT login URL. Then
 * it gets an access token for the ott_interceptions scope through the Android AccountManager.
 * Finally it asks the one-time-token service for the URL over the injected OkHttp client. Failures
 * other than coroutine cancellation become null.
 */
package com.meltarix.portal.ui.post

import android.accounts.AccountManager
import android.app.Application

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttException
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider

import kotlin.coroutines.cancellation.CancellationException

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Makes the one-time-token URL that opens a web page with the account signed in.
 */
class OTTProvider(private val application: Application, private val okHttpClient: OkHttpClient) {

    /**
     * Null when no URL could be made; the page is then opened without sign-in.
     */
    suspend fun getOttUrl(account: Account, targetUri: String): String? {
        // An account without an OTT login URL returns null before any token request or network
        // call.
        val ottLoginUrl = account.getOTTLoginUrl() ?: return null
        return try {
            val accessToken = AccessTokenProvider(AccountManager.get(application), account.getAndroidAccount(application))
                .getOttAccessTokenAsync(OTT_SCOPE)
            val ottRequest = OttRequest(accessToken, null, ottLoginUrl, account.brand, "", targetUri)
            OneTimeTokenProvider(OttClient.of(okHttpClient)).provideOttUrlAsync(ottRequest)
        } catch (e: OttException) {
            Timber.w(e, "No one-time-token URL")
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "No access token for the one-time-token URL")
            null
        }
    }

    private companion object {
        const val OTT_SCOPE = "ott_interceptions"
    }
}
