/*
 * Supplies the TrustedDialogRepo by calling the module's provideTrustedDialogRepo on every get().
 * It has no dependencies and caches nothing, so each call reads the repo from TrustedDialogModule
 * anew.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailTrustedDialogModule_ProvideTrustedDialogRepoFactory implements Factory<TrustedDialogRepo> {
  private final MailTrustedDialogModule module;

  public MailTrustedDialogModule_ProvideTrustedDialogRepoFactory(MailTrustedDialogModule module) {
    this.module = module;
  }

  @Override
  public TrustedDialogRepo get() {
    return provideTrustedDialogRepo(module);
  }

  public static MailTrustedDialogModule_ProvideTrustedDialogRepoFactory create(MailTrustedDialogModule module) {
    return new MailTrustedDialogModule_ProvideTrustedDialogRepoFactory(module);
  }

  public static TrustedDialogRepo provideTrustedDialogRepo(MailTrustedDialogModule instance) {
    // A null repo from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustedDialogRepo());
  }
}
