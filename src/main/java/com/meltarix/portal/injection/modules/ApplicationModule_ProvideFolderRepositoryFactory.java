/*
 * Provides the FolderRepository from a Context and a Lazy MailDatabase, passing both to
 * ApplicationModule.provideFolderRepository. The Context is resolved as soon as get runs. The
 * database is wrapped in a Lazy, so it is obtained only when the repository first calls get on
 * that Lazy.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFolderRepositoryFactory implements Factory<FolderRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public ApplicationModule_ProvideFolderRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  /**
   * DoubleCheck.lazy builds a new Lazy for each call. Within one Lazy the database provider is
   * invoked at most once and the value is memoised, even under concurrent access.
   */
  @Override
  public FolderRepository get() {
    return provideFolderRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static ApplicationModule_ProvideFolderRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider) {
    return new ApplicationModule_ProvideFolderRepositoryFactory(module, contextProvider, mailDatabaseProvider);
  }

  public static FolderRepository provideFolderRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderRepository(context, mailDatabase));
  }
}
