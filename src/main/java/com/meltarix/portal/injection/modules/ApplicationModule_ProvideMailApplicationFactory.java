/*
 * Binds the MailApplication returned by ApplicationModule.provideMailApplication, with no inputs
 * besides the module.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMailApplicationFactory implements Factory<MailApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMailApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MailApplication get() {
    return provideMailApplication(module);
  }

  public static ApplicationModule_ProvideMailApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMailApplicationFactory(module);
  }

  /**
   * The non-null check turns a null application into a NullPointerException at the point of
   * injection.
   */
  public static MailApplication provideMailApplication(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailApplication());
  }
}
