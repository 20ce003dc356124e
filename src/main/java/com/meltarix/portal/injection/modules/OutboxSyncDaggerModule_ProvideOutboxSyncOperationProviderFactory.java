/*
 * Supplies the OutboxSyncOperationProvider by calling
 * OutboxSyncDaggerModule.provideOutboxSyncOperationProvider, which reads it from the outbox sync
 * component. get() delegates on every call and keeps nothing.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory implements Factory<OutboxSyncOperationProvider> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public OutboxSyncOperationProvider get() {
    return provideOutboxSyncOperationProvider(module);
  }

  public static OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory create(OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory(module);
  }

  public static OutboxSyncOperationProvider provideOutboxSyncOperationProvider(OutboxSyncDaggerModule instance) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxSyncOperationProvider());
  }
}
