/*
 * Asks the traco service for consent state. The base resource answers the consents and the TCF
 * string, and NextForcedLayer answers which layer must be shown next.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.NextForcedLayerResponse;
import com.meltarix.portal.network.responses.TracoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Relative to the PAC traco URI, which answers the consents itself.
 */
public interface TracoInterface {

	@GET(".")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<TracoResponse> getTracoStatus(@Header("Authorization") final String authorization);

	/**
	 * NextForcedLayer resolves below the traco URI, so that URI must end in a slash, as Retrofit
	 * requires of base URLs.
	 */
	@GET("NextForcedLayer")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<NextForcedLayerResponse> getNextForcedLayer(@Header("Authorization") final String authorization);
}
