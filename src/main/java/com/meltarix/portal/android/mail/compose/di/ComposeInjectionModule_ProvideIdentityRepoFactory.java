package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideIdentityRepoFactory implements Factory<IdentityRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideIdentityRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public IdentityRepo get() {
    return provideIdentityRepo(module);
  }

  public static ComposeInjectionModule_ProvideIdentityRepoFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideIdentityRepoFactory(module);
  }

  public static IdentityRepo provideIdentityRepo(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityRepo());
  }
}
