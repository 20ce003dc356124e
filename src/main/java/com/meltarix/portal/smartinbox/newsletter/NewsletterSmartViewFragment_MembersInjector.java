/*
 * Fills the FeatureManager field of a NewsletterSmartViewFragment. injectMembers pulls one value
 * from the provider, and injectFeatureManager assigns it.
 */
package com.meltarix.portal.smartinbox.newsletter;

import com.meltarix.portal.featuretoggle.FeatureManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of NewsletterSmartViewFragment directly, so those fields must stay non-private.
 */
public final class NewsletterSmartViewFragment_MembersInjector implements MembersInjector<NewsletterSmartViewFragment> {
  private final Provider<FeatureManager> featureManagerProvider;

  public NewsletterSmartViewFragment_MembersInjector(Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsletterSmartViewFragment> create(Provider<FeatureManager> featureManagerProvider) {
    return new NewsletterSmartViewFragment_MembersInjector(featureManagerProvider);
  }

  @Override
  public void injectMembers(NewsletterSmartViewFragment instance) {
    // A value is pulled on each call, so injecting the same fragment again replaces its
    // FeatureManager.
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Static, so the field can be set without a provider by a caller that already holds a
   * FeatureManager.
   */
  public static void injectFeatureManager(NewsletterSmartViewFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
