/*
 * Supplies the OutboxRepo by calling OutboxSyncDaggerModule.provideOutboxRepo, which reads it from
 * the outbox sync component. Each get() goes through the static method, which turns a null result
 * into a NullPointerException.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncDaggerModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideOutboxRepoFactory(OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static OutboxSyncDaggerModule_ProvideOutboxRepoFactory create(OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(OutboxSyncDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxRepo());
  }
}
