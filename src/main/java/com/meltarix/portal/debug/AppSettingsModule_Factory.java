/*
 * Builds AppSettingsModule instances from four injected providers. get() reads three providers at
 * call time and wraps the trusted dialog provider in a double-checked Lazy. It then passes all
 * four values to newInstance, which calls the constructor directly. create only stores the
 * providers, so nothing is resolved until get() runs.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppSettingsModule_Factory implements Factory<AppSettingsModule> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  private final Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public AppSettingsModule_Factory(Provider<Preferences> preferencesProvider,
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider,
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.trustedDialogDataStoreManagerProvider = trustedDialogDataStoreManagerProvider;
    this.notificationDelayDataStoreManagerProvider = notificationDelayDataStoreManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Returns a new AppSettingsModule on every call, since nothing here caches it. The
   * TrustedDialogDataStoreManager provider is not queried yet: DoubleCheck.lazy defers that until
   * the first Lazy.get() and keeps the result for later calls on the same Lazy.
   */
  @Override
  public AppSettingsModule get() {
    return newInstance(preferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), notificationDelayDataStoreManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static AppSettingsModule_Factory create(Provider<Preferences> preferencesProvider,
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider,
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new AppSettingsModule_Factory(preferencesProvider, trustedDialogDataStoreManagerProvider, notificationDelayDataStoreManagerProvider, backgroundDispatcherProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the module without going through any
   * provider.
   */
  public static AppSettingsModule newInstance(Preferences preferences,
      Lazy<TrustedDialogDataStoreManager> trustedDialogDataStoreManager,
      NotificationDelayDataStoreManager notificationDelayDataStoreManager,
      CoroutineDispatcher backgroundDispatcher) {
    return new AppSettingsModule(preferences, trustedDialogDataStoreManager, notificationDelayDataStoreManager, backgroundDispatcher);
  }
}
