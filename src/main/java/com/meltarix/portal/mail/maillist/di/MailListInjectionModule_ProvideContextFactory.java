/*
 * Dagger factory for the Context binding. get() returns the app context the module was built with,
 * after checkNotNullFromProvides makes sure it is not null. Each create call wraps the given
 * module in a new factory.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideContextFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MailListInjectionModule_ProvideContextFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MailListInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
