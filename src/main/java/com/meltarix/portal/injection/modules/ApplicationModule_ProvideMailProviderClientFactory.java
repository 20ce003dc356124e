/*
 * Supplies the MailProviderClient by resolving a Context and a VirtualFolderQueryProvider from
 * their Providers and passing both to ApplicationModule.provideMailProviderClient. The result is
 * checked for null before it is returned. Between calls the factory keeps only the module and the
 * two Providers.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMailProviderClientFactory implements Factory<MailProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Deferring this lookup to get means the query provider is created only when a client is
   * requested.
   */
  private final Provider<VirtualFolderQueryProvider> virtualFolderQueryProviderProvider;

  public ApplicationModule_ProvideMailProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<VirtualFolderQueryProvider> virtualFolderQueryProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.virtualFolderQueryProviderProvider = virtualFolderQueryProviderProvider;
  }

  /**
   * Resolves the Context first, then the query provider; each call repeats both lookups and the
   * module call.
   */
  @Override
  public MailProviderClient get() {
    return provideMailProviderClient(module, contextProvider.get(), virtualFolderQueryProviderProvider.get());
  }

  public static ApplicationModule_ProvideMailProviderClientFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<VirtualFolderQueryProvider> virtualFolderQueryProviderProvider) {
    return new ApplicationModule_ProvideMailProviderClientFactory(module, contextProvider, virtualFolderQueryProviderProvider);
  }

  public static MailProviderClient provideMailProviderClient(ApplicationModule instance, Context context, VirtualFolderQueryProvider virtualFolderQueryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailProviderClient(context, virtualFolderQueryProvider));
  }
}
