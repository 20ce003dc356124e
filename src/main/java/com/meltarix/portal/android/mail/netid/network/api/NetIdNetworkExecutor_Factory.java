/*
 * Dagger factory for NetIdNetworkExecutor. Its get() reads a context, an OkHttpClient and the
 * module adapter from their providers and constructs a new executor from them. newInstance does
 * the same for a caller that already holds the three values.
 */
package com.meltarix.portal.android.mail.netid.network.api;

import android.content.Context;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetIdNetworkExecutor_Factory implements Factory<NetIdNetworkExecutor> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  public NetIdNetworkExecutor_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<NetIdModuleAdapter> moduleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public NetIdNetworkExecutor get() {
    // The arguments follow the constructor order: context, client, adapter. Each executor built
    // here derives its own client from the given one, with redirects turned off, so that it can
    // read the Location header itself.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), moduleAdapterProvider.get());
  }

  public static NetIdNetworkExecutor_Factory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<NetIdModuleAdapter> moduleAdapterProvider) {
    return new NetIdNetworkExecutor_Factory(contextProvider, okHttpClientProvider, moduleAdapterProvider);
  }

  public static NetIdNetworkExecutor newInstance(Context context, OkHttpClient okHttpClient, NetIdModuleAdapter moduleAdapter) {
    return new NetIdNetworkExecutor(context, okHttpClient, moduleAdapter);
  }
}
