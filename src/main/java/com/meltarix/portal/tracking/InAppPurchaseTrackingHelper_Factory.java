/*
 * A Dagger Factory for InAppPurchaseTrackingHelper. It keeps one provider per constructor
 * parameter: context, tracker, preferences and pay-mail manager. Each get() resolves all four at
 * once and builds a new helper through newInstance, which takes the same four values in
 * constructor order.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchaseTrackingHelper_Factory implements Factory<InAppPurchaseTrackingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public InAppPurchaseTrackingHelper_Factory(Provider<Context> contextProvider, Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider, Provider<PayMailManager> payMailManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public InAppPurchaseTrackingHelper get() {
    // All four dependencies are fetched before the helper exists, so a provider that throws stops
    // the helper from being built.
    return newInstance(contextProvider.get(), trackerProvider.get(), preferencesProvider.get(), payMailManagerProvider.get());
  }

  public static InAppPurchaseTrackingHelper_Factory create(Provider<Context> contextProvider, Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider, Provider<PayMailManager> payMailManagerProvider) {
    return new InAppPurchaseTrackingHelper_Factory(contextProvider, trackerProvider, preferencesProvider, payMailManagerProvider);
  }

  /**
   * The argument order must match InAppPurchaseTrackingHelper's constructor, since each position
   * is passed straight through.
   */
  public static InAppPurchaseTrackingHelper newInstance(Context context, Tracker tracker, Preferences preferences, PayMailManager payMailManager) {
    return new InAppPurchaseTrackingHelper(context, tracker, preferences, payMailManager);
  }
}
