/*
 * Dagger factory for MailSyncRepository; create only keeps the database provider, and nothing is
 * resolved until get.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import com.meltarix.portal.android.database.room.MailDatabase;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSyncRepository_Factory implements Factory<MailSyncRepository> {
  private final Provider<MailDatabase> databaseProvider;

  public MailSyncRepository_Factory(Provider<MailDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MailSyncRepository get() {
    // Each call builds a new repository around its own DoubleCheck.lazy, so the database is taken
    // from the provider only on that repository's first Lazy.get and then kept.
    return newInstance(DoubleCheck.lazy(databaseProvider));
  }

  public static MailSyncRepository_Factory create(Provider<MailDatabase> databaseProvider) {
    return new MailSyncRepository_Factory(databaseProvider);
  }

  public static MailSyncRepository newInstance(Lazy<MailDatabase> database) {
    return new MailSyncRepository(database);
  }
}
