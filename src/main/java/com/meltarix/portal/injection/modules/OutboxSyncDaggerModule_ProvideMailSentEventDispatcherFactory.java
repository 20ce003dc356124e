/*
 * Supplies the MailSentEventDispatcher by calling
 * OutboxSyncDaggerModule.provideMailSentEventDispatcher, which reads it from the outbox sync
 * component. get() delegates through the static method on every call, and that method throws a
 * NullPointerException if the module method returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory implements Factory<MailSentEventDispatcher> {
  private final OutboxSyncDaggerModule module;

  public OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory(OutboxSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailSentEventDispatcher get() {
    return provideMailSentEventDispatcher(module);
  }

  public static OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory create(OutboxSyncDaggerModule module) {
    return new OutboxSyncDaggerModule_ProvideMailSentEventDispatcherFactory(module);
  }

  public static MailSentEventDispatcher provideMailSentEventDispatcher(OutboxSyncDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailSentEventDispatcher());
  }
}
