/*
 * Builds a RefreshFolderUseCase for Dagger: create keeps the mail syncer provider, and each get()
 * resolves it and passes it to newInstance, which calls the constructor and returns a new use
 * case.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.core.restmail.sync.MailSyncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshFolderUseCase_Factory implements Factory<RefreshFolderUseCase> {
  private final Provider<MailSyncer> mailSyncerProvider;

  public RefreshFolderUseCase_Factory(Provider<MailSyncer> mailSyncerProvider) {
    this.mailSyncerProvider = mailSyncerProvider;
  }

  @Override
  public RefreshFolderUseCase get() {
    return newInstance(mailSyncerProvider.get());
  }

  public static RefreshFolderUseCase_Factory create(Provider<MailSyncer> mailSyncerProvider) {
    return new RefreshFolderUseCase_Factory(mailSyncerProvider);
  }

  public static RefreshFolderUseCase newInstance(MailSyncer mailSyncer) {
    return new RefreshFolderUseCase(mailSyncer);
  }
}
