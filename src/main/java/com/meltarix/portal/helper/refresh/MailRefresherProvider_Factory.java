/*
 * A Dagger factory that builds MailRefresherProvider from eleven injected providers. The
 * constructor and create only store the providers, so no dependency is resolved until get runs.
 * Each get call reads every provider once and passes the values, in constructor order, to
 * newInstance, which returns a new MailRefresherProvider. newInstance can also be called directly
 * with already resolved values, using the same argument order.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailRefresherProvider_Factory implements Factory<MailRefresherProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  /**
   * Unlike the other fields, this one is named after the dependency type itself. It holds a
   * Provider of NotificationDelayProvider, not the delay provider directly.
   */
  private final Provider<NotificationDelayProvider> notificationDelayProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  /**
   * The providers are stored, not invoked, so constructing the factory resolves nothing. The
   * parameter order here must stay aligned with create, get and newInstance, because each position
   * is passed straight through.
   */
  public MailRefresherProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NotificationDelayProvider> notificationDelayProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.messageNotificationBuilderProvider = messageNotificationBuilderProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
    this.notificationDelayProvider = notificationDelayProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public MailRefresherProvider get() {
    // Each call resolves all eleven providers again and builds a new MailRefresherProvider.
    // Whether those providers hand back shared or fresh dependencies depends on how they were
    // bound.
    return newInstance(contextProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), messageNotificationBuilderProvider.get(), virtualFolderRepositoryProvider.get(), outboxSyncWorkerEnqueuerProvider.get(), mailFolderTreeRefresherProvider.get(), notificationDelayProvider.get(), smartInboxPermissionStoreProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It adds no checks and no caching.
   */
  public static MailRefresherProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MessageNotificationBuilder> messageNotificationBuilderProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider,
      Provider<NotificationDelayProvider> notificationDelayProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new MailRefresherProvider_Factory(contextProvider, preferencesProvider, folderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, virtualFolderRepositoryProvider, outboxSyncWorkerEnqueuerProvider, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider);
  }

  /**
   * Builds the provider from values that are already resolved. The argument order mirrors the
   * MailRefresherProvider constructor, where messageNotificationBuilder follows
   * connectivityManagerWrapper rather than the repositories.
   */
  public static MailRefresherProvider newInstance(Context context, Preferences preferences,
      FolderRepository folderRepository, PersistentCommandEnqueuer persistentCommandEnqueuer,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      MessageNotificationBuilder messageNotificationBuilder,
      VirtualFolderRepository virtualFolderRepository,
      OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer,
      MailFolderTreeRefresher mailFolderTreeRefresher,
      NotificationDelayProvider notificationDelayProvider,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new MailRefresherProvider(context, preferences, folderRepository, persistentCommandEnqueuer, connectivityManagerWrapper, messageNotificationBuilder, virtualFolderRepository, outboxSyncWorkerEnqueuer, mailFolderTreeRefresher, notificationDelayProvider, smartInboxPermissionStore);
  }
}
