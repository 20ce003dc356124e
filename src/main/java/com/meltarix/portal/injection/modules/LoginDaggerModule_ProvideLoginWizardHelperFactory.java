/*
 * Yields a LoginWizardHelper by calling the LoginDaggerModule's provideLoginWizardHelper on every
 * get(). It has no inputs beyond the module and caches nothing, so each call gets whatever the
 * module returns then.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginDaggerModule_ProvideLoginWizardHelperFactory implements Factory<LoginWizardHelper> {
  private final LoginDaggerModule module;

  public LoginDaggerModule_ProvideLoginWizardHelperFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginWizardHelper get() {
    return provideLoginWizardHelper(module);
  }

  public static LoginDaggerModule_ProvideLoginWizardHelperFactory create(LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideLoginWizardHelperFactory(module);
  }

  public static LoginWizardHelper provideLoginWizardHelper(LoginDaggerModule instance) {
    // A null result from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginWizardHelper());
  }
}
