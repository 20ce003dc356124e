/*
 * The app supplies one per account through DraftSyncModuleAdapter. Unlike DraftRestService it
 * takes no token. Error codes still come back as responses, so every caller checks isSuccessful.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The draft sync module's calls to the mail service. Callers check the HTTP status themselves.
 */
interface DraftSyncServiceCommunicator {

    @Throws(LoginException::class, RequestException::class)
    fun getDraftsBody(mailUid: String): Response<ResponseBody>

    @Throws(LoginException::class, RequestException::class)
    fun getDraftPreviewText(mailUid: String): Response<ResponseBody>

    @Throws(LoginException::class, RequestException::class)
    fun getDraftHeaders(mailUid: String): Response<MailMetaInfo>

    @Throws(LoginException::class, RequestException::class)
    fun uploadDraft(draftUploadRequestBody: DraftUploadRequestBody): Response<ResponseBody>

    /**
     * Body first, then uid, the reverse of DraftRestService.replaceDraft.
     */
    @Throws(LoginException::class, RequestException::class)
    fun replaceDraft(draftUploadRequestBody: DraftUploadRequestBody, mailUid: String): Response<MailMetaInfo>

    @Throws(LoginException::class, RequestException::class)
    fun getDraftsHeaders(numberOfMessages: Int?, conditions: List<String>, eTag: String?): Response<MailMetaInfoResponse>

    /**
     * Takes full server URIs, not uids; DraftRepoImpl passes true to move to the trash.
     */
    @Throws(LoginException::class, RequestException::class)
    fun deleteDrafts(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody>
}
