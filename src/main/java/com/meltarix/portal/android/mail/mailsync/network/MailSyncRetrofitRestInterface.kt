/*
 * Describes the mail sync REST endpoints for Retrofit, which resolves each relative path against
 * the base URL and builds the calls. The Accept header picks the representation: JSON for folders
 * and headers, a plain text URI list for ids.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * mailsURI is inserted with encoded = true, so slashes in the URI stay as path separators, and a
 * list of conditions becomes one repeated condition query parameter per entry.
 */
interface MailSyncRetrofitRestInterface {

    /**
     * Null Authorization or If-None-Match values are left out of the request by Retrofit rather
     * than sent empty.
     */
    @GET("folders?absoluteURI=false")
    @Headers("Accept: application/vnd.ui.trinity.folders-v3+json", "Accept-Charset: utf-8")
    fun listFolders(@Header("Authorization") accessToken: String?, @Header("If-None-Match") eTag: String?): Call<FoldersResponse>?

    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
    @Headers("Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8")
    fun getMessagesHeaders(
            @Header("Authorization") accessToken: String?,
            @Path(value = "mailsURI", encoded = true) mailsUri: String?,
            @Query("amount") numberOfMessages: Int?,
            @Query("condition") conditions: List<String>?,
            @Header("If-None-Match") eTag: String?
    ): Call<RestMessagesHeadersListResponse>?

    @GET("{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    @Headers("Accept: text/uri-list", "Accept-Charset: utf-8")
    fun getMessagesIds(
            @Header("Authorization") accessToken: String?,
            @Path(value = "mailsURI", encoded = true) mailsUri: String?,
            @Query("condition") condition: String?,
            @Header("If-None-Match") eTag: String?
    ): Call<ResponseBody>?
}
