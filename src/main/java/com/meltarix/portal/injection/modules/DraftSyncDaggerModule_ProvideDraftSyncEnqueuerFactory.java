/*
 * Supplies the DraftOperationEnqueuer that DraftSyncDaggerModule.provideDraftSyncEnqueuer reads
 * from the draft sync component. The static helper throws NullPointerException on a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory implements Factory<DraftOperationEnqueuer> {
  private final DraftSyncDaggerModule module;

  public DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory(DraftSyncDaggerModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, so a replaced draftSyncComponent is picked up by the next
   * get().
   */
  @Override
  public DraftOperationEnqueuer get() {
    return provideDraftSyncEnqueuer(module);
  }

  public static DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory create(DraftSyncDaggerModule module) {
    return new DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory(module);
  }

  public static DraftOperationEnqueuer provideDraftSyncEnqueuer(DraftSyncDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraftSyncEnqueuer());
  }
}
