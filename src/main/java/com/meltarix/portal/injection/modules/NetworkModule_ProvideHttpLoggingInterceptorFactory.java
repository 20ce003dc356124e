/*
 * Supplies the set of OkHttp interceptors that NetworkModule.provideHttpLoggingInterceptor
 * returns. The module is its only dependency. get() delegates to the static method, which throws a
 * NullPointerException if the module method returns null.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<Set<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Set<Interceptor> get() {
    // Nothing is cached, so each call asks the module for the set again.
    return provideHttpLoggingInterceptor(module);
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static Set<Interceptor> provideHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
