/*
 * Builds FeatureProvider objects for a Dagger object graph from fifteen injected providers: a
 * Context plus configuration blocks, brand matchers and preference stores. The graph passes
 * providers to create or the constructor, which only store them. Each later get() pulls one
 * current value from every provider and hands them to newInstance, which calls the FeatureProvider
 * constructor. The factory keeps no FeatureProvider of its own, so each get() yields a new one,
 * and any reuse must come from whatever wraps this factory.
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a javax.inject Provider, so an instance can be used
 * anywhere a Provider<FeatureProvider> is expected, including as an argument to other factories.
 */
public final class FeatureProvider_Factory implements Factory<FeatureProvider> {
  /**
   * The fields hold providers rather than values, so nothing is resolved when the factory is
   * built. Each dependency is looked up only when get() runs, and a provider that creates new
   * objects does so once per get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private final Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

  private final Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

  private final Provider<OnboardingWizardConfigSharedPrefWrapper>
      onboardingWizardConfigSharedPrefWrapperProvider;

  private final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

  private final Provider<AppMonConfigBlock> appMonConfigBlockProvider;

  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  private final Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

  private final Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the references: none is checked for null or called. A null provider therefore
   * passes silently here and fails with a NullPointerException on the first get().
   */
  public FeatureProvider_Factory(Provider<Context> contextProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<Preferences> preferencesProvider) {
    // Each parameter maps to exactly one field. Adding a dependency means adding it in the same
    // position to the fields, these assignments, the get() call, create and newInstance.
    this.contextProvider = contextProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
    this.smartInboxConfigBlockProvider = smartInboxConfigBlockProvider;
    this.smartInboxAccountBrandMatcherProvider = smartInboxAccountBrandMatcherProvider;
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
    this.featuresConfigBlockProvider = featuresConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.swipe2UpsellDebugPreferencesProvider = swipe2UpsellDebugPreferencesProvider;
    this.appMonConfigBlockProvider = appMonConfigBlockProvider;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
    this.postAviseAccountBrandMatcherProvider = postAviseAccountBrandMatcherProvider;
    this.analyticsConfigBlockProvider = analyticsConfigBlockProvider;
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call invokes get() on all fifteen providers. Java evaluates the arguments left to right,
   * so dependencies are created in field order. An exception from one provider stops the remaining
   * lookups, and no FeatureProvider is produced.
   */
  @Override
  public FeatureProvider get() {
    // Argument order must match the newInstance parameter list exactly, which in turn lines up
    // with the FeatureProvider constructor. For example, the Context comes first and Preferences
    // fifteenth. Because every parameter type here is distinct, a misordered argument fails to
    // compile rather than being swapped silently.
    return newInstance(contextProvider.get(), crashTrackingConfigBlockProvider.get(), smartInboxConfigBlockProvider.get(), smartInboxAccountBrandMatcherProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), featuresConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), swipe2UpsellConfigBlockProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), appMonConfigBlockProvider.get(), permissionPlayOutConfigBlockProvider.get(), postAviseAccountBrandMatcherProvider.get(), analyticsConfigBlockProvider.get(), oneInboxPreferencesProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point equal to the constructor. It adds no checks or caching and returns a new
   * factory around the same providers, so two create calls give two independent factories.
   */
  public static FeatureProvider_Factory create(Provider<Context> contextProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider,
      Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider,
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider,
      Provider<FeaturesConfigBlock> featuresConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider,
      Provider<AppMonConfigBlock> appMonConfigBlockProvider,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider,
      Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider,
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<Preferences> preferencesProvider) {
    return new FeatureProvider_Factory(contextProvider, crashTrackingConfigBlockProvider, smartInboxConfigBlockProvider, smartInboxAccountBrandMatcherProvider, onboardingWizardConfigSharedPrefWrapperProvider, featuresConfigBlockProvider, advertisementConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, appMonConfigBlockProvider, permissionPlayOutConfigBlockProvider, postAviseAccountBrandMatcherProvider, analyticsConfigBlockProvider, oneInboxPreferencesProvider, preferencesProvider);
  }

  /**
   * Builds a FeatureProvider from values that are already resolved, with no provider lookups. Code
   * that holds the fifteen instances can create one without a graph. get() also goes through here,
   * so both paths construct the object the same way.
   */
  public static FeatureProvider newInstance(Context context,
      CrashTrackingConfigBlock crashTrackingConfigBlock,
      SmartInboxConfigBlock smartInboxConfigBlock,
      SmartInboxAccountBrandMatcher smartInboxAccountBrandMatcher,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper,
      FeaturesConfigBlock featuresConfigBlock,
      AdvertisementConfigBlock advertisementConfigBlock,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences, AppMonConfigBlock appMonConfigBlock,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock,
      PostAviseAccountBrandMatcher postAviseAccountBrandMatcher,
      AnalyticsConfigBlock analyticsConfigBlock, OneInboxPreferences oneInboxPreferences,
      Preferences preferences) {
    // Every argument goes to the constructor unchanged and in the same order. Any validation or
    // defaulting of these values happens inside FeatureProvider, not in this factory.
    return new FeatureProvider(context, crashTrackingConfigBlock, smartInboxConfigBlock, smartInboxAccountBrandMatcher, onboardingWizardConfigSharedPrefWrapper, featuresConfigBlock, advertisementConfigBlock, swipe2UpsellConfigBlock, swipe2UpsellDebugPreferences, appMonConfigBlock, permissionPlayOutConfigBlock, postAviseAccountBrandMatcher, analyticsConfigBlock, oneInboxPreferences, preferences);
  }
}
