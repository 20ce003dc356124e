/*
 * Builds OutboxDeletionActionHandler objects for Dagger from a provider of the outbox repository.
 * get() fetches a repository from the provider on each call and wraps it in a new handler. create
 * only stores the provider, and newInstance is for callers holding a repository already.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxDeletionActionHandler_Factory implements Factory<OutboxDeletionActionHandler> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  public OutboxDeletionActionHandler_Factory(Provider<OutboxRepo> outboxRepoProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
  }

  @Override
  public OutboxDeletionActionHandler get() {
    return newInstance(outboxRepoProvider.get());
  }

  public static OutboxDeletionActionHandler_Factory create(Provider<OutboxRepo> outboxRepoProvider) {
    return new OutboxDeletionActionHandler_Factory(outboxRepoProvider);
  }

  public static OutboxDeletionActionHandler newInstance(OutboxRepo outboxRepo) {
    return new OutboxDeletionActionHandler(outboxRepo);
  }
}
