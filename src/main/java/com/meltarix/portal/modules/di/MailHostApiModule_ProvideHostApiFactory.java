package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailHostApiModule_ProvideHostApiFactory implements Factory<HostApi> {
  private final MailHostApiModule module;

  public MailHostApiModule_ProvideHostApiFactory(MailHostApiModule module) {
    this.module = module;
  }

  @Override
  public HostApi get() {
    return provideHostApi(module);
  }

  public static MailHostApiModule_ProvideHostApiFactory create(MailHostApiModule module) {
    return new MailHostApiModule_ProvideHostApiFactory(module);
  }

  public static HostApi provideHostApi(MailHostApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostApi());
  }
}
