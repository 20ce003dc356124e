/*
 * Supplies an AccountProviderClient by passing a Context, taken from an injected Provider, to
 * ApplicationModule.provideAccountProviderClient. Both get and the static
 * provideAccountProviderClient reach that same module call, and the static method rejects a null
 * result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.AccountProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAccountProviderClientFactory implements Factory<AccountProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAccountProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and calls the module again on every call, because this factory keeps no
   * cached client.
   */
  @Override
  public AccountProviderClient get() {
    return provideAccountProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAccountProviderClientFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAccountProviderClientFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so consumers never receive null.
   */
  public static AccountProviderClient provideAccountProviderClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountProviderClient(context));
  }
}
