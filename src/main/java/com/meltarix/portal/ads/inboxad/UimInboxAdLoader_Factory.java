/*
 * Supplies UimInboxAdLoader to Dagger from eight dependencies: the mail repository, ad downloader,
 * inbox ad DAO, smart-category provider, feature manager, smart inbox permission store,
 * advertisement config block and ad controller. create() stores one Provider per dependency
 * without resolving any of them. get() resolves all eight and passes them to newInstance, which
 * calls the loader's constructor. Every method keeps the same argument order as that constructor.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UimInboxAdLoader_Factory implements Factory<UimInboxAdLoader> {
  // Holds one provider per loader dependency for the life of the factory. No provider is asked for
  // a value until get() runs.
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<InboxAdDownloader> inboxAdDownloaderProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<AdController> adControllerProvider;

  // Only stores the eight providers. Constructing the factory resolves nothing, so no dependency
  // is created at this point.
  public UimInboxAdLoader_Factory(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.inboxAdDownloaderProvider = inboxAdDownloaderProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.smartCategoriesForInboxAdProviderProvider = smartCategoriesForInboxAdProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.adControllerProvider = adControllerProvider;
  }

  @Override
  public UimInboxAdLoader get() {
    // Each get() resolves all eight providers again, in constructor order, and builds a separate
    // loader. Whether two loaders share a dependency depends only on what its provider returns.
    return newInstance(mailRepositoryProvider.get(), inboxAdDownloaderProvider.get(), inboxAdDaoProvider.get(), smartCategoriesForInboxAdProviderProvider.get(), featureManagerProvider.get(), smartInboxPermissionStoreProvider.get(), advertisementConfigBlockProvider.get(), adControllerProvider.get());
  }

  // Static counterpart of the constructor that builds a factory from the eight providers. It
  // returns a new factory on every call.
  public static UimInboxAdLoader_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider) {
    return new UimInboxAdLoader_Factory(mailRepositoryProvider, inboxAdDownloaderProvider, inboxAdDaoProvider, smartCategoriesForInboxAdProviderProvider, featureManagerProvider, smartInboxPermissionStoreProvider, advertisementConfigBlockProvider, adControllerProvider);
  }

  // Builds the loader directly from the eight dependency objects, with no providers involved, for
  // callers that already hold all of them.
  public static UimInboxAdLoader newInstance(MailRepository mailRepository, InboxAdDownloader inboxAdDownloader, InboxAdDao inboxAdDao, SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider, FeatureManager featureManager, SmartInboxPermissionStore smartInboxPermissionStore, AdvertisementConfigBlock advertisementConfigBlock, AdController adController) {
    return new UimInboxAdLoader(mailRepository, inboxAdDownloader, inboxAdDao, smartCategoriesForInboxAdProvider, featureManager, smartInboxPermissionStore, advertisementConfigBlock, adController);
  }
}
