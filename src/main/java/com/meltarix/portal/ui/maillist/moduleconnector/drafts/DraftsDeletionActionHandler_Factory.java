/*
 * Builds DraftsDeletionActionHandler objects for Dagger from a provider of the draft repository.
 * get() asks the provider for a repository on every call and wraps it in a new handler. create
 * only stores the provider, and newInstance serves callers that already hold a repository.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsDeletionActionHandler_Factory implements Factory<DraftsDeletionActionHandler> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftsDeletionActionHandler_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftsDeletionActionHandler get() {
    return newInstance(draftRepoProvider.get());
  }

  public static DraftsDeletionActionHandler_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftsDeletionActionHandler_Factory(draftRepoProvider);
  }

  public static DraftsDeletionActionHandler newInstance(DraftRepo draftRepo) {
    return new DraftsDeletionActionHandler(draftRepo);
  }
}
