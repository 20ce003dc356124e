package com.meltarix.portal.android.mail.compose.di;

import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideDeleteDraftDialogPreferencesFactory implements Factory<DeleteDraftDialogPreferences> {
  private final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideDeleteDraftDialogPreferencesFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public DeleteDraftDialogPreferences get() {
    return provideDeleteDraftDialogPreferences(module);
  }

  public static ComposeInjectionModule_ProvideDeleteDraftDialogPreferencesFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideDeleteDraftDialogPreferencesFactory(module);
  }

  public static DeleteDraftDialogPreferences provideDeleteDraftDialogPreferences(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteDraftDialogPreferences());
  }
}
