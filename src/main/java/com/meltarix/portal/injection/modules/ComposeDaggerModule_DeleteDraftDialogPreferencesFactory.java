/*
 * Supplies DeleteDraftDialogPreferences from ComposeDaggerModule, which needs no other dependency.
 * get() forwards to the static deleteDraftDialogPreferences. That helper calls the module method
 * and throws NullPointerException if the method returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeDaggerModule_DeleteDraftDialogPreferencesFactory implements Factory<DeleteDraftDialogPreferences> {
  private final ComposeDaggerModule module;

  public ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(ComposeDaggerModule module) {
    this.module = module;
  }

  /**
   * No instance is stored, so every call reaches the module method again.
   */
  @Override
  public DeleteDraftDialogPreferences get() {
    return deleteDraftDialogPreferences(module);
  }

  public static ComposeDaggerModule_DeleteDraftDialogPreferencesFactory create(ComposeDaggerModule module) {
    return new ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(module);
  }

  public static DeleteDraftDialogPreferences deleteDraftDialogPreferences(ComposeDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.deleteDraftDialogPreferences());
  }
}
