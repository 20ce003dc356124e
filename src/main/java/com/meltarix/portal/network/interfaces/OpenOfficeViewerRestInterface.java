/*
 * Reaches the attachment preview service. One call lists the file types it can render, as UTF-8
 * JSON. The other fetches the rendered preview of one mail attachment, with hid and allowTracking
 * as query parameters.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.ui.attachment.preview.SupportedFileTypesResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface OpenOfficeViewerRestInterface {

	/**
	 * Streams the rendered preview of one attachment of a mail.
	 */
	@Streaming
	@GET("Preview/{mailId}/{attachmentId}")
	Call<ResponseBody> downloadPreview(@Header("Authorization") final String authorization,
									   @Path("mailId") final String mailId,
									   @Path("attachmentId") final String attachmentId,
									   @Query("hid") final String hid,
									   @Query("allowTracking") final boolean allowTracking);

	@GET("SupportedFileTypes")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<SupportedFileTypesResponse> getSupportedFileTypes(@Header("Authorization") final String authorization);
}
