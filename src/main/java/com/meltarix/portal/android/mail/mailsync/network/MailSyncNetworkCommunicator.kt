/*
 * Declares the account-scoped network operations for mail sync: listing folders, fetching message
 * headers and fetching message ids, each taking an optional eTag for conditional requests.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

interface MailSyncNetworkCommunicator {

    /**
     * getFolders and getMessagesHeaders may return null instead of a Response, while
     * getMessagesIds always returns one, so callers need to null-check only the first two.
     */
    @Throws(RequestException::class, IOException::class, LoginException::class)
    fun getFolders(foldersEtag: String?): Response<FoldersResponse>?

    @Throws(RequestException::class, IOException::class, LoginException::class)
    fun getMessagesHeaders(mailsUri: String?, numberOfMessages: Int?, conditions: List<String?>?, eTag: String?): Response<RestMessagesHeadersListResponse>?

    @Throws(RequestException::class, IOException::class, LoginException::class)
    fun getMessagesIds(mailsUri: String?, condition: String?, eTag: String?): Response<ResponseBody>
}
