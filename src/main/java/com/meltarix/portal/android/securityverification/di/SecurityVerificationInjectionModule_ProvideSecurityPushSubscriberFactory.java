/*
 * Exposes the module's provideSecurityPushSubscriber method as a Factory<SecurityPushSubscriber>,
 * and rejects a null result from the module. The component wraps it in SingleCheck, so the module
 * is asked only on the first provideSecurityPushSubscriber request and later requests return that
 * object.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public SecurityPushSubscriber get() {
    return provideSecurityPushSubscriber(module);
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(module);
  }

  public static SecurityPushSubscriber provideSecurityPushSubscriber(
      SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideSecurityPushSubscriber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
