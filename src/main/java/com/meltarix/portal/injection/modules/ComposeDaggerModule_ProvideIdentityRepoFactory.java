/*
 * Supplies IdentityRepo by calling ComposeDaggerModule.provideIdentityRepo, which takes no
 * arguments. The static helper throws NullPointerException on a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeDaggerModule_ProvideIdentityRepoFactory implements Factory<IdentityRepo> {
  private final ComposeDaggerModule module;

  public ComposeDaggerModule_ProvideIdentityRepoFactory(ComposeDaggerModule module) {
    this.module = module;
  }

  /**
   * Caches nothing; each call asks the module again.
   */
  @Override
  public IdentityRepo get() {
    return provideIdentityRepo(module);
  }

  public static ComposeDaggerModule_ProvideIdentityRepoFactory create(ComposeDaggerModule module) {
    return new ComposeDaggerModule_ProvideIdentityRepoFactory(module);
  }

  public static IdentityRepo provideIdentityRepo(ComposeDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityRepo());
  }
}
