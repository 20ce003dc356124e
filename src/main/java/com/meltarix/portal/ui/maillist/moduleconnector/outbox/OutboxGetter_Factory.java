/*
 * Builds OutboxGetter objects for Dagger from a provider of the outbox repository and a provider
 * of the outbox item converter. get() resolves both on every call and returns a new getter. create
 * only stores the providers, and newInstance takes ready objects.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxGetter_Factory implements Factory<OutboxGetter> {
  private final Provider<OutboxRepo> outboxRepoProvider;

  private final Provider<OutboxItemConverter> outboxItemConverterProvider;

  public OutboxGetter_Factory(Provider<OutboxRepo> outboxRepoProvider, Provider<OutboxItemConverter> outboxItemConverterProvider) {
    this.outboxRepoProvider = outboxRepoProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
  }

  @Override
  public OutboxGetter get() {
    // The order is repository first and converter second, as in the OutboxGetter constructor; it
    // is the reverse of DraftsGetter, so the two factories cannot be swapped by copying argument
    // lists.
    return newInstance(outboxRepoProvider.get(), outboxItemConverterProvider.get());
  }

  public static OutboxGetter_Factory create(Provider<OutboxRepo> outboxRepoProvider, Provider<OutboxItemConverter> outboxItemConverterProvider) {
    return new OutboxGetter_Factory(outboxRepoProvider, outboxItemConverterProvider);
  }

  public static OutboxGetter newInstance(OutboxRepo outboxRepo, OutboxItemConverter outboxItemConverter) {
    return new OutboxGetter(outboxRepo, outboxItemConverter);
  }
}
