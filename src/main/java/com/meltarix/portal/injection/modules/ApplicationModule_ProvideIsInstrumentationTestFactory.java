/*
 * Exposes ApplicationModule.provideIsInstrumentationTest as a Boolean binding.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsInstrumentationTestFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIsInstrumentationTestFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsInstrumentationTest(module);
  }

  public static ApplicationModule_ProvideIsInstrumentationTestFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIsInstrumentationTestFactory(module);
  }

  /**
   * Returns a primitive boolean, which get autoboxes to Boolean; there is no null check because a
   * primitive cannot be null.
   */
  public static boolean provideIsInstrumentationTest(ApplicationModule instance) {
    return instance.provideIsInstrumentationTest();
  }
}
