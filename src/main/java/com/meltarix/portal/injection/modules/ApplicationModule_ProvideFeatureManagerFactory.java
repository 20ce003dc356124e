/*
 * Builds the FeatureManager from a FeatureProvider that is resolved through its Provider when get
 * runs. Construction is delegated to ApplicationModule.provideFeatureManager, and a null result is
 * rejected.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  private final ApplicationModule module;

  /**
   * Held as a Provider so that the FeatureProvider is not created until a FeatureManager is
   * requested.
   */
  private final Provider<FeatureProvider> featureProviderProvider;

  public ApplicationModule_ProvideFeatureManagerFactory(ApplicationModule module, Provider<FeatureProvider> featureProviderProvider) {
    this.module = module;
    this.featureProviderProvider = featureProviderProvider;
  }

  /**
   * Every call performs a new FeatureProvider lookup and a new module call; this class adds no
   * caching.
   */
  @Override
  public FeatureManager get() {
    return provideFeatureManager(module, featureProviderProvider.get());
  }

  public static ApplicationModule_ProvideFeatureManagerFactory create(ApplicationModule module, Provider<FeatureProvider> featureProviderProvider) {
    return new ApplicationModule_ProvideFeatureManagerFactory(module, featureProviderProvider);
  }

  public static FeatureManager provideFeatureManager(ApplicationModule instance, FeatureProvider featureProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManager(featureProvider));
  }
}
