/*
 * Fills the injected fields of NewsPushHandler from providers. The constructor and create only
 * store the providers; injectMembers asks each provider once per call, in the order the fields are
 * declared, and writes each result into the package-private field of the same name. The static
 * inject methods set one field from a value the caller already holds.
 */
package com.meltarix.portal.news.push;

import android.content.Context;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsPushHandler_MembersInjector implements MembersInjector<NewsPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Nothing is resolved here; each provider is asked only inside injectMembers.
   */
  public NewsPushHandler_MembersInjector(Provider<Context> contextProvider, Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<NewsPushAccountManager> newsPushAccountManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsPushHandler> create(Provider<Context> contextProvider, Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<NewsPushAccountManager> newsPushAccountManagerProvider, Provider<FeatureManager> featureManagerProvider) {
    return new NewsPushHandler_MembersInjector(contextProvider, trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, featureManagerProvider);
  }

  /**
   * registerForPush reads featureManager, newsPushAccountManager, rxCommandExecutor and
   * trackerHelper, so they must all be set before it runs; if one provider throws, the fields
   * after it stay null.
   */
  @Override
  public void injectMembers(NewsPushHandler instance) {
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectContext(NewsPushHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectTrackerHelper(NewsPushHandler instance, Tracker trackerHelper) {
    // The Tracker lands in trackerHelper, which registerForPush uses only after a successful
    // NEWS_BADGE registration.
    instance.trackerHelper = trackerHelper;
  }

  public static void injectRxCommandExecutor(NewsPushHandler instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectNewsPushAccountManager(NewsPushHandler instance, NewsPushAccountManager newsPushAccountManager) {
    // The manager set here decides which account registerForPush registers.
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  public static void injectFeatureManager(NewsPushHandler instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
