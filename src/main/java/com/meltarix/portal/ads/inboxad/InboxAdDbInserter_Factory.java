/*
 * Creates InboxAdDbInserter instances for Dagger from nine providers, one for each constructor
 * argument. create wraps the providers in a factory. get resolves each provider once per call, in
 * constructor order, and hands the results to newInstance, which calls the constructor directly.
 * Nothing is cached, so each get() builds a new InboxAdDbInserter, and whether its dependencies
 * are shared depends only on what the providers return. newInstance can also be called with
 * ready-made objects, bypassing the providers.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdDbInserter_Factory implements Factory<InboxAdDbInserter> {
  /**
   * Providers are stored unresolved, so no dependency is created when the factory is built, only
   * when get() runs.
   */
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  /**
   * Parameters are positional. create, get and newInstance must keep this same order, because each
   * forwards its arguments by position to the InboxAdDbInserter constructor.
   */
  public InboxAdDbInserter_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.inboxAdMailListInserterProvider = inboxAdMailListInserterProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
  }

  @Override
  public InboxAdDbInserter get() {
    // Every call invokes get() on all nine providers, so a provider that returns new objects gives
    // each inserter its own fresh dependencies.
    return newInstance(mailRepositoryProvider.get(),folderRepositoryProvider.get(),inboxAdMailListInserterProvider.get(),mailAppMonProxyProvider.get(),inboxAdPreferencesProvider.get(),inboxAdRoomDatabaseProvider.get(),smartCategoriesForInboxAdProvider.get(),virtualFolderRepositoryProvider.get(),mailSyncRepositoryProvider.get());
  }

  public static InboxAdDbInserter_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    return new InboxAdDbInserter_Factory(mailRepositoryProvider, folderRepositoryProvider, inboxAdMailListInserterProvider, mailAppMonProxyProvider, inboxAdPreferencesProvider, inboxAdRoomDatabaseProvider, smartCategoriesForInboxAdProvider, virtualFolderRepositoryProvider, mailSyncRepositoryProvider);
  }

  /**
   * Calls the constructor directly with already-resolved dependencies; no Provider is involved.
   */
  public static InboxAdDbInserter newInstance(MailRepository mailRepository,
      FolderRepository folderRepository, InboxAdMailListInserter inboxAdMailListInserter,
      MailAppMonProxy mailAppMonProxy, InboxAdPreferences inboxAdPreferences,
      InboxAdRoomDatabase inboxAdRoomDatabase,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      VirtualFolderRepository virtualFolderRepository, MailSyncRepository mailSyncRepository) {
    return new InboxAdDbInserter(mailRepository, folderRepository, inboxAdMailListInserter, mailAppMonProxy, inboxAdPreferences, inboxAdRoomDatabase, smartCategoriesForInboxAdProvider, virtualFolderRepository, mailSyncRepository);
  }
}
