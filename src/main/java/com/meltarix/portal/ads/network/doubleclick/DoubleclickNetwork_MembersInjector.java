/*
 * Fills the two lateinit properties of a DoubleclickNetwork: the personalised-ads status provider
 * and the Ad Manager builder extension. The injector keeps one Provider for each, and
 * injectMembers resolves the status provider first. It then passes both values to the static
 * inject methods, which write the properties directly. Until injectMembers runs on an instance,
 * reading either property throws, because both are lateinit.
 */
package com.meltarix.portal.ads.network.doubleclick;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoubleclickNetwork_MembersInjector implements MembersInjector<DoubleclickNetwork> {
  /**
   * Resolved only inside injectMembers, so each injected network may receive a new value.
   */
  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  public DoubleclickNetwork_MembersInjector(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
  }

  public static MembersInjector<DoubleclickNetwork> create(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    return new DoubleclickNetwork_MembersInjector(googlePersonalizedAdsStatusProvider, adManagerBuilderExtensionProvider);
  }

  /**
   * Both providers are asked again on each call. If the first one throws, the second property
   * stays unset.
   */
  @Override
  public void injectMembers(DoubleclickNetwork instance) {
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
  }

  /**
   * Assigns the property without any provider, for a caller that already holds the status provider
   * object.
   */
  public static void injectGooglePersonalizedAdsStatusProvider(DoubleclickNetwork instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  public static void injectAdManagerBuilderExtension(DoubleclickNetwork instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }
}
