package com.meltarix.android.pgp.trinity.rest

import com.meltarix.portal.android.lib.RequestException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Looks up published public keys by address.
 */
interface PgpDirectoryCommunicator {

    @Throws(RequestException::class)
    fun getPublicKeyByEmail(email: String, eTag: String?): Response<ResponseBody>
}
