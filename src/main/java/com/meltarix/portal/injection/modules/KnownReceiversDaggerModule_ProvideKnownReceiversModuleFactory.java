/*
 * Produces the KnownReceiversRepo for injection by calling the module's
 * provideKnownReceiversModule on every get(). It takes no other dependencies and holds no state
 * beyond the module instance.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory implements Factory<KnownReceiversRepo> {
  private final KnownReceiversDaggerModule module;

  public KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory(KnownReceiversDaggerModule module) {
    this.module = module;
  }

  @Override
  public KnownReceiversRepo get() {
    return provideKnownReceiversModule(module);
  }

  public static KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory create(KnownReceiversDaggerModule module) {
    return new KnownReceiversDaggerModule_ProvideKnownReceiversModuleFactory(module);
  }

  public static KnownReceiversRepo provideKnownReceiversModule(KnownReceiversDaggerModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // path never hands out a null repo.
    return Preconditions.checkNotNullFromProvides(instance.provideKnownReceiversModule());
  }
}
