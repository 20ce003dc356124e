/*
 * Declares one GET of the base resource that answers the user's post-avise state as UTF-8 JSON,
 * taking the caller's complete Authorization value.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.PostAviseUserStateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * The PAC post-avise status URI is the resource itself.
 */
public interface PostAviseInterface {

	@GET(".")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<PostAviseUserStateResponse> getPostAviseStatus(@Header("Authorization") final String authorization);
}
