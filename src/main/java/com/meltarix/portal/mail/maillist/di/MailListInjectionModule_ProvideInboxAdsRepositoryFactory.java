/*
 * Dagger factory for InboxAdsRepository that keeps only the module reference. Each get() calls the
 * module's provider method anew, which asks the host adapter's provider, so the binding is
 * unscoped here. A null repository makes checkNotNullFromProvides throw.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.repository.InboxAdsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideInboxAdsRepositoryFactory implements Factory<InboxAdsRepository> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideInboxAdsRepositoryFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public InboxAdsRepository get() {
    return provideInboxAdsRepository(module);
  }

  public static MailListInjectionModule_ProvideInboxAdsRepositoryFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideInboxAdsRepositoryFactory(module);
  }

  public static InboxAdsRepository provideInboxAdsRepository(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdsRepository());
  }
}
