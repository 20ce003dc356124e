/*
 * Dagger members injector that writes the trustedDialogRepo field of a
 * DownloadTrustedDialogConfigWorker from a Provider; create wraps the provider and injectMembers
 * applies it to one worker.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadTrustedDialogConfigWorker_MembersInjector implements MembersInjector<DownloadTrustedDialogConfigWorker> {
  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  public DownloadTrustedDialogConfigWorker_MembersInjector(Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
  }

  public static MembersInjector<DownloadTrustedDialogConfigWorker> create(
      Provider<TrustedDialogRepo> trustedDialogRepoProvider) {
    return new DownloadTrustedDialogConfigWorker_MembersInjector(trustedDialogRepoProvider);
  }

  @Override
  public void injectMembers(DownloadTrustedDialogConfigWorker instance) {
    // A value is taken from the provider for every worker passed in.
    injectTrustedDialogRepo(instance, trustedDialogRepoProvider.get());
  }

  public static void injectTrustedDialogRepo(DownloadTrustedDialogConfigWorker instance,
      TrustedDialogRepo trustedDialogRepo) {
    // Direct write to the package-private field, which must stay non-private for this to compile.
    instance.trustedDialogRepo = trustedDialogRepo;
  }
}
