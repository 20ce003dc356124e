/*
 * Supplies the SecurityPushSubscriber returned by
 * SecurityVerificationDaggerModule.provideSecurityPushSubscriber, with the module as the only
 * dependency. get() delegates through the static method on every call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory(SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityPushSubscriber get() {
    return provideSecurityPushSubscriber(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory create(SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory(module);
  }

  public static SecurityPushSubscriber provideSecurityPushSubscriber(SecurityVerificationDaggerModule instance) {
    // Because nothing is cached here, whether callers share one subscriber depends on what the
    // module method returns; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushSubscriber());
  }
}
