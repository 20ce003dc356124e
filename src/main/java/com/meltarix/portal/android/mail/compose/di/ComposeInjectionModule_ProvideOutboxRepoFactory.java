package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideOutboxRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static ComposeInjectionModule_ProvideOutboxRepoFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxRepo());
  }
}
