/*
 * Declares the three reads of the account info service: identities, quota and spam setting. Each
 * is a GET of a path relative to the base URI, asks for UTF-8 JSON and takes the complete
 * Authorization header value from the caller. Each answer is mapped straight onto its own response
 * type, so the interface only shapes requests.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.network.responses.QuotaResponse;
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Account info service, relative to the PAC account info base URI.
 */
public interface MailAccountInfoRetrofitRestInterface {

	@GET("Identities")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<ServerSideIdentitiesResponse> getServerSideIdentities(@Header("Authorization") final String authorization);

	/**
	 * The answer maps onto QuotaResponse, which splits the send limit from the mailbox count and
	 * size limits.
	 */
	@GET("Quota")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<QuotaResponse> requestQuota(@Header("Authorization") final String authorization);

	@GET("SpamSetting")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<SpamSetting> requestSpamSetting(@Header("Authorization") final String authorization);
}
