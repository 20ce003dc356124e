/*
 * Supplies MailOperationFactory objects from sixteen stored providers, handing every one of them
 * over as a Lazy value. get() wraps each provider with DoubleCheck.lazy, so obtaining a
 * MailOperationFactory constructs none of its dependencies; each is fetched from its provider on
 * the first get() of its Lazy and then kept by that wrapper. create() builds the factory from the
 * providers, and newInstance() is the constructor call that get() ends in.
 */
package com.meltarix.portal.queue;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.ui.SpinnerStateManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailOperationFactory_Factory implements Factory<MailOperationFactory> {
  /**
   * Providers are kept unresolved; each one is only asked for a value through the Lazy built in
   * get().
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  /**
   * Holds a Provider of CommandsProvider, so wrapping it yields a Lazy<CommandsProvider>, not this
   * provider itself.
   */
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<InboxAdDeleter> inboxAdDeleterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailSyncer> mailSyncerProvider;

  private final Provider<AppMessageDispatcher> messageDispatcherProvider;

  private final Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  /**
   * Through its Lazy, one MailOperationFactory sees the same ListSmartFolderOperation on every
   * use, even if this provider is unscoped and would build a new one on each get().
   */
  private final Provider<ListSmartFolderOperation> smartFolderOperationProvider;

  private final Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

  private final Provider<WidgetNotifier> widgetNotifierProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  /**
   * All sixteen parameter types differ, so swapping two arguments here or in create() fails to
   * compile rather than wiring the wrong object.
   */
  public MailOperationFactory_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      Provider<WidgetNotifier> widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.commandsProvider = commandsProvider;
    this.inboxAdDeleterProvider = inboxAdDeleterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailSyncerProvider = mailSyncerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.virtualFolderCountHelperProvider = virtualFolderCountHelperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.smartFolderOperationProvider = smartFolderOperationProvider;
    this.emptySpamOrTrashFolderUseCaseProvider = emptySpamOrTrashFolderUseCaseProvider;
    this.widgetNotifierProvider = widgetNotifierProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
  }

  @Override
  public MailOperationFactory get() {
    // Each call creates sixteen new Lazy wrappers, so two MailOperationFactory objects never share
    // a cached value through them; they share an instance only if the underlying provider returns
    // the same one. Example: with an unscoped provider, two calls here give two factories whose
    // Lazy<MailSyncer> each build their own MailSyncer on first use. DoubleCheck synchronizes that
    // first fetch, so two threads using a dependency for the first time still get one instance,
    // and a dependency MailOperationFactory never touches is never created.
    return newInstance(DoubleCheck.lazy(folderRepositoryProvider), DoubleCheck.lazy(mailRepositoryProvider), DoubleCheck.lazy(mailProviderClientProvider), DoubleCheck.lazy(commandsProvider), DoubleCheck.lazy(inboxAdDeleterProvider), DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(mailSyncerProvider), DoubleCheck.lazy(messageDispatcherProvider), DoubleCheck.lazy(virtualFolderCountHelperProvider), DoubleCheck.lazy(restUiControllerProvider), DoubleCheck.lazy(spinnerStateManagerProvider), DoubleCheck.lazy(smartFolderOperationProvider), DoubleCheck.lazy(emptySpamOrTrashFolderUseCaseProvider), DoubleCheck.lazy(widgetNotifierProvider), DoubleCheck.lazy(virtualFolderRepositoryProvider), DoubleCheck.lazy(trackAndTraceRepoProvider));
  }

  public static MailOperationFactory_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<InboxAdDeleter> inboxAdDeleterProvider, Provider<Preferences> preferencesProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<ListSmartFolderOperation> smartFolderOperationProvider,
      Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider,
      Provider<WidgetNotifier> widgetNotifierProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider) {
    // Does no more than the constructor; it is the static entry point that sits beside
    // newInstance().
    return new MailOperationFactory_Factory(folderRepositoryProvider, mailRepositoryProvider, mailProviderClientProvider, commandsProvider, inboxAdDeleterProvider, preferencesProvider, mailSyncerProvider, messageDispatcherProvider, virtualFolderCountHelperProvider, restUiControllerProvider, spinnerStateManagerProvider, smartFolderOperationProvider, emptySpamOrTrashFolderUseCaseProvider, widgetNotifierProvider, virtualFolderRepositoryProvider, trackAndTraceRepoProvider);
  }

  /**
   * Callers wiring by hand must pass Lazy values, for example DoubleCheck.lazy(provider) for each
   * dependency.
   */
  public static MailOperationFactory newInstance(Lazy<FolderRepository> folderRepository,
      Lazy<MailRepository> mailRepository, Lazy<MailProviderClient> mailProviderClient,
      Lazy<CommandsProvider> commandsProvider, Lazy<InboxAdDeleter> inboxAdDeleter,
      Lazy<Preferences> preferences, Lazy<MailSyncer> mailSyncer,
      Lazy<AppMessageDispatcher> messageDispatcher,
      Lazy<VirtualFolderCountHelper> virtualFolderCountHelper,
      Lazy<RestUiController> restUiController, Lazy<SpinnerStateManager> spinnerStateManager,
      Lazy<ListSmartFolderOperation> smartFolderOperation,
      Lazy<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCase,
      Lazy<WidgetNotifier> widgetNotifier, Lazy<VirtualFolderRepository> virtualFolderRepository,
      Lazy<TrackAndTraceRepo> trackAndTraceRepo) {
    // Arguments are positional and follow MailOperationFactory's constructor order, the same order
    // as the fields above.
    return new MailOperationFactory(folderRepository, mailRepository, mailProviderClient, commandsProvider, inboxAdDeleter, preferences, mailSyncer, messageDispatcher, virtualFolderCountHelper, restUiController, spinnerStateManager, smartFolderOperation, emptySpamOrTrashFolderUseCase, widgetNotifier, virtualFolderRepository, trackAndTraceRepo);
  }
}
