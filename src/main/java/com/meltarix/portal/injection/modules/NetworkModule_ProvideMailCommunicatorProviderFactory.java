/*
 * Supplies the MailCommunicatorProvider returned by NetworkModule.provideMailCommunicatorProvider,
 * with the module as its only dependency. get() and the static method both go through the module
 * on every call.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMailCommunicatorProviderFactory implements Factory<MailCommunicatorProvider> {
  private final NetworkModule module;

  public NetworkModule_ProvideMailCommunicatorProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public MailCommunicatorProvider get() {
    return provideMailCommunicatorProvider(module);
  }

  public static NetworkModule_ProvideMailCommunicatorProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMailCommunicatorProviderFactory(module);
  }

  public static MailCommunicatorProvider provideMailCommunicatorProvider(NetworkModule instance) {
    // A null result from the module method becomes a NullPointerException here rather than
    // reaching the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideMailCommunicatorProvider());
  }
}
