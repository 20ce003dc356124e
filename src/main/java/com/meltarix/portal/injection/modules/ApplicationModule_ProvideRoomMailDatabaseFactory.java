/*
 * Delivers the MailDatabase through the argument-free ApplicationModule.provideRoomMailDatabase;
 * the VirtualFolderRepository factory takes a Provider<MailDatabase> of this type and defers
 * calling it.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRoomMailDatabaseFactory implements Factory<MailDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRoomMailDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideRoomMailDatabase(module);
  }

  public static ApplicationModule_ProvideRoomMailDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRoomMailDatabaseFactory(module);
  }

  public static MailDatabase provideRoomMailDatabase(ApplicationModule instance) {
    // A null database from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomMailDatabase());
  }
}
