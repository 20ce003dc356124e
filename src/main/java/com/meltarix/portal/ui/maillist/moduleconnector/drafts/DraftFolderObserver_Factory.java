/*
 * Dagger factory for DraftFolderObserver. Each get() fetches a DraftRepo from the held provider
 * and builds a new observer, so every caller gets its own coroutine scope and watch job.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftFolderObserver_Factory implements Factory<DraftFolderObserver> {
  /**
   * Held as a Provider, so the repository is only requested when get() runs.
   */
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftFolderObserver_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftFolderObserver get() {
    return newInstance(draftRepoProvider.get());
  }

  public static DraftFolderObserver_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftFolderObserver_Factory(draftRepoProvider);
  }

  public static DraftFolderObserver newInstance(DraftRepo draftRepo) {
    return new DraftFolderObserver(draftRepo);
  }
}
