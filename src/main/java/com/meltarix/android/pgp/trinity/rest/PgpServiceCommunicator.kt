/*
 * Declares the calls to one account's PGP service, each returning the whole Retrofit Response so
 * that callers read status and headers themselves; each call may throw RequestException.
 */
package com.meltarix.android.pgp.trinity.rest

import com.meltarix.android.pgp.trinity.rest.data.PGPSettings
import com.meltarix.portal.android.lib.RequestException
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The PGP service of one account: settings, the private key safe and the encrypted changelog.
 */
interface PgpServiceCommunicator {

    /**
     * Only the settings come back parsed; the key safe and changelog calls return the raw body.
     */
    @Throws(RequestException::class)
    fun getPGPSettings(): Response<PGPSettings>

    @Throws(RequestException::class)
    fun getPrivateKeySafe(): Response<ResponseBody>

    @Throws(RequestException::class)
    fun getEncryptedChangelog(eTag: String?): Response<ResponseBody>

    @Throws(RequestException::class)
    fun putEncryptedChangelog(eTag: String?, typedFile: RequestBody): Response<ResponseBody>

    @Throws(RequestException::class)
    fun deleteEncryptedChangelog(): Response<ResponseBody>
}
