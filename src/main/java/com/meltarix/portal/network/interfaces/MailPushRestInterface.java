/*
 * Adds and removes a device's mail push subscription. Registration POSTs a JSON body to
 * Subscriptions. Removal DELETEs the subscription named by its receiver URN. Both hand back the
 * raw body.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.requests.RegisterPushBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MailPushRestInterface {

	@POST("Subscriptions")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Call<ResponseBody> registerPush(@Header("Authorization") final String authorization,
									@Body final RegisterPushBody body);

	/**
	 * Retrofit percent-encodes the URN, so a '/' in it stays inside this one path segment.
	 */
	@DELETE("Subscriptions/{pushReceiverURN}")
	@Headers({"Accept: application/json"})
	Call<ResponseBody> unregisterPush(@Header("Authorization") final String authorization,
									  @Path("pushReceiverURN") final String pushReceiverURN);
}
