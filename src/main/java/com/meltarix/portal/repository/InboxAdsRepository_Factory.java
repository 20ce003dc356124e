/*
 * Builds InboxAdsRepository instances for injection. get resolves the InboxAdRoomDatabase provider
 * and passes it to newInstance, which calls the constructor, so each get makes a new repository.
 */
package com.meltarix.portal.repository;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdsRepository_Factory implements Factory<InboxAdsRepository> {
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public InboxAdsRepository_Factory(Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public InboxAdsRepository get() {
    return newInstance(inboxAdRoomDatabaseProvider.get());
  }

  public static InboxAdsRepository_Factory create(
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    return new InboxAdsRepository_Factory(inboxAdRoomDatabaseProvider);
  }

  /**
   * Takes a ready database instead of a provider, for callers that already hold one.
   */
  public static InboxAdsRepository newInstance(InboxAdRoomDatabase inboxAdRoomDatabase) {
    return new InboxAdsRepository(inboxAdRoomDatabase);
  }
}
