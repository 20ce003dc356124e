/*
 * Binds five preferences from an XML resource to injected stores. onCreatePreferences loads the
 * resource and finds each preference by its key. It sets each preference's shown state from its
 * store and installs a listener that writes the user's choice back. The stores, not the
 * preferences' own saved values, decide what is shown each time the screen is built.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * The app-wide settings: the light/dark theme, the delete confirmations and the attachment
 * previews in mail lists. Each switch writes straight to the store its readers use.
 */
public class GeneralSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Each key must match a key declared in R.xml.general_settings, because the result of
     * findPreference is used without a null check.
     */
    private static final String KEY_THEME = "general_settings_theme";
    private static final String KEY_CONFIRM_DELETE = "general_settings_confirm_delete";
    private static final String KEY_CONFIRM_DELETE_DRAFT = "general_settings_confirm_delete_draft";
    private static final String KEY_DIRECTLY_DELETE_SWIPES = "general_settings_directly_delete_swipes";
    private static final String KEY_ATTACHMENTS_PREVIEW = "general_settings_attachments_preview";

    @Inject
    MailModuleTracker trackerHelper;

    @Inject
    ConfirmDeletePreferences confirmDeletePreferences;

    @Inject
    DeleteNotUndoableSwipesPreferences notUndoableSwipesPreferences;

    @Inject
    DeleteDraftDialogPreferences deleteDraftDialogPreferences;

    @Inject
    AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreference;

    @Inject
    DayAndNightModeHelper dayAndNightModeHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected in onAttach, which runs before onCreatePreferences, so the stores are set by
        // the time the preferences are bound.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.general_settings, rootKey);

        ListPreference theme = findPreference(KEY_THEME);
        // ListPreference holds strings, so the mode number is written as text and parsed back. For
        // example, a stored mode of 2 selects the entry whose value is "2", and picking "1" calls
        // setNightMode(1). Every entry value in the XML must therefore be a decimal integer, or
        // parseInt throws.
        theme.setValue(Integer.toString(dayAndNightModeHelper.getNightMode()));
        theme.setOnPreferenceChangeListener((preference, newValue) -> {
            dayAndNightModeHelper.setNightMode(Integer.parseInt((String) newValue));
            // Returning true accepts the change, so the preference shows the new selection;
            // returning false would keep the old one.
            return true;
        });

        SwitchPreferenceCompat confirmDelete = findPreference(KEY_CONFIRM_DELETE);
        confirmDelete.setChecked(confirmDeletePreferences.getShowDeleteConfirmation());
        confirmDelete.setOnPreferenceChangeListener((preference, newValue) -> {
            // A switch reports its new state as a Boolean, hence the cast. The store is written
            // before the switch takes on the new checked state.
            confirmDeletePreferences.setShowDeleteConfirmation((Boolean) newValue);
            return true;
        });

        SwitchPreferenceCompat confirmDeleteDraft = findPreference(KEY_CONFIRM_DELETE_DRAFT);
        confirmDeleteDraft.setChecked(deleteDraftDialogPreferences.getShowDeleteDraftDialog());
        confirmDeleteDraft.setOnPreferenceChangeListener((preference, newValue) -> {
            deleteDraftDialogPreferences.setShowDeleteDraftDialog((Boolean) newValue);
            return true;
        });

        SwitchPreferenceCompat directlyDeleteSwipes = findPreference(KEY_DIRECTLY_DELETE_SWIPES);
        // The switch is read from the store on every build of the screen, so a change made
        // elsewhere to this store shows up here the next time the screen is built.
        directlyDeleteSwipes.setChecked(notUndoableSwipesPreferences.getDirectlyDeleteNotUndoableSwipes());
        directlyDeleteSwipes.setOnPreferenceChangeListener((preference, newValue) -> {
            notUndoableSwipesPreferences.setDirectlyDeleteNotUndoableSwipes((Boolean) newValue);
            return true;
        });

        SwitchPreferenceCompat attachmentsPreview = findPreference(KEY_ATTACHMENTS_PREVIEW);
        attachmentsPreview.setChecked(attachmentsPreviewMailListPreference.getShowAttachmentsInMailList());
        attachmentsPreview.setOnPreferenceChangeListener((preference, newValue) -> {
            attachmentsPreviewMailListPreference.setShowAttachmentsInMailList((Boolean) newValue);
            return true;
        });
    }
}
