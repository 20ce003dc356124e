package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideAddressParserFactory implements Factory<AddressParser> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideAddressParserFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public AddressParser get() {
    return provideAddressParser(module);
  }

  public static ComposeInjectionModule_ProvideAddressParserFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideAddressParserFactory(module);
  }

  public static AddressParser provideAddressParser(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressParser());
  }
}
