/*
 * Declares the single mobsi read: a GET of UserData relative to the base URI, asking for UTF-8
 * JSON, with the caller's complete Authorization value.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.UserDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface MobsiRestInterface {

	@GET("UserData")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<UserDataResponse> getUserData(@Header("Authorization") final String authorization);
}
