/*
 * Dagger factory for NetIdTextsProvider. Its get() takes a module adapter and a context from their
 * providers and builds a new NetIdTextsProvider with them each time. newInstance builds one from
 * values the caller already holds.
 */
package com.meltarix.portal.android.mail.netid.model;

import android.content.Context;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetIdTextsProvider_Factory implements Factory<NetIdTextsProvider> {
  private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  private final Provider<Context> contextProvider;

  public NetIdTextsProvider_Factory(Provider<NetIdModuleAdapter> moduleAdapterProvider, Provider<Context> contextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetIdTextsProvider get() {
    // The providers are queried on every call, so each new NetIdTextsProvider gets whatever
    // instances those providers return at that moment.
    return newInstance(moduleAdapterProvider.get(), contextProvider.get());
  }

  public static NetIdTextsProvider_Factory create(Provider<NetIdModuleAdapter> moduleAdapterProvider, Provider<Context> contextProvider) {
    return new NetIdTextsProvider_Factory(moduleAdapterProvider, contextProvider);
  }

  public static NetIdTextsProvider newInstance(NetIdModuleAdapter moduleAdapter, Context context) {
    return new NetIdTextsProvider(moduleAdapter, context);
  }
}
