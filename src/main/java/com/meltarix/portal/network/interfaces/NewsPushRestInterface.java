/*
 * Manages a device's news push registration. The POST sends the registration body as JSON to
 * Registrations. The DELETE names the registration by its receiver URN. Both take the caller's
 * complete Authorization value and return the raw body.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.news.push.NewsPushRegistrationBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsPushRestInterface {

	@POST("Registrations")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Call<ResponseBody> registerForNewsPush(@Header("Authorization") final String authorization,
										   @Body final NewsPushRegistrationBody body);

	/**
	 * Removal needs the URN as a path segment and the installation id as a query parameter; a null
	 * installation id makes Retrofit leave that parameter out.
	 */
	@DELETE("Registrations/{pushReceiverURN}")
	@Headers({"Accept: application/json"})
	Call<ResponseBody> deregisterForNewsPush(@Header("Authorization") final String authorization,
											 @Path("pushReceiverURN") final String pushReceiverUrn,
											 @Query("applicationInstallationId") final String applicationInstallationId);
}
