package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideSurreptitiousIntentShareDetectorFactory implements Factory<SurreptitiousIntentShareDetector> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideSurreptitiousIntentShareDetectorFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public SurreptitiousIntentShareDetector get() {
    return provideSurreptitiousIntentShareDetector(module);
  }

  public static ComposeInjectionModule_ProvideSurreptitiousIntentShareDetectorFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideSurreptitiousIntentShareDetectorFactory(module);
  }

  public static SurreptitiousIntentShareDetector provideSurreptitiousIntentShareDetector(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurreptitiousIntentShareDetector());
  }
}
