/*
 * Reads and writes the account's permissions at one resource. A GET names in a query parameter
 * which permissions to fetch. A PUT sends a whole Permissions object back. Both use the caller's
 * complete Authorization value.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.permissions.api.model.Permissions;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The PAC permission service URI is the resource itself.
 */
public interface PermissionsRestInterface {

	/**
	 * @param permissions comma-separated permission names
	 */
	@GET(".")
	@Headers({"Accept: application/json",
			  "Accept-Charset: utf-8"})
	Call<Permissions> getPermissionsForAccount(@Header("Authorization") final String authorization,
											   @Query("permissions") final String permissions);

	/**
	 * The write goes to the same resource the read uses, with the Permissions object as the JSON
	 * body, and returns the raw answer body.
	 */
	@PUT(".")
	@Headers({"Accept: application/json",
			  "Content-Type: application/json"})
	Call<ResponseBody> setPermissionsForAccount(@Header("Authorization") final String authorization,
												@Body final Permissions permissions);
}
