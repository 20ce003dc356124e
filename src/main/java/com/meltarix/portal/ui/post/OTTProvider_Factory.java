/*
 * Lets Dagger build an OTTProvider from an Application provider and an OkHttpClient provider. Each
 * get resolves both once and passes them to newInstance.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OTTProvider_Factory implements Factory<OTTProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OTTProvider_Factory(Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OTTProvider get() {
    // The OkHttpClient passed here is the one the one-time-token requests go through, so its
    // configuration applies to them.
    return newInstance(applicationProvider.get(), okHttpClientProvider.get());
  }

  public static OTTProvider_Factory create(Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new OTTProvider_Factory(applicationProvider, okHttpClientProvider);
  }

  public static OTTProvider newInstance(Application application, OkHttpClient okHttpClient) {
    return new OTTProvider(application, okHttpClient);
  }
}
