/*
 * Dagger factory for InboxAdDownloader, whose constructor takes twelve collaborators: the
 * advertisement helper provider, inbox-ad preferences, app monitoring proxy, mail repository,
 * SmAdi communicator, Adition targeting, response converter, inbox-ad Room database, time source,
 * feature manager, crash manager and Criteo wrapper. Each is held as a Provider and is resolved
 * only when get runs, with one call per provider per get. create returns a new factory on each
 * call, and newInstance builds the downloader from ready instances.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.TimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdDownloader_Factory implements Factory<InboxAdDownloader> {
  // The Provider fields are declared in constructor order, which get, create and newInstance all
  // follow.
  private final Provider<AdvertisementHelperProvider> advertisementHelperProviderProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  private final Provider<AditionTargetingProvider> aditionTargetingProviderProvider;

  private final Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  // Because the time source is a dependency, a newInstance caller can pass any TimeProvider.
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  // The constructor only stores the twelve providers, so building the factory resolves none of the
  // downloader's dependencies.
  public InboxAdDownloader_Factory(
      Provider<AdvertisementHelperProvider> advertisementHelperProviderProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SmAdiCommunicator> smAdiCommunicatorProvider,
      Provider<AditionTargetingProvider> aditionTargetingProviderProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    this.advertisementHelperProviderProvider = advertisementHelperProviderProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.smAdiCommunicatorProvider = smAdiCommunicatorProvider;
    this.aditionTargetingProviderProvider = aditionTargetingProviderProvider;
    this.inboxAdResponseConverterProvider = inboxAdResponseConverterProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
  }

  @Override
  public InboxAdDownloader get() {
    // Each provider is asked exactly once per get, in field order. For a binding that yields a new
    // object per request, every downloader built this way gets its own instance.
    return newInstance(advertisementHelperProviderProvider.get(), inboxAdPreferencesProvider.get(), mailAppMonProxyProvider.get(), mailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProviderProvider.get(), inboxAdResponseConverterProvider.get(), inboxAdRoomDatabaseProvider.get(), timeProviderProvider.get(), featureManagerProvider.get(), crashManagerProvider.get(), criteoWrapperProvider.get());
  }

  // The static counterpart of the constructor. It returns a new factory on each call rather than a
  // shared one.
  public static InboxAdDownloader_Factory create(
      Provider<AdvertisementHelperProvider> advertisementHelperProviderProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SmAdiCommunicator> smAdiCommunicatorProvider,
      Provider<AditionTargetingProvider> aditionTargetingProviderProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider) {
    return new InboxAdDownloader_Factory(advertisementHelperProviderProvider, inboxAdPreferencesProvider, mailAppMonProxyProvider, mailRepositoryProvider, smAdiCommunicatorProvider, aditionTargetingProviderProvider, inboxAdResponseConverterProvider, inboxAdRoomDatabaseProvider, timeProviderProvider, featureManagerProvider, crashManagerProvider, criteoWrapperProvider);
  }

  // Takes the collaborators in constructor order. All twelve types differ, so swapped arguments
  // fail to compile rather than miswiring the downloader.
  public static InboxAdDownloader newInstance(AdvertisementHelperProvider advertisementHelperProvider, InboxAdPreferences inboxAdPreferences, MailAppMonProxy mailAppMonProxy, MailRepository mailRepository, SmAdiCommunicator smAdiCommunicator, AditionTargetingProvider aditionTargetingProvider, InboxAdResponseConverter inboxAdResponseConverter, InboxAdRoomDatabase inboxAdRoomDatabase, TimeProvider timeProvider, FeatureManager featureManager, CrashManager crashManager, CriteoWrapper criteoWrapper) {
    return new InboxAdDownloader(advertisementHelperProvider, inboxAdPreferences, mailAppMonProxy, mailRepository, smAdiCommunicator, aditionTargetingProvider, inboxAdResponseConverter, inboxAdRoomDatabase, timeProvider, featureManager, crashManager, criteoWrapper);
  }
}
