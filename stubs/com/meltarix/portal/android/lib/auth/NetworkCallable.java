package com.meltarix.portal.android.lib.auth;

import retrofit2.Call;

/**
 * Stand-in for the request-flow library's callable: builds one Retrofit call with the given
 * access token.
 */
public interface NetworkCallable<T> {

    Call<T> doRequest(String accessToken);
}
