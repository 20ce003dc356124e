/*
 * Dagger factory for the MailListModuleAdapter binding. get() hands back the adapter object passed
 * to the module's constructor, so every call on a given module returns that same adapter.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideMailListModuleAdapterFactory implements Factory<MailListModuleAdapter> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideMailListModuleAdapterFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailListModuleAdapter get() {
    return provideMailListModuleAdapter(module);
  }

  public static MailListInjectionModule_ProvideMailListModuleAdapterFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideMailListModuleAdapterFactory(module);
  }

  /**
   * The static form reads the same module field as get(), so both give the same adapter; a null
   * one would throw here.
   */
  public static MailListModuleAdapter provideMailListModuleAdapter(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailListModuleAdapter());
  }
}
