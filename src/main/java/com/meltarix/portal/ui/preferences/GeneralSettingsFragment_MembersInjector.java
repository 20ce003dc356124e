/*
 * Fills the six injected fields of a GeneralSettingsFragment for Dagger. The constructor, or the
 * static create, keeps one Provider per dependency. Each injectMembers call asks every provider
 * for a value and hands it to the matching static setter. Providers are read on each call, so
 * whether fragments share an instance depends on how each Provider is bound, not on this class.
 * The setters assign the fragment's fields directly, so those fields are at least package-visible
 * and this class has to stay in the fragment's package.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  /**
   * Nothing is checked here: a null provider fails only later, with a NullPointerException, when
   * injectMembers calls get on it.
   */
  public GeneralSettingsFragment_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider, Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider, Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.notUndoableSwipesPreferencesProvider = notUndoableSwipesPreferencesProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.attachmentsPreviewMailListPreferenceProvider = attachmentsPreviewMailListPreferenceProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<GeneralSettingsFragment> create(Provider<MailModuleTracker> trackerHelperProvider, Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider, Provider<DeleteNotUndoableSwipesPreferences> notUndoableSwipesPreferencesProvider, Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider, Provider<AttachmentsPreviewMailListPreferences> attachmentsPreviewMailListPreferenceProvider, Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralSettingsFragment_MembersInjector(trackerHelperProvider, confirmDeletePreferencesProvider, notUndoableSwipesPreferencesProvider, deleteDraftDialogPreferencesProvider, attachmentsPreviewMailListPreferenceProvider, dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    // Fields are set one after another in this order, and each get runs just before its setter. A
    // provider that throws therefore leaves all later fields unset.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectConfirmDeletePreferences(instance, confirmDeletePreferencesProvider.get());
    injectNotUndoableSwipesPreferences(instance, notUndoableSwipesPreferencesProvider.get());
    injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferencesProvider.get());
    injectAttachmentsPreviewMailListPreference(instance, attachmentsPreviewMailListPreferenceProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  /**
   * Each setter is a plain field write with no null check, so it can also set a single field
   * without a provider, and passing null clears that field.
   */
  public static void injectTrackerHelper(GeneralSettingsFragment instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectConfirmDeletePreferences(GeneralSettingsFragment instance, ConfirmDeletePreferences confirmDeletePreferences) {
    instance.confirmDeletePreferences = confirmDeletePreferences;
  }

  public static void injectNotUndoableSwipesPreferences(GeneralSettingsFragment instance, DeleteNotUndoableSwipesPreferences notUndoableSwipesPreferences) {
    instance.notUndoableSwipesPreferences = notUndoableSwipesPreferences;
  }

  public static void injectDeleteDraftDialogPreferences(GeneralSettingsFragment instance, DeleteDraftDialogPreferences deleteDraftDialogPreferences) {
    instance.deleteDraftDialogPreferences = deleteDraftDialogPreferences;
  }

  public static void injectAttachmentsPreviewMailListPreference(GeneralSettingsFragment instance, AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreference) {
    instance.attachmentsPreviewMailListPreference = attachmentsPreviewMailListPreference;
  }

  public static void injectDayAndNightModeHelper(GeneralSettingsFragment instance, DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
