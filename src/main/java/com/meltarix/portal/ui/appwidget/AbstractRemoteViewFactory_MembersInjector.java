package com.meltarix.portal.ui.appwidget;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AbstractRemoteViewFactory_MembersInjector implements MembersInjector<AbstractRemoteViewFactory> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailTimeFormatter> mailTimeFormatterProvider;

  public AbstractRemoteViewFactory_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailTimeFormatterProvider = mailTimeFormatterProvider;
  }

  public static MembersInjector<AbstractRemoteViewFactory> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailTimeFormatter> mailTimeFormatterProvider) {
    return new AbstractRemoteViewFactory_MembersInjector(mailProviderClientProvider, folderRepositoryProvider, mailTimeFormatterProvider);
  }

  @Override
  public void injectMembers(AbstractRemoteViewFactory instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailTimeFormatter(instance, mailTimeFormatterProvider.get());
  }

  public static void injectMailProviderClient(AbstractRemoteViewFactory instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectFolderRepository(AbstractRemoteViewFactory instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectMailTimeFormatter(AbstractRemoteViewFactory instance, MailTimeFormatter mailTimeFormatter) {
    instance.mailTimeFormatter = mailTimeFormatter;
  }
}
