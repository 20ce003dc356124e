/*
 * Builds DraftsGetter objects for Dagger from two providers, one for the item converter and one
 * for the draft repository. get() queries both providers again on every call, so each call returns
 * a new getter. create only stores the providers, and newInstance takes ready objects.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsGetter_Factory implements Factory<DraftsGetter> {
  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  public DraftsGetter_Factory(Provider<DraftItemConverter> draftItemConverterProvider, Provider<DraftRepo> draftRepoProvider) {
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftsGetter get() {
    // The arguments must keep the DraftsGetter constructor order, converter first and repository
    // second.
    return newInstance(draftItemConverterProvider.get(), draftRepoProvider.get());
  }

  public static DraftsGetter_Factory create(Provider<DraftItemConverter> draftItemConverterProvider, Provider<DraftRepo> draftRepoProvider) {
    return new DraftsGetter_Factory(draftItemConverterProvider, draftRepoProvider);
  }

  public static DraftsGetter newInstance(DraftItemConverter draftItemConverter, DraftRepo draftRepo) {
    return new DraftsGetter(draftItemConverter, draftRepo);
  }
}
