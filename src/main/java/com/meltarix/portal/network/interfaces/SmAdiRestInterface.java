/*
 * Fetches inbox ads with one GET of InboxAds. Every map entry becomes a query parameter, so the
 * caller sets the whole filter; a null key or value makes Retrofit throw.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.ads.inboxad.SmadiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface SmAdiRestInterface {

	@GET("InboxAds")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<SmadiResponse> getInboxAds(@Header("Authorization") final String authorization,
									@QueryMap final Map<String, String> queryParams);
}
