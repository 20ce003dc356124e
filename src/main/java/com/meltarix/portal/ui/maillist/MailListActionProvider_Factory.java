/*
 * Dagger factory for MailListActionProvider with six dependencies, each held as a Provider. get()
 * calls every provider once and passes the results, in constructor order, to newInstance. Each
 * get() therefore yields a new provider object, and its dependencies are shared or fresh as their
 * own bindings decide.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailListActionProvider_Factory implements Factory<MailListActionProvider> {
  private final Provider<MailListClickExecutor> mailListItemClickExecutorProvider;

  private final Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

  // The whole map comes from one provider. This factory passes it through without reading its
  // Integer keys.
  private final Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // The constructor only stores the providers. Nothing is fetched until get() runs, so building
  // the factory never creates a dependency.
  public MailListActionProvider_Factory(
      Provider<MailListClickExecutor> mailListItemClickExecutorProvider,
      Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider,
      Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailListItemClickExecutorProvider = mailListItemClickExecutorProvider;
    this.mailsDeleteActionHandlerProvider = mailsDeleteActionHandlerProvider;
    this.specialMailListConnectorsProvider = specialMailListConnectorsProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailListActionProvider get() {
    // If one provider throws, get() fails before the object is built, and the providers called
    // before it may already have made their instances.
    return newInstance(mailListItemClickExecutorProvider.get(), mailsDeleteActionHandlerProvider.get(), specialMailListConnectorsProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get(), crashManagerProvider.get());
  }

  public static MailListActionProvider_Factory create(
      Provider<MailListClickExecutor> mailListItemClickExecutorProvider,
      Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider,
      Provider<Map<Integer, MailListConnector>> specialMailListConnectorsProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    // create() and the constructor take the same six providers in the same order, and either can
    // build the factory.
    return new MailListActionProvider_Factory(mailListItemClickExecutorProvider, mailsDeleteActionHandlerProvider, specialMailListConnectorsProvider, mailRepositoryProvider, folderRepositoryProvider, crashManagerProvider);
  }

  // Builds the object directly from ready instances and bypasses the providers. Any caller that
  // already holds the six dependencies can use it.
  public static MailListActionProvider newInstance(MailListClickExecutor mailListItemClickExecutor, MailsDeleteActionHandler mailsDeleteActionHandler, Map<Integer, MailListConnector> specialMailListConnectors, MailRepository mailRepository, FolderRepository folderRepository, CrashManager crashManager) {
    return new MailListActionProvider(mailListItemClickExecutor, mailsDeleteActionHandler, specialMailListConnectors, mailRepository, folderRepository, crashManager);
  }
}
