/*
 * Drives the lock settings through a chain of PinDialogFragment dialogs, whose results all come
 * back to onPinDialogDismissed keyed by request code. Turning the lock on runs REQUEST_NEW_PIN and
 * then REQUEST_CONFIRM_PIN. Changing the PIN runs REQUEST_ENTER_PIN, then
 * REQUEST_NEW_PIN_FOR_CHANGE, then REQUEST_CONFIRM_PIN_AFTER_CHANGE. Turning it off runs
 * REQUEST_ENTER_PIN_FOR_DISABLE. PinLockManager holds the real lock state, and updateViews reads
 * it back after each result, so the switch and the change entry show the manager's state rather
 * than what the user tapped.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * The app lock settings: switch the PIN lock on (choose and confirm a PIN), off (enter the PIN)
 * or change the PIN (enter the old one, then choose and confirm the new one).
 */
public class PinPreferenceFragment extends PreferenceFragmentCompat implements PinDialogFragment.PinDialogCallback {

    /**
     * These keys must match the preferences in R.xml.pin_preferences; if one is missing,
     * findPreference returns null and onCreatePreferences fails on the listener calls.
     */
    private static final String KEY_PIN_LOCK_ENABLED = "pin_lock_enabled";
    private static final String KEY_PIN_LOCK_CHANGE = "pin_lock_change";
    /**
     * Bundle key that carries newPin across recreation of the fragment.
     */
    private static final String STATE_NEW_PIN = "new_pin";

    @Inject
    Tracker trackerHelper;

    @Inject
    PinLockManager pinLockManager;

    private SwitchPreferenceCompat lockSwitch;
    private Preference changePinPreference;

    /**
     * The PIN chosen in the first dialog, until the second dialog confirms it.
     */
    @Nullable
    private String newPin;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injecting before super.onAttach means pinLockManager and trackerHelper are set before
        // onCreatePreferences calls updateViews.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.pin_preferences, rootKey);
        // Restores a PIN chosen before recreation, so a confirm dialog that the child fragment
        // manager brings back can still be matched against it.
        if (savedInstanceState != null) {
            newPin = savedInstanceState.getString(STATE_NEW_PIN);
        }
        lockSwitch = findPreference(KEY_PIN_LOCK_ENABLED);
        changePinPreference = findPreference(KEY_PIN_LOCK_CHANGE);
        // A new value of true starts choosing a new PIN; false asks for the current PIN before the
        // lock can be turned off.
        lockSwitch.setOnPreferenceChangeListener((preference, newValue) -> {
            // The switch changes only once the dialogs are through.
            showPinDialog(Boolean.TRUE.equals(newValue) ? PinDialogFragment.REQUEST_NEW_PIN
                    : PinDialogFragment.REQUEST_ENTER_PIN_FOR_DISABLE);
            return false;
        });
        changePinPreference.setOnPreferenceClickListener(preference -> {
            showPinDialog(PinDialogFragment.REQUEST_ENTER_PIN);
            return true;
        });
        updateViews();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // newPin may be null; it is then stored as null, and onCreatePreferences restores null,
        // meaning no PIN is pending.
        outState.putString(STATE_NEW_PIN, newPin);
    }

    @Override
    public void onPinDialogDismissed(boolean isPositive, int requestCode, String enteredPin) {
        // Cancelling any dialog drops a half-chosen PIN, so the chain has to start over. The views
        // are not refreshed, since the lock state did not change.
        if (!isPositive) {
            newPin = null;
            return;
        }
        switch (requestCode) {
            case PinDialogFragment.REQUEST_NEW_PIN:
            case PinDialogFragment.REQUEST_NEW_PIN_FOR_CHANGE:
                // Only an entry of exactly PIN_LENGTH characters is taken. A shorter, longer or
                // null entry ends the chain here with a message, storing nothing.
                if (enteredPin == null || enteredPin.length() != PinDialogFragment.PIN_LENGTH) {
                    showMessage(R.string.pin_lock_pin_too_short);
                    return;
                }
                newPin = enteredPin;
                // The confirm step keeps the kind of flow: new-lock or change. That kind later
                // picks the success message and decides whether tracking fires.
                showPinDialog(requestCode == PinDialogFragment.REQUEST_NEW_PIN ? PinDialogFragment.REQUEST_CONFIRM_PIN
                        : PinDialogFragment.REQUEST_CONFIRM_PIN_AFTER_CHANGE);
                break;
            case PinDialogFragment.REQUEST_CONFIRM_PIN:
            case PinDialogFragment.REQUEST_CONFIRM_PIN_AFTER_CHANGE:
                // A null newPin, meaning the first value was lost, is treated as a mismatch. In
                // every case newPin is cleared afterwards, so a later confirm cannot reuse it.
                if (newPin != null && newPin.equals(enteredPin)) {
                    pinLockManager.enableLocking(newPin);
                    // Only switching the lock on is tracked; a changed PIN is not.
                    if (requestCode == PinDialogFragment.REQUEST_CONFIRM_PIN) {
                        trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_PIN_LOCK_ON);
                    }
                    showMessage(requestCode == PinDialogFragment.REQUEST_CONFIRM_PIN ? R.string.pin_lock_enabled
                            : R.string.pin_lock_changed);
                } else {
                    showMessage(R.string.pin_lock_pins_differ);
                }
                newPin = null;
                break;
            case PinDialogFragment.REQUEST_ENTER_PIN:
                // The old PIN has to match before a new one may be chosen; a wrong entry ends the
                // change flow with a message.
                if (pinLockManager.isPinCorrect(enteredPin)) {
                    showPinDialog(PinDialogFragment.REQUEST_NEW_PIN_FOR_CHANGE);
                } else {
                    showMessage(R.string.pin_lock_wrong_pin);
                }
                break;
            case PinDialogFragment.REQUEST_ENTER_PIN_FOR_DISABLE:
                if (pinLockManager.isPinCorrect(enteredPin)) {
                    pinLockManager.disableLocking();
                    trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_PIN_LOCK_OFF);
                    showMessage(R.string.pin_lock_disabled);
                } else {
                    showMessage(R.string.pin_lock_wrong_pin);
                }
                break;
            default:
                break;
        }
        // The views follow the manager, not the dialog. For example, after mismatched PINs the
        // switch stays off.
        updateViews();
    }

    private void showPinDialog(@PinDialogFragment.PinRequestCode int requestCode) {
        // Shown through the child fragment manager, so the dialog belongs to this fragment and is
        // restored along with it.
        PinDialogFragment.newInstance(requestCode).show(getChildFragmentManager(), PinDialogFragment.TAG);
    }

    private void updateViews() {
        // The change entry is usable only while a lock is on.
        boolean lockingEnabled = pinLockManager.isLockingEnabled();
        lockSwitch.setChecked(lockingEnabled);
        changePinPreference.setEnabled(lockingEnabled);
    }

    private void showMessage(int messageId) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show();
    }
}
