/*
 * Fills ten fields of a MailCommunicator. Nine are filled at once: injectMembers calls get on
 * their Providers and passes the results to static setters that assign the fields directly. The
 * LogoutEventManager is the exception. It is wrapped with DoubleCheck.lazy and stored as a Lazy,
 * so it is first requested only when the MailCommunicator calls get on that Lazy, and the same
 * object comes back on every later call.
 */
package com.meltarix.portal.network;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeProvider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailCommunicator_MembersInjector implements MembersInjector<MailCommunicator> {
  /**
   * Kept as a Provider even though the target receives a Lazy; the wrapping happens on each
   * injectMembers call, not here.
   */
  private final Provider<LogoutEventManager> logoutEventManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  /**
   * The name repeats the word Provider because the bound type itself is TrafficControlProvider.
   * get returns that object, not another Provider.
   */
  private final Provider<TrafficControlProvider> trafficControlProviderProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Ten positional Providers with distinct type arguments, so swapped arguments fail to compile.
   * create forwards its parameters by position, so both lists have to keep the same order.
   */
  public MailCommunicator_MembersInjector(Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<TrafficControlProvider> trafficControlProviderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.logoutEventManagerProvider = logoutEventManagerProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
    this.trafficControlProviderProvider = trafficControlProviderProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<MailCommunicator> create(Provider<LogoutEventManager> logoutEventManagerProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<MailModuleTracker> trackerHelperProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<TrafficControlProvider> trafficControlProviderProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MailCommunicator_MembersInjector(logoutEventManagerProvider, contextProvider, okHttpClientProvider, payMailManagerProvider, trackerHelperProvider, smartInboxPermissionStoreProvider, oneInboxRampUpManagerProvider, trafficControlProviderProvider, timeProviderProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(MailCommunicator instance) {
    // Each injection gets a new Lazy, so two MailCommunicator instances keep separate caches.
    // Within one instance, the first successful get calls the Provider once, under double-checked
    // locking, and caches the value. An exception while building the LogoutEventManager therefore
    // surfaces at first use rather than here, and the other nine fields are set regardless.
    injectLogoutEventManager(instance, DoubleCheck.lazy(logoutEventManagerProvider));
    // The remaining nine gets run now, in this order. If one throws, the fields above it are
    // already set and the rest keep their old values; for example, a failing
    // TrafficControlProvider leaves timeProvider and featureManager unset.
    injectContext(instance, contextProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectOneInboxRampUpManager(instance, oneInboxRampUpManagerProvider.get());
    injectTrafficControlProvider(instance, trafficControlProviderProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Takes a Lazy, not the manager itself, so a caller using this static setter directly, such as a
   * test, must wrap its object in a Lazy first.
   */
  public static void injectLogoutEventManager(MailCommunicator instance, Lazy<LogoutEventManager> logoutEventManager) {
    instance.logoutEventManager = logoutEventManager;
  }

  public static void injectContext(MailCommunicator instance, Context context) {
    instance.context = context;
  }

  public static void injectOkHttpClient(MailCommunicator instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectPayMailManager(MailCommunicator instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectTrackerHelper(MailCommunicator instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectSmartInboxPermissionStore(MailCommunicator instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectOneInboxRampUpManager(MailCommunicator instance, OneInboxRampUpManager oneInboxRampUpManager) {
    instance.oneInboxRampUpManager = oneInboxRampUpManager;
  }

  public static void injectTrafficControlProvider(MailCommunicator instance, TrafficControlProvider trafficControlProvider) {
    instance.trafficControlProvider = trafficControlProvider;
  }

  /**
   * Like every setter here, this is a plain assignment that overwrites the field and accepts null.
   */
  public static void injectTimeProvider(MailCommunicator instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectFeatureManager(MailCommunicator instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
