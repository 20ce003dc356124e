package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class PGPKeysListActivity_MembersInjector implements MembersInjector<PGPKeysListActivity> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<Context> lazyContextProvider;

  public PGPKeysListActivity_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Context> lazyContextProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.lazyContextProvider = lazyContextProvider;
  }

  public static MembersInjector<PGPKeysListActivity> create(Provider<Tracker> trackerHelperProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<Context> lazyContextProvider) {
    return new PGPKeysListActivity_MembersInjector(trackerHelperProvider, executorServiceProvider, preferencesProvider, mailComposeStarterProvider, lazyContextProvider);
  }

  @Override
  public void injectMembers(PGPKeysListActivity instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectLazyContext(instance, DoubleCheck.lazy(lazyContextProvider));
  }

  public static void injectTrackerHelper(PGPKeysListActivity instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectExecutorService(PGPKeysListActivity instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectPreferences(PGPKeysListActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailComposeStarter(PGPKeysListActivity instance, MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  public static void injectLazyContext(PGPKeysListActivity instance, Lazy<Context> lazyContext) {
    instance.lazyContext = lazyContext;
  }
}
