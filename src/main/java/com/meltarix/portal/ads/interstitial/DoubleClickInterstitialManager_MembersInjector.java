/*
 * Fills the four lateinit properties of an existing DoubleClickInterstitialManager. injectMembers
 * resolves each provider and assigns the value directly to the matching property, in this order:
 * context, personalised-ads status provider, Ad Manager builder extension, advertisement module.
 * Until that runs, reading any of these properties throws, because they are lateinit.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.debug.AdvertisementModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoubleClickInterstitialManager_MembersInjector implements MembersInjector<DoubleClickInterstitialManager> {
  private final Provider<Context> contextProvider;

  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  private final Provider<AdvertisementModule> advertisementModuleProvider;

  /**
   * Keeps the four providers without resolving them. The values are fetched only when
   * injectMembers runs.
   */
  public DoubleClickInterstitialManager_MembersInjector(Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    this.contextProvider = contextProvider;
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend on the interface rather than
   * on this class.
   */
  public static MembersInjector<DoubleClickInterstitialManager> create(
      Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    return new DoubleClickInterstitialManager_MembersInjector(contextProvider, googlePersonalizedAdsStatusProvider, adManagerBuilderExtensionProvider, advertisementModuleProvider);
  }

  /**
   * Every call asks each provider again, so two injected managers can get different objects when a
   * provider does not return a shared one. If one provider throws, the properties after it stay
   * unset.
   */
  @Override
  public void injectMembers(DoubleClickInterstitialManager instance) {
    injectContext(instance, contextProvider.get());
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
  }

  /**
   * Each static inject method writes exactly one property, so a single dependency can be set on
   * its own without touching the other providers.
   */
  public static void injectContext(DoubleClickInterstitialManager instance, Context context) {
    instance.context = context;
  }

  public static void injectGooglePersonalizedAdsStatusProvider(DoubleClickInterstitialManager instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  public static void injectAdManagerBuilderExtension(DoubleClickInterstitialManager instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }

  public static void injectAdvertisementModule(DoubleClickInterstitialManager instance,
      AdvertisementModule advertisementModule) {
    instance.advertisementModule = advertisementModule;
  }
}
