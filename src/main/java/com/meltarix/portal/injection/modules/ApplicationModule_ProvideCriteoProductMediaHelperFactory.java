/*
 * Exposes the module's media helper for the mail list ads as a binding with no dependencies. Each
 * get is delegated to ApplicationModule.provideCriteoProductMediaHelper.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCriteoProductMediaHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  public static ApplicationModule_ProvideCriteoProductMediaHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  /**
   * Can be called without creating a factory, and it rejects a null helper with a
   * NullPointerException, so the binding never hands out null.
   */
  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCriteoProductMediaHelper());
  }
}
