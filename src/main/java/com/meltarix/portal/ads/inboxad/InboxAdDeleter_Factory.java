/*
 * Dagger factory for InboxAdDeleter, which is built from a Tracker, a MailProviderClient, a
 * UimInboxAdLoader and the InboxAdRoomDatabase. The factory holds a Provider for each, and every
 * get asks each provider once and hands the four results to newInstance. create returns a new
 * factory on each call, and newInstance takes ready instances so the deleter can be built without
 * the graph.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdDeleter_Factory implements Factory<InboxAdDeleter> {
  // Providers are stored instead of instances, so nothing is resolved until get runs.
  private final Provider<Tracker> trackerProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  // The constructor only stores the four providers and calls none of them.
  public InboxAdDeleter_Factory(
      Provider<Tracker> trackerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.trackerProvider = trackerProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public InboxAdDeleter get() {
    // The order tracker, mail provider client, loader, database mirrors the InboxAdDeleter
    // constructor. All four types differ, so a mismatch fails to compile instead of wiring the
    // wrong object.
    return newInstance(trackerProvider.get(), mailProviderClientProvider.get(), uimInboxAdLoaderProvider.get(), inboxAdRoomDatabaseProvider.get());
  }

  public static InboxAdDeleter_Factory create(
      Provider<Tracker> trackerProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    return new InboxAdDeleter_Factory(trackerProvider, mailProviderClientProvider, uimInboxAdLoaderProvider, inboxAdRoomDatabaseProvider);
  }

  public static InboxAdDeleter newInstance(Tracker tracker, MailProviderClient mailProviderClient, UimInboxAdLoader uimInboxAdLoader, InboxAdRoomDatabase inboxAdRoomDatabase) {
    return new InboxAdDeleter(tracker, mailProviderClient, uimInboxAdLoader, inboxAdRoomDatabase);
  }
}
