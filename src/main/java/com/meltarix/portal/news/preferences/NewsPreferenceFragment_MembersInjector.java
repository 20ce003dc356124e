/*
 * Fills the injected fields of NewsPreferenceFragment from providers. The constructor and create
 * only store the providers; injectMembers asks each one once per call, in the order the fields are
 * declared, and assigns each result to the matching field, so those fields must stay non-private
 * and non-final. The static inject methods set a single field from a value the caller already
 * holds, without any provider.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsPreferenceFragment_MembersInjector implements MembersInjector<NewsPreferenceFragment> {
  /**
   * The Tracker goes into a field named trackerHelper; the provider is named after the field, not
   * the type.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Keeps the providers only; nothing is resolved until injectMembers runs.
   */
  public NewsPreferenceFragment_MembersInjector(Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<NewsPushAccountManager> newsPushAccountManagerProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider, Provider<FeatureManager> featureManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsPreferenceFragment> create(Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<NewsPushAccountManager> newsPushAccountManagerProvider, Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider, Provider<FeatureManager> featureManagerProvider) {
    return new NewsPreferenceFragment_MembersInjector(trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, playStoreAvailabilityHelperProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceFragment instance) {
    // If a provider throws, the fields after it in this sequence stay unset.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Each inject method overwrites an earlier value with no check for null.
   */
  public static void injectTrackerHelper(NewsPreferenceFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectRxCommandExecutor(NewsPreferenceFragment instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectNewsPushAccountManager(NewsPreferenceFragment instance, NewsPushAccountManager newsPushAccountManager) {
    // The manager set here is what the fragment asks for the news push account id.
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  public static void injectPlayStoreAvailabilityHelper(NewsPreferenceFragment instance, PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  public static void injectFeatureManager(NewsPreferenceFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
