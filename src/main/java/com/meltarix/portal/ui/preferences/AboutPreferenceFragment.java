/*
 * Fills the about settings page from an XML resource and wires its entries. The version entry's
 * summary comes from AboutPreferencesViewModel. Each of the three page entries, when clicked,
 * reports its tracker section for the view model's tracking account and then opens its activity.
 * Injection in onAttach has to come before onCreatePreferences, which reads viewModelFactory and,
 * through the click handlers, tracker.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * The about page of the settings: the app version and the imprint, terms and data privacy pages.
 */
public class AboutPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Each key must match an entry in about_preferences; otherwise findPreference returns null and
     * the next call on that entry throws a NullPointerException.
     */
    private static final String KEY_VERSION = "about_version";
    private static final String KEY_IMPRINT = "about_imprint";
    private static final String KEY_TERMS = "about_terms_and_conditions";
    private static final String KEY_DATA_PRIVACY = "about_data_privacy";

    @Inject
    AboutPreferencesViewModelFactory viewModelFactory;

    @Inject
    Tracker tracker;

    private AboutPreferencesViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.about_preferences, rootKey);
        // ViewModelProvider keeps the view model across configuration changes of this fragment and
        // uses the injected factory only when no instance exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AboutPreferencesViewModel.class);

        Preference version = findPreference(KEY_VERSION);
        version.setSummary(viewModel.getVersionName());
        bindPage(KEY_IMPRINT, ImprintActivity.class, MailTrackerSections.SETTINGS_ABOUT_IMPRINT);
        bindPage(KEY_TERMS, TermsAndConditionsActivity.class, MailTrackerSections.SETTINGS_ABOUT_TERMS);
        bindPage(KEY_DATA_PRIVACY, DataPrivacyActivity.class, MailTrackerSections.SETTINGS_ABOUT_DATA_PRIVACY);
    }

    private void bindPage(String key, Class<?> activity, TrackerSection section) {
        Preference preference = findPreference(key);
        // The tracking account id is read when the click happens, not when the listener is bound,
        // so it reflects the view model's state at that moment; returning true marks the click as
        // handled.
        preference.setOnPreferenceClickListener(clicked -> {
            tracker.callTracker(viewModel.getTrackingAccountId(), section);
            startActivity(new Intent(requireContext(), activity));
            return true;
        });
    }
}
