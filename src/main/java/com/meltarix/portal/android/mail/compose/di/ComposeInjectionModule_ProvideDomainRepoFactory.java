package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.emig.DomainRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideDomainRepoFactory implements Factory<DomainRepo> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideDomainRepoFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public DomainRepo get() {
    return provideDomainRepo(module);
  }

  public static ComposeInjectionModule_ProvideDomainRepoFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideDomainRepoFactory(module);
  }

  public static DomainRepo provideDomainRepo(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomainRepo());
  }
}
