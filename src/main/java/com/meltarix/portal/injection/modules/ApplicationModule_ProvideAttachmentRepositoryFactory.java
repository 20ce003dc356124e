/*
 * Assembles an AttachmentRepository from eight dependencies, each held as a Provider and resolved
 * only inside get. Control passes from get to the static provideAttachmentRepository and then to
 * ApplicationModule.provideAttachmentRepository, and the result is checked for null before it is
 * returned. The mail database is the one dependency that is not resolved eagerly. It is handed
 * over as a Lazy, so the module and the repository decide when, if ever, the database is obtained.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Kept as a plain Provider but wrapped in a Lazy at each get, unlike the other seven providers,
   * which are called directly.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

  private final Provider<PgpKeyImport> pgpKeyImportProvider;

  /**
   * Holds the CoroutineDispatcher that the module receives as backgroundDispatcher; which
   * dispatcher arrives depends on the graph's binding for that type.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  /**
   * Assigns the fields in parameter order with no null checks. Each Provider has a distinct type
   * argument, so the compiler rejects any misordered argument.
   */
  public ApplicationModule_ProvideAttachmentRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider, Provider<PgpKeyImport> pgpKeyImportProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<TrackingModulePlugin> trackingModulePluginProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailViewAttachmentNetworkExecutorProvider = mailViewAttachmentNetworkExecutorProvider;
    this.pgpKeyImportProvider = pgpKeyImportProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
  }

  /**
   * Resolves the seven direct dependencies in argument order on every call. DoubleCheck.lazy
   * creates a new Lazy per call, so each repository built here gets its own Lazy. That Lazy calls
   * mailDatabaseProvider.get at most once, on first use, and caches the database after that.
   */
  @Override
  public AttachmentRepository get() {
    return provideAttachmentRepository(module, contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailCommunicatorProviderProvider.get(), preferencesProvider.get(), mailViewAttachmentNetworkExecutorProvider.get(), pgpKeyImportProvider.get(), backgroundDispatcherProvider.get(), trackingModulePluginProvider.get());
  }

  public static ApplicationModule_ProvideAttachmentRepositoryFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MailDatabase> mailDatabaseProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider, Provider<PgpKeyImport> pgpKeyImportProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<TrackingModulePlugin> trackingModulePluginProvider) {
    return new ApplicationModule_ProvideAttachmentRepositoryFactory(module, contextProvider, mailDatabaseProvider, mailCommunicatorProviderProvider, preferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider, backgroundDispatcherProvider, trackingModulePluginProvider);
  }

  /**
   * Accepts values that are already resolved, plus the Lazy database, so it can be called without
   * any Providers; the Lazy still defers database access to the callee.
   */
  public static AttachmentRepository provideAttachmentRepository(ApplicationModule instance, Context context, Lazy<MailDatabase> mailDatabase, MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences, MailViewAttachmentNetworkExecutor mailViewAttachmentNetworkExecutor, PgpKeyImport pgpKeyImport, CoroutineDispatcher backgroundDispatcher, TrackingModulePlugin trackingModulePlugin) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences, mailViewAttachmentNetworkExecutor, pgpKeyImport, backgroundDispatcher, trackingModulePlugin));
  }
}
