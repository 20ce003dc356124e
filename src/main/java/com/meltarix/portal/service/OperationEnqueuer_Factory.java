/*
 * Builds an OperationEnqueuer for the Dagger graph from seven providers, one for each constructor
 * argument. The graph gets the factory through create, which only stores the providers, and then
 * calls get whenever an OperationEnqueuer is needed. get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor. The factory keeps no instance of its
 * own, so each get yields a new object. Whether the seven dependencies are shared between those
 * objects depends only on the providers passed in.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationEnqueuer_Factory implements Factory<OperationEnqueuer> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailOperationFactory> mailOperationFactoryProvider;

  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * No provider is queried here, so the dependencies are resolved at each get and not when the
   * graph is wired.
   */
  public OperationEnqueuer_Factory(Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider, Provider<ConversionHelper> conversionHelperProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<MailOperationFactory> mailOperationFactoryProvider, Provider<OperationQueue> operationQueueProvider, Provider<CrashManager> crashManagerProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailOperationFactoryProvider = mailOperationFactoryProvider;
    this.operationQueueProvider = operationQueueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public OperationEnqueuer get() {
    // The providers are queried left to right in constructor order, each exactly once per call. If
    // one of them throws, construction stops before any OperationEnqueuer exists.
    return newInstance(mailProviderClientProvider.get(), preferencesProvider.get(), conversionHelperProvider.get(), folderRepositoryProvider.get(), mailOperationFactoryProvider.get(), operationQueueProvider.get(), crashManagerProvider.get());
  }

  /**
   * Returns a new factory for each call. Callers that want a single factory must keep the one
   * returned.
   */
  public static OperationEnqueuer_Factory create(Provider<MailProviderClient> mailProviderClientProvider, Provider<Preferences> preferencesProvider, Provider<ConversionHelper> conversionHelperProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<MailOperationFactory> mailOperationFactoryProvider, Provider<OperationQueue> operationQueueProvider, Provider<CrashManager> crashManagerProvider) {
    return new OperationEnqueuer_Factory(mailProviderClientProvider, preferencesProvider, conversionHelperProvider, folderRepositoryProvider, mailOperationFactoryProvider, operationQueueProvider, crashManagerProvider);
  }

  /**
   * Constructs from ready values without touching any provider, for a caller that already holds
   * all seven dependencies.
   */
  public static OperationEnqueuer newInstance(MailProviderClient mailProviderClient, Preferences preferences, ConversionHelper conversionHelper, FolderRepository folderRepository, MailOperationFactory mailOperationFactory, OperationQueue operationQueue, CrashManager crashManager) {
    return new OperationEnqueuer(mailProviderClient, preferences, conversionHelper, folderRepository, mailOperationFactory, operationQueue, crashManager);
  }
}
