/*
 * Provides the MailRepository from a Context, a Lazy MailDatabase and a MailProviderClient, which
 * ApplicationModule.provideMailRepository receives in that order. The Context and the client are
 * resolved as soon as get runs. The database is wrapped in a Lazy, so it is obtained only when the
 * repository first asks for it. A null return from the module is rejected with a
 * NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMailRepositoryFactory implements Factory<MailRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public ApplicationModule_ProvideMailRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider, Provider<MailProviderClient> mailProviderClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  /**
   * Each call creates a fresh Lazy with DoubleCheck.lazy. That Lazy calls mailDatabaseProvider.get
   * at most once and caches the result, but separate repositories get separate Lazy wrappers.
   */
  @Override
  public MailRepository get() {
    return provideMailRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailProviderClientProvider.get());
  }

  public static ApplicationModule_ProvideMailRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider, Provider<MailProviderClient> mailProviderClientProvider) {
    return new ApplicationModule_ProvideMailRepositoryFactory(module, contextProvider, mailDatabaseProvider, mailProviderClientProvider);
  }

  public static MailRepository provideMailRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabase, MailProviderClient mailProviderClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailRepository(context, mailDatabase, mailProviderClient));
  }
}
