/*
 * Declares the Retrofit endpoints of the mail REST service: folder listing, creation, update and
 * deletion; message header and id listing; search; bodies, raw headers and attachments; batch
 * move, flag and delete; spam marking; and read-receipt submissions. Every method takes the
 * Authorization header value from its caller and returns an unexecuted Call, so the caller decides
 * how to execute it and handles status codes. The Accept and Content-Type media types choose the
 * server representation. Condition holds the prefixes for the condition filters of the listing
 * calls.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.requests.MoveMailsBody;
import com.meltarix.portal.network.responses.RestFolderListResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MailRetrofitRestInterface {

	/**
	 * These are compile-time constants, so they can be concatenated into annotation values. The
	 * two batch-update types are shared by moveMessages and setFlagOnMessages, so both send and
	 * accept the same v2 format.
	 */
	String MESSAGES_INSECURE_ACCEPT_TYPE = "text/vnd.ui.insecure+html";
	String COMPOSITE_SEARCH_CONTENT_TYPE = "application/vnd.ui.trinity.mailquery+json";
	String MARK_AS_SPAM_ACCEPT_TYPE = "application/vnd.ui.trinity.basicmessages+json";
	String MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER = "application/vnd.ui.trinity.message.batchupdate.result-v2+json";
	String MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER = "application/vnd.ui.trinity.message.batchupdate-v2+json";

	/**
	 * The request is form-encoded, so Retrofit repeats the mailURI field once per list element:
	 * two URIs become mailURI=a&mailURI=b, and moveToTrash is sent as true or false.
	 */
	@POST("MailBatchDelete")
	@FormUrlEncoded
	@Headers({"Accept: */*",
			  "Accept-Charset: utf-8"})
	Call<ResponseBody> deleteMessages(@Header("Authorization") final String authorization,
									 @Field("mailURI") final List<String> mailsUris,
									 @Field("moveToTrash") final boolean moveToTrash);

	/**
	 * The query string fixes moveToTrash=false. folderUri is not marked encoded, so Retrofit
	 * escapes any slash in it into a single path segment.
	 */
	@DELETE("Folder/{folderUri}/Mail?absoluteURI=false&moveToTrash=false")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<ResponseBody> deleteAllMailsInFolder(@Header("Authorization") final String authorization,
										   @Path(value = "folderUri") final String folderUri);

    /**
     * The body is serialized by the converter of the Retrofit instance and labelled with the
     * mailquery media type. The reply is parsed into the same list type that getMessagesHeaders
     * returns.
     */
    @Headers({"Accept: application/vnd.ui.trinity.messages+json",
            "Accept-Charset: utf-8",
            "Content-Type: "+ COMPOSITE_SEARCH_CONTENT_TYPE})
    @POST("Mail/Query?absoluteURI=false")
    Call<RestMessagesHeadersListResponse> searchForMessages(@Header("Authorization") final String authorization,
                                                                 @Body final CompositeMailQueryRepresentation compositeMailQueryRepresentation);

    /**
     * A non-null eTag becomes If-None-Match, so the server can answer 304 when the folder list is
     * unchanged; Retrofit leaves the header out when eTag is null.
     */
    @Headers({"Accept: application/vnd.ui.trinity.folders+json",
			  "Accept-Charset: utf-8"
	})
	@GET("Folder?absoluteURI=false")
	Call<RestFolderListResponse> getFolders(@Header("Authorization") final String authorization,
			@Header("If-None-Match") final String eTag);

	/**
	 * mailsUri is treated as already encoded, so a value like a/b/c keeps its slashes as path
	 * separators. Each element of the condition list becomes its own condition parameter, and a
	 * null limit or null list drops that parameter. The %20 in the fixed query decodes to a space,
	 * giving the order INTERNALDATE desc.
	 */
	@Headers({"Accept: application/vnd.ui.trinity.messages+json",
			  "Accept-Charset: utf-8"
	})
	@GET(value = "{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc&tagsShowAll=true")
	Call<RestMessagesHeadersListResponse> getMessagesHeaders(@Header("Authorization") final String authorization,
         													 @Header("MAIL_TRAFFIC_CONTROL-KEY") final String trafficControlKey,
        													 @Header("X-UI-TRAFFIC-CONTROL") final String trafficControl,
															 @Path(value = "mailsURI", encoded = true) final String mailsUri,
															 @Query("amount") Integer limit,
             												 @Query("condition") List<String> queryConditions,
												 	         @Header("If-None-Match") final String eTag);

    @Headers({"Accept: application/vnd.ui.trinity.message+json",
			  "Accept-Charset: utf-8"
	})
	@GET(value = "Mail/{mailId}?absoluteURI=false")
	Call<RestMessageHeaderResponse> getMetaInfo(@Header("Authorization") final String authorization,
												@Path(value = "mailId") final String mailId);


	/**
	 * This uses the same URL as getFullTextBody; only the Accept header differs, so the server
	 * picks HTML or plain text by content negotiation.
	 */
	@Headers({"Accept: text/vnd.ui.insecure+html; removeCharsetMetaInfo=true",
			  "Accept-Charset: utf-8"})
	@GET("Mail/{mailUri}/Body?absoluteURI=false")
	Call<ResponseBody> getFullHtmlBody(@Header("Authorization") final String authorization,
										  @Path(value = "mailUri") final String mailUri);

	@Headers({"Accept: text/plain",
			  "Accept-Charset: utf-8"})
	@GET("Mail/{mailUri}/Body?absoluteURI=false")
	Call<ResponseBody> getFullTextBody(@Header("Authorization") final String authorization,
										  @Header("MAIL_TRAFFIC_CONTROL-KEY") final String trafficControlKey,
										  @Header("X-UI-TRAFFIC-CONTROL") final String trafficControl,
										  @Path(value = "mailUri") final String mailUri);

	/**
	 * Unlike most calls here, this one sends no Accept header and no absoluteURI query.
	 */
	@Headers({"Accept-Charset: utf-8"})
	@GET("Mail/{mailUri}/Header")
	Call<ResponseBody> getMessageRFCHeader(@Header("Authorization") final String authorization,
											  @Path(value = "mailUri") final String messageUri);

	@DELETE("Folder/{folderUri}?absoluteURI=false")
	@Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
			  "Accept-Charset: utf-8"})
	Call<ResponseBody> deleteFolder(@Header("Authorization") final String authorization,
									@Path(value = "folderUri", encoded = true) final String folderUri);

	@Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
			  "Accept-Charset: utf-8"})
	@POST("Folder?absoluteURI=false")
	Call<ResponseBody> createFolder(@Header("Authorization") final String authorization,
									   @Body final RequestBody body);

	/**
	 * Accept is a parameter rather than a fixed header, so each call names the type it wants. The
	 * body comes back as a raw ResponseBody for the caller to read or stream.
	 */
	@GET(value = "Mail/{mailUri}/Attachment/{attachmentId}")
	Call<ResponseBody> downloadAttachment(@Header("Authorization") final String authorization,
											 @Path(value = "mailUri") final String mailUri,
											 @Path(value = "attachmentId") final String attachmentId,
											 @Header("Accept") final String acceptType);

	/**
	 * The body is a plain String, so how it is written depends on the converters registered on the
	 * Retrofit instance. sendDenyDispositionNotification posts the same way to denyMdnSubmissions.
	 */
	@Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json",
			  "Accept-Charset: utf-8"})
	@POST("Mail/{mailUri}/mdnSubmissions?absoluteURI=false")
	Call<ResponseBody> sendDispositionNotification(@Header("Authorization") final String authorization,
													  @Path(value = "mailUri") final String messageUri,
													  @Body final String mdnRequestBody);

	@POST(value = "MailBatchUpdate")
	@Headers({"Accept: " + MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER,
			"Accept-Charset: utf-8",
			"Content-Type: "+ MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER})
	Call<ResponseBody> moveMessages(@Header("Authorization") final String authorization,
									@Body final MoveMailsBody body);

	@Headers({"Accept: application/vnd.ui.trinity.mdnsubmissions+json",
						"Accept-Charset: utf-8"})
	@POST("Mail/{mailUri}/denyMdnSubmissions?absoluteURI=false")
	Call<ResponseBody> sendDenyDispositionNotification(@Header("Authorization") final String authorization,
				  										  @Path(value = "mailUri") final String messageUri,
				   						  				  @Body final String mdnRequestBody);

	@Headers({"Accept: application/vnd.ui.trinity.folder-v2+json",
			  "Accept-Charset: utf-8",
			  "Content-Type: application/vnd.ui.trinity.folder.update+json"
	})
	@POST("Folder/{folderUri}?absoluteURI=false")
	Call<ResponseBody> updateFolderAttributes(@Header("Authorization") final String authorization,
				 								 @Path(value = "folderUri") final String folderId,
												 @Body final RequestBody body);

	/**
	 * This hits the same endpoint with the same media types as moveMessages. The caller builds the
	 * RequestBody itself, so it must already be in the batch-update v2 format that Content-Type
	 * declares.
	 */
	@POST(value = "MailBatchUpdate")
	@Headers({"Accept: " + MAIL_BATCH_UPDATE_RESULT_V2_ACCEPT_HEADER,
			  "Accept-Charset: utf-8",
			  "Content-Type: "+ MAIL_BATCH_UPDATE_V2_CONTENT_TYPE_HEADER})
	Call<ResponseBody> setFlagOnMessages(@Header("Authorization") final String authorization,
			@Body final RequestBody body);

	/**
	 * The request sends one mailURI form field per list element, and the reply is parsed as a
	 * message header list in the basicmessages representation.
	 */
	@POST("MarkAsSpam?absoluteURI=false")
	@FormUrlEncoded
	@Headers({"Accept: " + MARK_AS_SPAM_ACCEPT_TYPE,
			"Accept-Charset: utf-8"})
	Call<RestMessagesHeadersListResponse> markMailsAsSpam(
			@Header("Authorization") final String authorization,
			@Field("mailURI") List<String> mailUris);

	/**
	 * This works like getMessagesHeaders, but sends a text/uri-list Accept, a single condition
	 * string and no amount parameter. The reply body is a list of message URIs, one per line.
	 */
	@Headers({"Accept: text/uri-list",
			"Accept-Charset: utf-8"
	})
	@GET(value = "{mailsURI}?absoluteURI=false&orderBy=INTERNALDATE%20desc")
	Call<ResponseBody> getMessagesIds(@Header("Authorization") final String authorization,
													 @Header("MAIL_TRAFFIC_CONTROL-KEY") final String trafficControlKey,
													 @Header("X-UI-TRAFFIC-CONTROL") final String trafficControl,
													 @Path(value = "mailsURI", encoded = true) final String mailsUri,
													 @Query("condition") String queryConditions,
													 @Header("If-None-Match") final String eTag);

	/**
	 * Prefixes for the condition query. Each ends in a colon so the filter value can be appended:
	 * REVISION_MIN_CONDITION_NAME + 42 gives mail.revision.min:42. The private constructor
	 * prevents instances.
	 */
	class Condition {

		public static final String DATE_AFTER_CONDITION_NAME = "mail.internaldate.after:";
		public static final String DATE_BEFORE_CONDITION_NAME = "mail.internaldate.before:";
		public static final String REVISION_MIN_CONDITION_NAME = "mail.revision.min:";

		private Condition() {

		}
	}
}
