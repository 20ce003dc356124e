/*
 * Dagger factory for the OutboxRepo binding that keeps the module and forwards each get() to it.
 * The module asks the host adapter's provider for the repo every time, and
 * checkNotNullFromProvides rejects a null one.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideOutboxRepoFactory implements Factory<OutboxRepo> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideOutboxRepoFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public OutboxRepo get() {
    return provideOutboxRepo(module);
  }

  public static MailListInjectionModule_ProvideOutboxRepoFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideOutboxRepoFactory(module);
  }

  public static OutboxRepo provideOutboxRepo(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxRepo());
  }
}
