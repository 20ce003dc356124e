/*
 * Dagger members injector that sets the trustedDialogRepo field of an existing
 * DownloadTrustedDialogConfigWorker.Enqueuer; the Enqueuer's constructor takes a Context and
 * carries no @Inject, so the instance is built elsewhere and only its field is filled here.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector implements MembersInjector<DownloadTrustedDialogConfigWorker.Enqueuer> {
  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  public DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector(Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
  }

  public static MembersInjector<DownloadTrustedDialogConfigWorker.Enqueuer> create(
      Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    return new DownloadTrustedDialogConfigWorker_Enqueuer_MembersInjector(trustedDialogRepoProvider);
  }

  @Override
  public void injectMembers(DownloadTrustedDialogConfigWorker.Enqueuer instance) {
    // The provider is asked for a value once per injected Enqueuer.
    injectTrustedDialogRepo(instance, trustedDialogRepoProvider.get());
  }

  public static void injectTrustedDialogRepo(DownloadTrustedDialogConfigWorker.Enqueuer instance,
      TrustedDialogRepo trustedDialogRepo) {
    // Direct field write; the field is package-private and this injector shares the worker
    // package.
    instance.trustedDialogRepo = trustedDialogRepo;
  }
}
