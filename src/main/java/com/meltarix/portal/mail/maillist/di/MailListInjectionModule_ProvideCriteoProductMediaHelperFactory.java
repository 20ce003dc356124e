/*
 * Dagger factory for CriteoProductMediaHelper that holds the module and resolves the helper on
 * each get(). The module fetches it from the host adapter's provider every time, so whether
 * callers share one helper depends on that provider.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCriteoProductMediaHelperFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  public static MailListInjectionModule_ProvideCriteoProductMediaHelperFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(MailListInjectionModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoProductMediaHelper());
  }
}
