/*
 * Sends draft requests (body, preview text, headers, upload, replace, listing and moving to trash)
 * through a Retrofit DraftRestService. initService must first build that service from the base URI
 * of the PAC returned by mailCommunicator; until it succeeds, every request method fails with a
 * NullPointerException on the `!!` access, and isCommunicatorReady reports false. Each request
 * runs inside executeNetworkCallable, whose lambda argument is passed through as the first
 * parameter of the REST call, and the declared LoginException and RequestException belong to that
 * wrapper.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import com.meltarix.portal.android.mail.draftsync.rest.DraftRestService
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import kotlin.text.Charsets

class DraftSyncServiceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider), DraftSyncServiceCommunicator {

    /**
     * Stays null until initService gets a PAC; it is also the only readiness signal.
     */
    private var restService: DraftRestService? = null

    @Throws(LoginException::class, RequestException::class)
    override fun getDraftsBody(mailUid: String): Response<ResponseBody> {
        return executeNetworkCallable { restService!!.getDraftBody(it, mailUid) }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun getDraftPreviewText(mailUid: String): Response<ResponseBody> {
        return executeNetworkCallable { restService!!.getDraftPreviewText(it, mailUid) }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun getDraftHeaders(mailUid: String): Response<MailMetaInfo> {
        return executeNetworkCallable {
            restService!!.getDraftHeaders(it, mailUid)
        }
    }

    override fun isCommunicatorReady(): Boolean {
        return restService != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // A null PAC leaves restService as it was, so a first call that gets no PAC keeps the
        // communicator not ready without throwing.
        val pac = mailCommunicator.requestPAC()
        if (pac != null) {
            restService = RetrofitServiceBuilder(context, pac.mailServiceBaseUri)
                .build<DraftRestService>(DraftRestService::class.java)
        }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun uploadDraft(draftUploadRequestBody: DraftUploadRequestBody): Response<ResponseBody> {
        return executeNetworkCallable { restService!!.uploadDraft(it, draftUploadRequestBody) }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun replaceDraft(draftUploadRequestBody: DraftUploadRequestBody, mailUid: String): Response<MailMetaInfo> {
        return executeNetworkCallable {
            restService!!.replaceDraft(it, mailUid, draftUploadRequestBody)
        }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun getDraftsHeaders(numberOfMessages: Int?, conditions: List<String>, eTag: String?): Response<MailMetaInfoResponse> {
        return executeNetworkCallable {
            restService!!.getDraftsHeaders(it, numberOfMessages, conditions, eTag)
        }
    }

    @Throws(LoginException::class, RequestException::class)
    override fun deleteDrafts(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody> {
        return executeNetworkCallable {
            // The JSON is built inside the lambda, so a JSONException surfaces from within the
            // network wrapper. Example: ["a","b"] yields a body like
            // {"folderType":"TRASH","flagged":false,"mailURIs":["a","b"]}; an empty list gives an
            // empty mailURIs array.
            val jsonObjectAsBytes = generateJson(mailUris).toByteArray(Charsets.UTF_8)
            // An unparsable media type string would give a null content type here rather than an
            // exception.
            val requestBody = jsonObjectAsBytes.toRequestBody(MOVE_MESSAGE_TOO_THRASH_CONTENT_TYPE.toMediaTypeOrNull())
            restService!!.moveMessagesToTrash(it, requestBody)
        }
    }

    @Throws(JSONException::class)
    private fun generateJson(mailUris: List<String>): String {
        // Builds the batch update that moves every given URI to the TRASH folder with flagged set
        // to false.
        val jsonObject = JSONObject()
        jsonObject.put(TRASH_FOLDER_TYPE_PARAM, TRASH_FOLDER_TYPE)
        jsonObject.put(TRASH_FLAGGED_PARAM, false)
        jsonObject.put(TRASH_MAIL_URIS_PARAM, JSONArray(mailUris))
        return jsonObject.toString()
    }

    companion object {
        private const val MOVE_MESSAGE_TOO_THRASH_CONTENT_TYPE = "application/vnd.ui.trinity.message.batchupdate-v2+json"

        // Request body parameters
        private const val TRASH_FOLDER_TYPE_PARAM = "folderType"
        private const val TRASH_FLAGGED_PARAM = "flagged"
        private const val TRASH_MAIL_URIS_PARAM = "mailURIs"
        private const val TRASH_FOLDER_TYPE = "TRASH"
    }
}
