package com.meltarix.portal.authentication.legacy

import com.meltarix.portal.android.mail.account.data.AccountBrand
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Asks the legacy token service for a mobile login token. The service answers with the token as
 * plain text ("urn:password:mobiletoken:<token>").
 */
class LegacyTokenAuthenticator(
    private val okHttpClient: OkHttpClient,
    private val tokenServiceUrl: String,
    private val deviceName: String
) {

    /**
     * @return the token, or null when the service refuses the credentials (401 or 403)
     */
    @Throws(IOException::class)
    fun authenticate(brand: AccountBrand, email: String, password: String): String? {
        val body = FormBody.Builder()
            .add(PARAM_EMAIL, email)
            .add(PARAM_PASSWORD, password)
            .add(PARAM_BRAND, brand.value)
            .add(PARAM_DEVICE, deviceName)
            .build()
        val request = Request.Builder()
            .url(tokenServiceUrl)
            .post(body)
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            if (response.code == 401 || response.code == 403) {
                return null
            }
            if (!response.isSuccessful) {
                throw IOException("Token service answered ${response.code}")
            }
            return response.body?.string()?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    private companion object {
        const val PARAM_EMAIL = "email"
        const val PARAM_PASSWORD = "password"
        const val PARAM_BRAND = "brand"
        const val PARAM_DEVICE = "device"
    }
}
