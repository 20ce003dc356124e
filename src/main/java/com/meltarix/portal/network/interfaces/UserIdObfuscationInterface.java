/*
 * Declares one GET relative to the base URI that returns the user id used for in-app purchases, as
 * UTF-8 JSON, with the caller's complete Authorization value.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.UserIdObfuscationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface UserIdObfuscationInterface {

	@GET("ObfuscatedUserId")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<UserIdObfuscationResponse> getObfuscatedUserId(@Header("Authorization") final String authorization);
}
