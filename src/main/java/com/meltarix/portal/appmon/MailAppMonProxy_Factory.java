/*
 * Supplies MailAppMonProxy: get() fetches an AppMon and a FeatureManager from their providers and
 * builds a new proxy from them each time.
 */
package com.meltarix.portal.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MailAppMonProxy on every get(); the component wraps it in a SingleCheck.
 */
public final class MailAppMonProxy_Factory implements Factory<MailAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The providers are only stored; none is called before get().
   */
  public MailAppMonProxy_Factory(Provider<AppMon> appMonProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appMonProvider = appMonProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public MailAppMonProxy get() {
    // Nothing is cached here, so any sharing of the proxy has to come from whoever wraps this
    // factory.
    return newInstance(appMonProvider.get(), featureManagerProvider.get());
  }

  public static MailAppMonProxy_Factory create(Provider<AppMon> appMonProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MailAppMonProxy_Factory(appMonProvider, featureManagerProvider);
  }

  /**
   * Builds a proxy directly from ready dependencies, without providers.
   */
  public static MailAppMonProxy newInstance(AppMon appMon, FeatureManager featureManager) {
    return new MailAppMonProxy(appMon, featureManager);
  }
}
