/*
 * Sets the five injected fields of Authenticator from providers. injectMembers pulls one instance
 * from each provider per call and assigns it, in declaration order, through the static inject
 * methods. Those methods write the lateinit backing fields directly, which Kotlin exposes as
 * public JVM fields, so they can also be called alone with a ready instance.
 */
package com.meltarix.portal.authentication.authenticator;

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw and unchecked generic warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Authenticator_MembersInjector implements MembersInjector<Authenticator> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DataStoreProvider> dataStoreProviderProvider;

  // The providers are stored, not called; nothing is fetched until injectMembers runs.
  public Authenticator_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DataStoreProvider> dataStoreProviderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.dataStoreProviderProvider = dataStoreProviderProvider;
  }

  // A static entry that does what the constructor does and returns the injector by its interface
  // type.
  public static MembersInjector<Authenticator> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DataStoreProvider> dataStoreProviderProvider) {
    return new Authenticator_MembersInjector(okHttpClientProvider, moduleAdapterProvider, accountManagerProvider, trackerProvider, dataStoreProviderProvider);
  }

  @Override
  public void injectMembers(Authenticator instance) {
    // Each call fetches anew from every provider, so whether instances are shared depends on the
    // providers passed in.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDataStoreProvider(instance, dataStoreProviderProvider.get());
  }

  // Reassigns the field even if it was already set.
  public static void injectOkHttpClient(Authenticator instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectModuleAdapter(Authenticator instance, AuthenticationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  public static void injectAccountManager(Authenticator instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectTracker(Authenticator instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectDataStoreProvider(Authenticator instance, DataStoreProvider dataStoreProvider) {
    instance.dataStoreProvider = dataStoreProvider;
  }
}
