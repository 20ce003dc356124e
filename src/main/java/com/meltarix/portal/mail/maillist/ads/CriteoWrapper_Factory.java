/*
 * Dagger factory that builds a CriteoWrapper from an application Context and a
 * MailListModuleAdapter. get asks each provider for one value and passes both to newInstance, so
 * every get call constructs a new CriteoWrapper. create and the static newInstance let callers
 * build the factory or the object directly.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CriteoWrapper_Factory implements Factory<CriteoWrapper> {
  private final Provider<Context> appContextProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  public CriteoWrapper_Factory(Provider<Context> appContextProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider) {
    this.appContextProvider = appContextProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public CriteoWrapper get() {
    // Providers are queried on each call and nothing is cached here; whether the Context or
    // adapter is shared depends on what those providers return.
    return newInstance(appContextProvider.get(), moduleAdapterProvider.get());
  }

  public static CriteoWrapper_Factory create(Provider<Context> appContextProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider) {
    return new CriteoWrapper_Factory(appContextProvider, moduleAdapterProvider);
  }

  public static CriteoWrapper newInstance(Context appContext, MailListModuleAdapter moduleAdapter) {
    return new CriteoWrapper(appContext, moduleAdapter);
  }
}
