/*
 * Builds MailModuleTracker instances for Dagger from ten providers. The providers are stored
 * unresolved, and each is asked for its value only inside get(). get() passes the ten values to
 * newInstance, which calls the tracker's constructor. Every get() therefore builds a new
 * MailModuleTracker. Whether the dependencies themselves are new or shared depends on how each
 * provider is bound.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailModuleTracker_Factory implements Factory<MailModuleTracker> {
  /**
   * The providers stay unresolved here. Each one is read once per get() call, so a dependency is
   * produced only when a tracker is actually built.
   */
  private final Provider<Tracker> delegateTrackerProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider;

  /**
   * The constructor only stores the providers and calls none of them. Its parameter order is the
   * same as in create and newInstance, and the other two methods rely on that order when they pass
   * arguments through by position.
   */
  public MailModuleTracker_Factory(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider) {
    this.delegateTrackerProvider = delegateTrackerProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.newsletterOriginTrackerProvider = newsletterOriginTrackerProvider;
  }

  @Override
  public MailModuleTracker get() {
    // The providers are read left to right. If one of them throws, the providers after it are not
    // asked and no tracker is built. Each of the ten arguments has a distinct type, so passing
    // them in the wrong order would not compile.
    return newInstance(delegateTrackerProvider.get(), trackerModulePluginProvider.get(), featureManagerProvider.get(), folderHelperWrapperProvider.get(), categoryNavigationHelperProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), newsletterOriginTrackerProvider.get());
  }

  /**
   * This is the static way to get a factory. It is the same as calling the constructor, and it
   * resolves no provider either.
   */
  public static MailModuleTracker_Factory create(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<CategoryNavigationHelper> categoryNavigationHelperProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<NewsletterTracker.OriginTracker> newsletterOriginTrackerProvider) {
    return new MailModuleTracker_Factory(delegateTrackerProvider, trackerModulePluginProvider, featureManagerProvider, folderHelperWrapperProvider, categoryNavigationHelperProvider, preferencesProvider, folderRepositoryProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, newsletterOriginTrackerProvider);
  }

  /**
   * This builds a tracker straight from instances that are already made, with no provider
   * involved. get() goes through this method, so it is the single place where the constructor is
   * called.
   */
  public static MailModuleTracker newInstance(Tracker delegateTracker, TrackingModulePlugin trackerModulePlugin, FeatureManager featureManager, FolderHelperWrapper folderHelperWrapper, CategoryNavigationHelper categoryNavigationHelper, Preferences preferences, FolderRepository folderRepository, VirtualFolderRepository virtualFolderRepository, MailRepository mailRepository, NewsletterTracker.OriginTracker newsletterOriginTracker) {
    return new MailModuleTracker(delegateTracker, trackerModulePlugin, featureManager, folderHelperWrapper, categoryNavigationHelper, preferences, folderRepository, virtualFolderRepository, mailRepository, newsletterOriginTracker);
  }
}
