/*
 * Builds a VirtualFolderRepository from a Context and a lazily resolved MailDatabase, delegating
 * to ApplicationModule.provideVirtualFolderRepository. The Context is fetched at once, but the
 * database provider is wrapped so that the repository decides when, or whether, the database is
 * actually obtained.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVirtualFolderRepositoryFactory implements Factory<VirtualFolderRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public ApplicationModule_ProvideVirtualFolderRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public VirtualFolderRepository get() {
    // DoubleCheck.lazy returns a Lazy that calls mailDatabaseProvider.get() at most once, on its
    // first get(), and then keeps returning that instance. A new Lazy is made for every
    // repository, so two repositories share a database only if the provider itself returns a
    // shared one.
    return provideVirtualFolderRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider));
  }

  public static ApplicationModule_ProvideVirtualFolderRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider) {
    return new ApplicationModule_ProvideVirtualFolderRepositoryFactory(module, contextProvider, mailDatabaseProvider);
  }

  public static VirtualFolderRepository provideVirtualFolderRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabase) {
    // Callers of this static form must supply their own Lazy; a null repository from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualFolderRepository(context, mailDatabase));
  }
}
