/*
 * Declares one Retrofit GET that returns the interception entries as a JSON array, asking for
 * UTF-8 JSON, with the caller passing the complete Authorization header value.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.InterceptionUrlResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * The PAC interception URI is the resource itself.
 */
public interface InterceptionsRestInterface {

	@GET(".")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<ArrayList<InterceptionUrlResponse>> getInterceptionUrl(@Header("Authorization") final String authorization);
}
