/*
 * Creates a SyncChangeSetCalculator from the single MailSyncRepository it depends on. The factory
 * keeps only the Provider, and get fetches a repository and builds a new calculator on every call.
 * newInstance does the same from a repository the caller passes in. create returns a new factory
 * each time.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncChangeSetCalculator_Factory implements Factory<SyncChangeSetCalculator> {
  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  public SyncChangeSetCalculator_Factory(Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
  }

  @Override
  public SyncChangeSetCalculator get() {
    return newInstance(mailSyncRepositoryProvider.get());
  }

  public static SyncChangeSetCalculator_Factory create(Provider<MailSyncRepository> mailSyncRepositoryProvider) {
    return new SyncChangeSetCalculator_Factory(mailSyncRepositoryProvider);
  }

  public static SyncChangeSetCalculator newInstance(MailSyncRepository mailSyncRepository) {
    return new SyncChangeSetCalculator(mailSyncRepository);
  }
}
