/*
 * Dagger factory for MailsDeleteActionHandler. It holds providers for the command enqueuer and the
 * mail repository. On each get() it fetches one of each and builds a new handler through
 * newInstance.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailsDeleteActionHandler_Factory implements Factory<MailsDeleteActionHandler> {
  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public MailsDeleteActionHandler_Factory(
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    // The constructor only stores the providers, so the enqueuer and repository are requested
    // later, at get() time.
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public MailsDeleteActionHandler get() {
    // Both providers are queried on every call, so repeated calls share instances only if those
    // bindings are scoped.
    return newInstance(persistentCommandEnqueuerProvider.get(), mailRepositoryProvider.get());
  }

  public static MailsDeleteActionHandler_Factory create(
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MailsDeleteActionHandler_Factory(persistentCommandEnqueuerProvider, mailRepositoryProvider);
  }

  // The argument order matches the handler's constructor: enqueuer first, repository second.
  public static MailsDeleteActionHandler newInstance(PersistentCommandEnqueuer persistentCommandEnqueuer, MailRepository mailRepository) {
    return new MailsDeleteActionHandler(persistentCommandEnqueuer, mailRepository);
  }
}
