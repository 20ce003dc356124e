/*
 * Builds TrackingModulePlugin as a dagger Factory from ten providers, one for each constructor
 * parameter. The constructor only stores the providers. get() asks all ten in constructor order
 * and hands the results to newInstance, so every get() makes a new plugin from whatever objects
 * the providers return at that moment. create is a static form of the constructor. newInstance
 * builds a plugin straight from ready objects, without providers.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModulePlugin_Factory implements Factory<TrackingModulePlugin> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Despite its name, this field holds the provider of the VersionCodeProvider, not the
   * VersionCodeProvider itself. The consentStatusProvider field below follows the same pattern.
   */
  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<IndexPixelParameters> indexPixelParametersProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  /**
   * The test flag arrives boxed as a Boolean and is unboxed when it is passed to newInstance's
   * boolean parameter. A null from this provider therefore throws NullPointerException inside
   * get().
   */
  private final Provider<Boolean> isInstrumentationTestProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  /**
   * Only stores the providers, so building the factory looks nothing up. Dependencies are resolved
   * only when get() runs.
   */
  public TrackingModulePlugin_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<VersionCodeProvider> versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<IndexPixelParameters> indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.indexPixelParametersProvider = indexPixelParametersProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.isInstrumentationTestProvider = isInstrumentationTestProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public TrackingModulePlugin get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. A provider
    // that throws stops the later ones, and no plugin is made.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), mailApplicationProvider.get(), indexPixelParametersProvider.get(), applicationHelperProvider.get(), consentStatusProvider.get(), isInstrumentationTestProvider.get(), playStoreAvailabilityHelperProvider.get(), payMailManagerProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static TrackingModulePlugin_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<VersionCodeProvider> versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<IndexPixelParameters> indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    return new TrackingModulePlugin_Factory(contextProvider, preferencesProvider, versionCodeProvider, mailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, isInstrumentationTestProvider, playStoreAvailabilityHelperProvider, payMailManagerProvider);
  }

  /**
   * Lets a caller that already holds the ten objects build a plugin without providers. The
   * arguments are passed by position in the order of TrackingModulePlugin's constructor.
   */
  public static TrackingModulePlugin newInstance(Context context, Preferences preferences,
      VersionCodeProvider versionCodeProvider, MailApplication mailApplication,
      IndexPixelParameters indexPixelParameters, ApplicationHelper applicationHelper,
      ConsentStatusProvider consentStatusProvider, boolean isInstrumentationTest,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper, PayMailManager payMailManager) {
    return new TrackingModulePlugin(context, preferences, versionCodeProvider, mailApplication, indexPixelParameters, applicationHelper, consentStatusProvider, isInstrumentationTest, playStoreAvailabilityHelper, payMailManager);
  }
}
