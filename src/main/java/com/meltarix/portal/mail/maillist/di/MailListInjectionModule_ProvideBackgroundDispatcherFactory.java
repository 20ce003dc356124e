/*
 * Dagger factory for the CoroutineDispatcher binding. Each get() asks the module, which returns
 * Dispatchers.IO, a single shared dispatcher object, so every call yields the same instance.
 */
package com.meltarix.portal.mail.maillist.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideBackgroundDispatcherFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  /**
   * A new factory is made on each call; all factories over any module instance still give the same
   * dispatcher.
   */
  public static MailListInjectionModule_ProvideBackgroundDispatcherFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
