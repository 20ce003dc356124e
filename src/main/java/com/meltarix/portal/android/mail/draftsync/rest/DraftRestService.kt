/*
 * Retrofit calls for drafts, each given the Authorization value per call. Path uids are inserted
 * as given, without percent encoding.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Drafts on the mail service, relative to the PAC mail service base URI.
 */
interface DraftRestService {

    /**
     * Same resource as getDraftPreviewText; only the Accept header differs, HTML here and plain
     * text there.
     */
    @GET("Mail/{mailUid}/Body?absoluteURI=false")
    @Headers("Accept: text/vnd.ui.insecure+html; removeCharsetMetaInfo=true", "Accept-Charset: utf-8")
    fun getDraftBody(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUid", encoded = true) mailUid: String
    ): Call<ResponseBody>

    @GET("Mail/{mailUid}/Body?absoluteURI=false")
    @Headers("Accept: text/plain", "Accept-Charset: utf-8")
    fun getDraftPreviewText(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUid", encoded = true) mailUid: String
    ): Call<ResponseBody>

    @GET("Mail/{mailUid}?absoluteURI=false")
    @Headers("Accept: application/vnd.ui.trinity.message+json", "Accept-Charset: utf-8")
    fun getDraftHeaders(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUid", encoded = true) mailUid: String
    ): Call<MailMetaInfo>

    /**
     * Creates a draft; DraftRepoImpl takes the new URI from the Location header.
     */
    @POST("Folder/DRAFTS/Mail?absoluteURI=false")
    @Headers("Accept: */*")
    fun uploadDraft(
        @Header("Authorization") accessToken: String,
        @Body draftUploadRequestBody: DraftUploadRequestBody
    ): Call<ResponseBody>

    /**
     * Replaces a draft in place; the answer carries its header block, including the URI.
     */
    @PUT("Mail/{mailUid}?absoluteURI=false")
    @Headers("Accept: application/vnd.ui.trinity.message+json")
    fun replaceDraft(
        @Header("Authorization") accessToken: String,
        @Path(value = "mailUid", encoded = true) mailUid: String,
        @Body draftUploadRequestBody: DraftUploadRequestBody
    ): Call<MailMetaInfo>

    /**
     * Newest first. Retrofit leaves out a null amount or eTag and adds one condition parameter per
     * list item, so an empty list adds none.
     */
    @GET("Folder/DRAFTS/Mail?absoluteURI=false&orderBy=INTERNALDATE%20desc")
    @Headers("Accept: application/vnd.ui.trinity.messages+json", "Accept-Charset: utf-8")
    fun getDraftsHeaders(
        @Header("Authorization") accessToken: String,
        @Query("amount") numberOfMessages: Int?,
        @Query("condition") conditions: List<String>,
        @Header("If-None-Match") eTag: String?
    ): Call<MailMetaInfoResponse>

    /**
     * The caller builds the batch body.
     */
    @POST("MailBatchUpdate")
    @Headers("Accept: application/vnd.ui.trinity.message.batchupdate.result-v2+json")
    fun moveMessagesToTrash(
        @Header("Authorization") accessToken: String,
        @Body body: RequestBody
    ): Call<ResponseBody>
}
