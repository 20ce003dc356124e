/*
 * Retrofit interface for adding and removing a news subscription of one installation; both calls
 * use the same path, Authorization header and query parameters and differ only in the HTTP method.
 */
package com.meltarix.portal.news.push;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * News subscriptions of an application installation, relative to the PAC news base URI.
 */
public interface NewsServiceRestInterface {

    /**
     * For example applicationId app1, type badge and version 3 give PUT
     * Subscriptions/app1?type=badge&version=3; Retrofit percent-encodes the path value.
     */
    @PUT("Subscriptions/{applicationId}")
    @Headers({"Accept: application/json",
              "Accept-Charset: utf-8"})
    Call<ResponseBody> subscribeForNews(@Header("Authorization") final String authorization,
                                        @Path("applicationId") final String applicationId,
                                        @Query("type") final String subscriptionType,
                                        @Query("version") final int version);

    /**
     * Retrofit leaves a null type out of the query; version is an int and is always sent.
     */
    @DELETE("Subscriptions/{applicationId}")
    @Headers({"Accept: application/json",
              "Accept-Charset: utf-8"})
    Call<ResponseBody> unsubscribeFromNews(@Header("Authorization") final String authorization,
                                           @Path("applicationId") final String applicationId,
                                           @Query("type") final String subscriptionType,
                                           @Query("version") final int version);
}
