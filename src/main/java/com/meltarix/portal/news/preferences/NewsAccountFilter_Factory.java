/*
 * Builds NewsAccountFilter from the application, the account preferences and the pay mail manager.
 * create only keeps the three providers; get() asks them in constructor order when it runs and
 * returns a new filter each time.
 */
package com.meltarix.portal.news.preferences;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAccountFilter_Factory implements Factory<NewsAccountFilter> {
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public NewsAccountFilter_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<PayMailManager> payMailManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public NewsAccountFilter get() {
    return newInstance(applicationProvider.get(), preferencesProvider.get(), payMailManagerProvider.get());
  }

  public static NewsAccountFilter_Factory create(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider, Provider<PayMailManager> payMailManagerProvider) {
    return new NewsAccountFilter_Factory(applicationProvider, preferencesProvider, payMailManagerProvider);
  }

  /**
   * Direct construction for a caller that already holds all three values, in the constructor's
   * argument order.
   */
  public static NewsAccountFilter newInstance(Application application, Preferences preferences,
      PayMailManager payMailManager) {
    return new NewsAccountFilter(application, preferences, payMailManager);
  }
}
