/*
 * Builds SmartInboxAccountProvider from four dependency providers, which it keeps as providers,
 * not as values. Each get() call resolves all four again and constructs a new
 * SmartInboxAccountProvider from them.
 */
package com.meltarix.portal.ui.smartinbox;

import android.app.Application;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmartInboxAccountProvider_Factory implements Factory<SmartInboxAccountProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartInboxAccountBrandMatcher> brandMatcherProvider;

  public SmartInboxAccountProvider_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxAccountBrandMatcher> brandMatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.brandMatcherProvider = brandMatcherProvider;
  }

  @Override
  public SmartInboxAccountProvider get() {
    // The argument order matches the constructor, and every call runs new, so two calls yield two
    // separate SmartInboxAccountProvider objects.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), featureManagerProvider.get(), brandMatcherProvider.get());
  }

  public static SmartInboxAccountProvider_Factory create(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxAccountBrandMatcher> brandMatcherProvider) {
    // create only wraps the providers; nothing is resolved until get() runs.
    return new SmartInboxAccountProvider_Factory(applicationProvider, preferencesProvider, featureManagerProvider, brandMatcherProvider);
  }

  public static SmartInboxAccountProvider newInstance(Application application, Preferences preferences,
      FeatureManager featureManager, SmartInboxAccountBrandMatcher brandMatcher) {
    // Lets a caller that already holds the four values build the provider without going through
    // the providers.
    return new SmartInboxAccountProvider(application, preferences, featureManager, brandMatcher);
  }
}
