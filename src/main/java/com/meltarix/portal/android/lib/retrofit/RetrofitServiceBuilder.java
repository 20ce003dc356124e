package com.meltarix.portal.android.lib.retrofit;

import android.content.Context;

import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds a Retrofit service for a base URI handed out by the mobile context. Plain-text answers
 * and bodies (String, Boolean, numbers) use the scalars converter, everything else Jackson.
 */
public class RetrofitServiceBuilder {

    private final String baseUri;
    private OkHttpClient okHttpClient;
    private JacksonConverterFactory jacksonConverterFactory;

    public RetrofitServiceBuilder(Context context, String baseUri) {
        this.baseUri = baseUri;
    }

    public RetrofitServiceBuilder setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public RetrofitServiceBuilder setJacksonConverterFactory(JacksonConverterFactory jacksonConverterFactory) {
        this.jacksonConverterFactory = jacksonConverterFactory;
        return this;
    }

    public <T> T build(Class<T> serviceClass) {
        if (baseUri == null || baseUri.isEmpty()) {
            throw new IllegalArgumentException("No base URI for " + serviceClass.getSimpleName());
        }
        // Retrofit resolves relative paths only against a base URL that ends with a slash.
        String baseUrl = baseUri.endsWith("/") ? baseUri : baseUri + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient != null ? okHttpClient : new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(jacksonConverterFactory != null
                        ? jacksonConverterFactory : new JacksonConverterFactory.Builder().build())
                .build()
                .create(serviceClass);
    }
}
