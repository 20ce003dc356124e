/*
 * Supplies PollController objects to Dagger from seven stored providers. get() resolves the
 * preferences, folder repository, refresh use case, time provider and folder tree refresher at
 * once, but hands both worker enqueuers over as DoubleCheck.lazy wrappers, so those two are only
 * fetched when PollController first calls get() on them. create() builds the factory from the
 * providers, and newInstance() is the bare constructor call that get() ends in and that also
 * accepts objects that are already resolved.
 */
package com.meltarix.portal.poll;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollController_Factory implements Factory<PollController> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;

  /**
   * This provider and pollWorkerEnqueuerProvider are the only two that get() does not call
   * directly; they are wrapped into Lazy values instead.
   */
  private final Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider;

  private final Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

  public PollController_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.refreshFolderUseCaseProvider = refreshFolderUseCaseProvider;
    this.reschedulePollWorkerEnqueuerProvider = reschedulePollWorkerEnqueuerProvider;
    this.pollWorkerEnqueuerProvider = pollWorkerEnqueuerProvider;
    this.timeProvider = timeProvider;
    this.mailFolderTreeRefresherProvider = mailFolderTreeRefresherProvider;
  }

  @Override
  public PollController get() {
    // Every call builds a new PollController with fresh Lazy wrappers, so a cached enqueuer
    // belongs to one controller; whether the other five objects are shared depends only on how
    // their providers are scoped. Arguments are positional and must keep the constructor's order.
    return newInstance(preferencesProvider.get(), folderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(reschedulePollWorkerEnqueuerProvider), DoubleCheck.lazy(pollWorkerEnqueuerProvider), timeProvider.get(), mailFolderTreeRefresherProvider.get());
  }

  public static PollController_Factory create(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider,
      Provider<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuerProvider,
      Provider<PollWorker.Enqueuer> pollWorkerEnqueuerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider) {
    return new PollController_Factory(preferencesProvider, folderRepositoryProvider, refreshFolderUseCaseProvider, reschedulePollWorkerEnqueuerProvider, pollWorkerEnqueuerProvider, timeProvider, mailFolderTreeRefresherProvider);
  }

  /**
   * Because this takes Lazy values, a caller wiring PollController by hand must wrap the enqueuers
   * itself, for example with DoubleCheck.lazy(provider).
   */
  public static PollController newInstance(Preferences preferences,
      FolderRepository folderRepository, RefreshFolderUseCase refreshFolderUseCase,
      Lazy<ReschedulePollWorker.Enqueuer> reschedulePollWorkerEnqueuer,
      Lazy<PollWorker.Enqueuer> pollWorkerEnqueuer, TimeProvider timeProvider,
      MailFolderTreeRefresher mailFolderTreeRefresher) {
    return new PollController(preferences, folderRepository, refreshFolderUseCase, reschedulePollWorkerEnqueuer, pollWorkerEnqueuer, timeProvider, mailFolderTreeRefresher);
  }
}
