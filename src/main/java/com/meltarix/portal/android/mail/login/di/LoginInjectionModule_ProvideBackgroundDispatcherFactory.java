/*
 * Supplies the background coroutine context from the module, which returns Dispatchers.IO. get
 * delegates to the static provideBackgroundDispatcher, which calls the module on every request and
 * throws NullPointerException with the quoted message on null. The component uses this factory
 * unwrapped, so nothing is cached.
 */
package com.meltarix.portal.android.mail.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class LoginInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineContext> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideBackgroundDispatcherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideBackgroundDispatcher(module);
  }

  public static LoginInjectionModule_ProvideBackgroundDispatcherFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineContext provideBackgroundDispatcher(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideBackgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
