/*
 * Dagger factory behind the MailListRepository binding. It caches nothing: each get() makes the
 * module build a new repository from the adapter's mail database and the context. The one-instance
 * rule of @Singleton therefore relies on the component wrapping this factory in a caching
 * provider.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.repository.MailListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideMailListRepositoryFactory implements Factory<MailListRepository> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideMailListRepositoryFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailListRepository get() {
    return provideMailListRepository(module);
  }

  public static MailListInjectionModule_ProvideMailListRepositoryFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideMailListRepositoryFactory(module);
  }

  public static MailListRepository provideMailListRepository(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailListRepository());
  }
}
