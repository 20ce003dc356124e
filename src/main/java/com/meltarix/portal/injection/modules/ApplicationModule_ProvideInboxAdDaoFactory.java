/*
 * Exposes the InboxAdDao returned by ApplicationModule.provideInboxAdDao. No database or other
 * dependency is injected here, so the module method obtains the DAO by itself.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInboxAdDaoFactory implements Factory<InboxAdDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdDaoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InboxAdDao get() {
    return provideInboxAdDao(module);
  }

  public static ApplicationModule_ProvideInboxAdDaoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInboxAdDaoFactory(module);
  }

  /**
   * A null DAO fails immediately with a NullPointerException.
   */
  public static InboxAdDao provideInboxAdDao(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdDao());
  }
}
