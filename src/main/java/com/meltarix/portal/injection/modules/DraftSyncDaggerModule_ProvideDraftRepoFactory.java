/*
 * Supplies DraftRepo from DraftSyncDaggerModule.provideDraftRepo. The static helper throws
 * NullPointerException if that returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftSyncDaggerModule_ProvideDraftRepoFactory implements Factory<DraftRepo> {
  private final DraftSyncDaggerModule module;

  public DraftSyncDaggerModule_ProvideDraftRepoFactory(DraftSyncDaggerModule module) {
    this.module = module;
  }

  /**
   * No caching here: each get() goes through the module and reads draftSyncComponent again.
   */
  @Override
  public DraftRepo get() {
    return provideDraftRepo(module);
  }

  public static DraftSyncDaggerModule_ProvideDraftRepoFactory create(DraftSyncDaggerModule module) {
    return new DraftSyncDaggerModule_ProvideDraftRepoFactory(module);
  }

  public static DraftRepo provideDraftRepo(DraftSyncDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraftRepo());
  }
}
