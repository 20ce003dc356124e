/*
 * Dagger factory that assembles a GoogleInboxAdLoader from seven dependencies: a loader helper,
 * the mail-list module adapter, a time provider, the inbox ad Room database, a tracker, a
 * coroutine dispatcher and an ad manager builder extension. The constructor only stores the seven
 * providers, and nothing is resolved until get. get asks each provider once and forwards the
 * results to the static newInstance. create mirrors the constructor for callers that obtain the
 * factory through a static method.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.util.MailListTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleInboxAdLoader_Factory implements Factory<GoogleInboxAdLoader> {
  // Each field holds a provider rather than a value, so a dependency is resolved only when a
  // loader is actually built.
  private final Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<MailListTimeProvider> timeProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

  public GoogleInboxAdLoader_Factory(Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider) {
    this.adLoaderHelperProvider = adLoaderHelperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
  }

  @Override
  public GoogleInboxAdLoader get() {
    // Java evaluates arguments left to right, so the providers are asked in the order of the
    // newInstance parameters, and one that throws stops construction before the later ones are
    // called. Each call yields a new loader.
    return newInstance(adLoaderHelperProvider.get(), moduleAdapterProvider.get(), timeProvider.get(), inboxAdRoomDatabaseProvider.get(), trackerProvider.get(), dispatcherProvider.get(), adManagerBuilderExtensionProvider.get());
  }

  public static GoogleInboxAdLoader_Factory create(
      Provider<GoogleInboxAdLoaderHelper> adLoaderHelperProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<MailListTimeProvider> timeProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, Provider<Tracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider) {
    return new GoogleInboxAdLoader_Factory(adLoaderHelperProvider, moduleAdapterProvider, timeProvider, inboxAdRoomDatabaseProvider, trackerProvider, dispatcherProvider, adManagerBuilderExtensionProvider);
  }

  // Arguments are forwarded by position, so this parameter order must match the
  // GoogleInboxAdLoader constructor. Here timeProvider is a MailListTimeProvider value, not a
  // Provider, even though it shares the field's name.
  public static GoogleInboxAdLoader newInstance(GoogleInboxAdLoaderHelper adLoaderHelper,
      MailListModuleAdapter moduleAdapter, MailListTimeProvider timeProvider,
      InboxAdRoomDatabase inboxAdRoomDatabase, Tracker tracker, CoroutineDispatcher dispatcher,
      AdManagerBuilderExtensionInterface adManagerBuilderExtension) {
    return new GoogleInboxAdLoader(adLoaderHelper, moduleAdapter, timeProvider, inboxAdRoomDatabase, tracker, dispatcher, adManagerBuilderExtension);
  }
}
