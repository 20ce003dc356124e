/*
 * Reads, writes and deletes one boolean account setting on the mail service, with the setting's
 * key as a path segment. Unlike the other services here, the caller passes the Accept header and,
 * for a write, the Content-Type header on each call.
 */
package com.meltarix.portal.network.interfaces;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Account settings on the mail service, relative to the PAC mail service base URI.
 */
public interface MailSettingsRestInterface {

	@GET("Settings/{key}")
	Call<Boolean> getSetting(@Header("Authorization") final String authorization,
							 @Header("Accept") final String accept,
							 @Path("key") final String key);

	@DELETE("Settings/{key}")
	Call<ResponseBody> deleteSetting(@Header("Authorization") final String authorization,
									 @Path("key") final String key);

	@POST("Settings/{key}")
	Call<ResponseBody> postSetting(@Header("Authorization") final String authorization,
								   @Header("Accept") final String accept,
								   @Header("Content-Type") final String contentType,
								   @Path("key") final String key,
								   @Body final Boolean value);
}
