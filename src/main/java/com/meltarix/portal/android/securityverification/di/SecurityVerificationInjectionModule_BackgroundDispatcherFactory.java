/*
 * Adapts the module's backgroundDispatcher method to the Factory interface. get forwards to the
 * static backgroundDispatcher, which calls the module and throws a NullPointerException with the
 * given message if the module returns null. create keeps a module for later get calls, and the
 * static method takes a module passed in directly.
 */
package com.meltarix.portal.android.securityverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SecurityVerificationInjectionModule_BackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_BackgroundDispatcherFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return backgroundDispatcher(module);
  }

  public static SecurityVerificationInjectionModule_BackgroundDispatcherFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_BackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher backgroundDispatcher(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.backgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
