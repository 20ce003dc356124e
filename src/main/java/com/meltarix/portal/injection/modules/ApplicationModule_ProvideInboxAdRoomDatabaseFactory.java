/*
 * Provides the InboxAdRoomDatabase straight from ApplicationModule.provideInboxAdRoomDatabase and
 * takes no dependencies from the graph.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInboxAdRoomDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdRoomDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Asks the module on every call and keeps no database reference, so repeated get calls return a
   * shared instance only if the module method reuses one.
   */
  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdRoomDatabase(module);
  }

  public static ApplicationModule_ProvideInboxAdRoomDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInboxAdRoomDatabaseFactory(module);
  }

  public static InboxAdRoomDatabase provideInboxAdRoomDatabase(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdRoomDatabase());
  }
}
