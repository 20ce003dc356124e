package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.ComposeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideComposeModulePluginFactory implements Factory<ComposeModule.ComposeModulePlugin> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideComposeModulePluginFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public ComposeModule.ComposeModulePlugin get() {
    return provideComposeModulePlugin(module);
  }

  public static ComposeInjectionModule_ProvideComposeModulePluginFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideComposeModulePluginFactory(module);
  }

  public static ComposeModule.ComposeModulePlugin provideComposeModulePlugin(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComposeModulePlugin());
  }
}
