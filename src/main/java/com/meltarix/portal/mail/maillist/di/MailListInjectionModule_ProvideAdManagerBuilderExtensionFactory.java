/*
 * Dagger factory for the AdManagerBuilderExtensionInterface binding, holding the module instance
 * it reads from. Every get() goes through the static provide method to the module, which calls
 * get() on the host adapter's provider, so nothing is cached at this level.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory implements Factory<AdManagerBuilderExtensionInterface> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public AdManagerBuilderExtensionInterface get() {
    return provideAdManagerBuilderExtension(module);
  }

  public static MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(module);
  }

  public static AdManagerBuilderExtensionInterface provideAdManagerBuilderExtension(MailListInjectionModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing extension
    // fails at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideAdManagerBuilderExtension());
  }
}
