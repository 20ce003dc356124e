/*
 * Logs in an account that does not use OAuth2 by posting a form with a token and maps the server's
 * answer. execute builds the form, sends it with the OkHttpClient and turns 401 and 403 into
 * LoginException. loginToken gets the token by decrypting the user-info part of the account's
 * store URI. verifyLogin and createSession both go through execute, so every login sends the same
 * three form fields. verifyLogin only needs a successful answer, while createSession reads the
 * JSON body and turns it into a PacExposer.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.injection.ComponentProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * Token login of accounts that do not use OAuth2: the login token stored encrypted in the
 * user-info part of the account's store URI is decrypted and sent with the login name and REST service id. The answer holds
 * the account's mobile context.
 */
class UasAuthenticator(
    private val okHttpClient: OkHttpClient,
    private val account: AccountInterfaceJava,
    private val url: String,
    private val loginName: String?,
    private val restServiceId: String?
) {

    /**
     * Returns normally when the server accepts the token; the empty use block only closes the
     * response so its connection is released.
     */
    @Throws(LoginException::class, IOException::class)
    fun verifyLogin() {
        execute().use { }
    }

    @Throws(LoginException::class, RequestException::class)
    fun createSession(): PacExposer {
        // IOException and JSONException raised while sending, reading or parsing are wrapped in
        // RequestException with the cause kept.
        try {
            // use closes the response once the body is read, also when parse throws.
            execute().use { response ->
                val body = response.body?.string() ?: throw RequestException("Empty session answer")
                return parse(body)
            }
        } catch (e: IOException) {
            throw RequestException("Session request failed", e)
        } catch (e: JSONException) {
            throw RequestException("Session answer not readable", e)
        }
    }

    /**
     * 401 is a refused token (reason 20), 403 a locked account (reason 21); any other failure
     * is an IOException.
     */
    @Throws(LoginException::class, IOException::class)
    private fun execute(): Response {
        // A null login name or service id is sent as an empty field rather than left out;
        // loginToken runs while the form is built, so a missing token fails before any network
        // call is made.
        val body = FormBody.Builder()
            .add(PARAM_LOGIN_NAME, loginName.orEmpty())
            .add(PARAM_TOKEN, loginToken())
            .add(PARAM_SERVICE_ID, restServiceId.orEmpty())
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .post(body)
            .build()
        // A synchronous OkHttp call: it blocks the calling thread until the server answers or the
        // client gives up.
        val response = okHttpClient.newCall(request).execute()
        // A successful response is handed back open, and the caller is responsible for closing it.
        if (response.isSuccessful) {
            return response
        }
        val code = response.code
        // Closed before throwing, because the caller never receives this response and could not
        // close it.
        response.close()
        when (code) {
            401 -> throw LoginException(0, REASON_TOKEN_REFUSED)
            403 -> throw LoginException(0, REASON_ACCOUNT_LOCKED)
            else -> throw IOException("Token login failed with $code")
        }
    }

    /**
     * An empty store URI, a URI without a user-info part, an unparsable URI and a failed
     * decryption all end in the same reason 20 LoginException that a 401 answer gives.
     */
    @Throws(LoginException::class)
    private fun loginToken(): String {
        val storeUri = account.storeUri
        if (storeUri.isNullOrEmpty()) {
            throw LoginException(0, REASON_TOKEN_REFUSED)
        }
        return try {
            val encrypted = URI(storeUri).rawUserInfo ?: throw LoginException(0, REASON_TOKEN_REFUSED)
            EncryptHelper.getInstance(ComponentProvider.getApplicationComponent().getApplicationContext())
                .decryptBase64(encrypted) ?: throw LoginException(0, REASON_TOKEN_REFUSED)
        } catch (e: URISyntaxException) {
            throw LoginException(0, REASON_TOKEN_REFUSED)
        }
    }

    /**
     * Keeps only string and boolean values, with booleans stored as "true" or "false"; numbers,
     * nested objects, arrays and JSON null are dropped. For example, {"a":"x","b":true,"c":3}
     * gives a=x and b=true.
     */
    private fun parse(json: String): PacExposer {
        val root = JSONObject(json)
        val values = mutableMapOf<String, String>()
        root.keys().forEach { key ->
            val value = root.get(key)
            if (value is String || value is Boolean) {
                values[key] = value.toString()
            }
        }
        return PacExposer(values)
    }

    private companion object {
        const val PARAM_LOGIN_NAME = "loginName"
        const val PARAM_TOKEN = "token"
        const val PARAM_SERVICE_ID = "serviceId"
        const val REASON_TOKEN_REFUSED = 20
        const val REASON_ACCOUNT_LOCKED = 21
    }
}
