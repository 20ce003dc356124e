/*
 * Builds GoogleInboxAdLoaderHelper for the injection graph from four providers: context, inbox ad
 * database, module adapter and background dispatcher. get() asks every provider for its value and
 * passes the values to newInstance, which calls the constructor, so each get() yields a new
 * helper. create is the static entry the component uses to wire this factory.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleInboxAdLoaderHelper_Factory implements Factory<GoogleInboxAdLoaderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public GoogleInboxAdLoaderHelper_Factory(
      Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public GoogleInboxAdLoaderHelper get() {
    // Providers are read on every call rather than at construction, so the factory itself holds no
    // dependency values.
    return newInstance(contextProvider.get(), inboxAdRoomDatabaseProvider.get(), moduleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static GoogleInboxAdLoaderHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new GoogleInboxAdLoaderHelper_Factory(contextProvider, inboxAdRoomDatabaseProvider, moduleAdapterProvider, backgroundDispatcherProvider);
  }

  // Lets a caller build a helper straight from values, with no providers involved.
  public static GoogleInboxAdLoaderHelper newInstance(Context context, InboxAdRoomDatabase inboxAdRoomDatabase, MailListModuleAdapter moduleAdapter, CoroutineDispatcher backgroundDispatcher) {
    return new GoogleInboxAdLoaderHelper(context, inboxAdRoomDatabase, moduleAdapter, backgroundDispatcher);
  }
}
