/*
 * Builds one account's settings page from an XML resource, looks the account up by the uuid
 * argument and binds each entry to it. The sender name, signature switch and signature entries
 * each send all three values through changeSender, which hands them to a progress dialog fragment.
 * The two sync switches turn the sync adapter on or off for their authority. When a switch is
 * turned off, it opens a dialog, and this fragment implements that dialog's callbacks for deleting
 * the synced rows. The storage entry can start an in-app purchase, whose result is handled by the
 * launcher registered when the fragment is constructed.
 */
package com.meltarix.portal.ui.preferences;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.iap.EntryPoint;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.MailTrackerHelper;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.BaseSmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

/**
 * One account's settings: the sender name and signature, contact and calendar sync (where the config offers
 * them), the smart inbox page and, with PGP on, the public keys. Switching a sync off asks whether the synced
 * data should be removed from the device as well.
 */
public class AccountSettingsFragment extends PreferenceFragmentCompat
        implements DisableContactSyncRemoveContactsDialog.Callback, DisableContactSyncRemoveCalendarDialog.Callback {

    private static final String ARG_ACCOUNT_UUID = "account_uuid";
    /**
     * These keys must match the entries in account_settings; findPreference returns null for an
     * unknown key, and the listener setup below would then throw.
     */
    private static final String KEY_SENDER_NAME = "account_sender_name";
    private static final String KEY_USE_SIGNATURE = "account_use_signature";
    private static final String KEY_SIGNATURE = "account_signature";
    private static final String KEY_CONTACTS_SYNC = "account_contacts_sync";
    private static final String KEY_CALENDAR_SYNC = "account_calendar_sync";
    private static final String KEY_SMART_INBOX = "account_smart_inbox";
    private static final String KEY_STORAGE = "account_storage";
    private static final String KEY_PGP_KEYS = "account_pgp_keys";
    private static final String DIALOG_TAG = "account_settings_dialog";

    @Inject
    Tracker trackerHelper;

    @Inject
    Preferences preferences;

    @Inject
    HostApi hostApi;

    @Inject
    FeatureManager featureManager;

    @Inject
    SmartInboxPermissionStore smartInboxPermissionStore;

    @Inject
    CardDavConfigBlock cardDavConfigBlock;

    @Inject
    CalDavConfigBlock calDavConfigBlock;

    @Inject
    PayMailManager payMailManager;

    @Inject
    AccountSettingsViewModelFactory viewModelFactory;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    @Inject
    OneInboxPreferences oneInboxPreferences;

    @Inject
    JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;

    @Inject
    CustomTabsLauncher customTabsLauncher;

    /**
     * Set in onCreatePreferences and read by every listener and callback; if the lookup fails, the
     * activity is finishing and no listener is bound.
     */
    private Account account;
    // As from the mail screen: a purchase is confirmed and the account's data fetched again; a missing id is told.
    private final ActivityResultLauncher<EntryPointIntentData> purchase =
            registerForActivityResult(new InAppPurchaseActivityResultContract(), result -> {
                // Only a successful purchase and the empty-id error are acted on; any other result
                // is dropped without a message.
                if (result == InAppPurchaseActivityResult.PURCHASE_SUCCESS) {
                    InAppPurchaseSuccessDialog.newInstance().show(getChildFragmentManager(), "InAppPurchaseSuccessDialog");
                    // The enqueuers get the application context, so queued work keeps no reference
                    // to this fragment's activity; the pacs request is queued at once, and the
                    // other two workers are queued delayed.
                    new PacsRequestWorker.Enqueuer(requireContext().getApplicationContext()).enqueue(account.getId(), true);
                    new TracoUpdateWorker.Enqueuer(requireContext().getApplicationContext()).enqueueDelayed(account.getId());
                    new RequestPCLWorker.Enqueuer(requireContext().getApplicationContext()).enqueueDelayed();
                } else if (result == InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY) {
                    ColoredSnackbar.make(requireView(), getString(R.string.iap_error_user_id_empty), Snackbar.LENGTH_LONG).show();
                }
            });
    /**
     * Kept as fields so that refreshSyncSwitches can reset both switches, including when it is
     * called from the dialog callbacks.
     */
    private SwitchPreferenceCompat contactsSync;
    private SwitchPreferenceCompat calendarSync;

    /**
     * The uuid travels in the arguments, so it survives when the system recreates the fragment.
     */
    public static AccountSettingsFragment newInstance(String accountUuid) {
        AccountSettingsFragment fragment = new AccountSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_UUID, accountUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection happens before super.onAttach, so every field is set before
        // onCreatePreferences runs.
        MailHostApiComponentProvider.getMailHostApiComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.account_settings, rootKey);
        // requireArguments throws if the fragment was built without newInstance.
        String accountUuid = requireArguments().getString(ARG_ACCOUNT_UUID);
        account = preferences.getAccount(accountUuid);
        // Finishing the activity does not stop this method; the return keeps the listeners below
        // from being bound to a null account.
        if (account == null) {
            requireActivity().finish();
            return;
        }

        EditTextPreference senderName = findPreference(KEY_SENDER_NAME);
        senderName.setText(account.getName());
        senderName.setSummary(account.getName());
        senderName.setOnPreferenceChangeListener((preference, newValue) -> {
            // The name is trimmed, so " Info Desk " becomes "Info Desk" for both the summary and
            // changeSender.
            String name = ((String) newValue).trim();
            preference.setSummary(name);
            // The other two values are taken from the account as stored, so each entry changes
            // only its own part.
            return changeSender(name, account.useSignature(), account.getSignature());
        });

        SwitchPreferenceCompat useSignature = findPreference(KEY_USE_SIGNATURE);
        useSignature.setChecked(account.useSignature());
        useSignature.setOnPreferenceChangeListener((preference, newValue) ->
                changeSender(account.getName(), (Boolean) newValue, account.getSignature()));

        EditTextPreference signature = findPreference(KEY_SIGNATURE);
        signature.setText(account.getSignature());
        signature.setSummary(account.getSignature());
        signature.setOnPreferenceChangeListener((preference, newValue) -> {
            preference.setSummary((String) newValue);
            return changeSender(account.getName(), account.useSignature(), (String) newValue);
        });

        contactsSync = findPreference(KEY_CONTACTS_SYNC);
        // Shown only when cardDavConfigBlock reports a config.
        contactsSync.setVisible(cardDavConfigBlock.isPresent());
        contactsSync.setOnPreferenceChangeListener((preference, newValue) -> {
            // The sync setting changes first; the dialog that follows only asks about the data
            // already on the device.
            setSync(ContactsContract.AUTHORITY, (Boolean) newValue);
            if (!(Boolean) newValue) {
                DisableContactSyncRemoveContactsDialog.newInstance(account.getUuid(), requireContext())
                        .show(getChildFragmentManager(), DIALOG_TAG);
            }
            // Returning true lets the switch take the new value at once, whatever the user picks
            // in the dialog.
            return true;
        });

        calendarSync = findPreference(KEY_CALENDAR_SYNC);
        // Shown only when calDavConfigBlock reports a config.
        calendarSync.setVisible(calDavConfigBlock.isPresent());
        calendarSync.setOnPreferenceChangeListener((preference, newValue) -> {
            setSync(CalendarContract.AUTHORITY, (Boolean) newValue);
            if (!(Boolean) newValue) {
                DisableContactSyncRemoveCalendarDialog.newInstance(account.getUuid(), requireContext())
                        .show(getChildFragmentManager(), DIALOG_TAG);
            }
            return true;
        });
        // Both switches are set from the system's automatic-sync state rather than from stored
        // preference values.
        refreshSyncSwitches();

        StoragePreference storage = findPreference(KEY_STORAGE);
        storage.setListener(new StoragePreference.Listener() {
            @Override
            public void onUpgradePreferenceLoaded(StoragePreference preference) {
                // The quota comes from the account, and the upgrade options appear only when IAP
                // upselling is active for the account.
                preference.calculateStorage(account.getMailaccountQuota());
                preference.showUpgradeOptions(featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING));
            }

            @Override
            public void onUpgradeOptionsShown(StoragePreference.Status status) {
            }

            @Override
            public void onUpgradeClicked(StoragePreference.Status status) {
                // Until its worker has fetched it the account has no purchase id: the purchase screen ends itself on an empty one.
                String obfuscatedUserId = account.getObfuscatedUserIdForIAP() != null ? account.getObfuscatedUserIdForIAP() : "";
                // The entry point id marks this settings screen as where the purchase started, and
                // the storage status picks the tracking variant.
                EntryPointIntentData data = new EntryPointIntentData(account.getEmail(), EntryPoint.MAIL_ACCOUNT_SETTINGS.getEntryPointId(),
                        obfuscatedUserId, getString(R.string.brand), "", null,
                        MailTrackerHelper.getVariantFromStorageIndicator(status));
                // The result arrives later in the purchase callback declared with the fields.
                purchase.launch(data);
            }
        });

        Preference smartInbox = findPreference(KEY_SMART_INBOX);
        // With an intent set, the entry opens the smart inbox settings on click, so no click
        // listener is needed.
        smartInbox.setIntent(BaseSmartInboxSettingsActivity.getIntent(requireContext(),
                SmartInboxSettingsActivity.class, account.getUuid()));

        Preference pgpKeys = findPreference(KEY_PGP_KEYS);
        // The entry is hidden for accounts without PGP; its intent is set either way.
        pgpKeys.setVisible(account.isPgpEnabled());
        pgpKeys.setIntent(new Intent(requireContext(), PGPKeysListActivity.class)
                .putExtra(PGPKeysListActivity.EXTRA_ACCOUNT_ID, account.getId()));
    }

    /**
     * The user kept the calendar; the switch shows the sync state again.
     */
    public void calDavSettingsChangedInPopUp(boolean keptData) {
        refreshSyncSwitches();
    }

    /**
     * The user kept the contacts; the switch shows the sync state again.
     */
    public void carDavSettingsChangedInPopUp(boolean keptData) {
        refreshSyncSwitches();
    }

    @Override
    public void removeContacts() {
        // Acts on raw contacts, the rows the sync wrote per account.
        removeSyncedRows(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.CALLER_IS_SYNCADAPTER);
    }

    @Override
    public void removeCalendar() {
        removeSyncedRows(CalendarContract.Calendars.CONTENT_URI, CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.CALLER_IS_SYNCADAPTER);
    }

    /**
     * Stores the sender name and signature and puts them on the compose identities, behind a progress dialog.
     */
    private boolean changeSender(String name, boolean useSignature, String signature) {
        // Always returns true, so the entry keeps the new value while the progress dialog is still
        // doing its work.
        ChangeSenderNameProgressFragment.newInstance(account.getUuid(), name, useSignature, signature)
                .show(getChildFragmentManager(), ChangeSenderNameProgressFragment.TAG);
        return true;
    }

    private void setSync(String authority, boolean enabled) {
        android.accounts.Account androidAccount = account.getAndroidAccount(requireContext());
        // A null system account leaves the sync settings untouched.
        if (androidAccount == null) {
            return;
        }
        // Turning sync off also marks the authority as not syncable, so neither automatic nor
        // requested syncs run for it.
        ContentResolver.setIsSyncable(androidAccount, authority, enabled ? 1 : 0);
        ContentResolver.setSyncAutomatically(androidAccount, authority, enabled);
    }

    private void refreshSyncSwitches() {
        // Only the automatic-sync flag is read, so the checked state ignores the syncable setting
        // written by setSync.
        android.accounts.Account androidAccount = account.getShallowAndroidAccount(requireContext());
        contactsSync.setChecked(ContentResolver.getSyncAutomatically(androidAccount, ContactsContract.AUTHORITY));
        calendarSync.setChecked(ContentResolver.getSyncAutomatically(androidAccount, CalendarContract.AUTHORITY));
    }

    /**
     * Deletes the rows the sync wrote for this account, as the sync adapter, so nothing is synced
     * back.
     */
    private void removeSyncedRows(Uri contentUri, String accountNameColumn, String accountTypeColumn, String callerIsSyncAdapter) {
        android.accounts.Account androidAccount = account.getShallowAndroidAccount(requireContext());
        // The sync-adapter flag and the account's name and type go into the URI, as
        // CalendarContract requires for sync-adapter writes; the selection repeats the account so
        // that only its rows are deleted.
        Uri uri = contentUri.buildUpon()
                .appendQueryParameter(callerIsSyncAdapter, "true")
                .appendQueryParameter(accountNameColumn, androidAccount.name)
                .appendQueryParameter(accountTypeColumn, androidAccount.type)
                .build();
        try {
            // Without write permission for contacts or calendar, a SecurityException is thrown;
            // the rows then stay in place and only a warning is logged.
            requireContext().getContentResolver().delete(uri, accountNameColumn + " = ? AND " + accountTypeColumn + " = ?",
                    new String[]{androidAccount.name, androidAccount.type});
        } catch (SecurityException e) {
            Timber.w(e, "No permission to remove synced data");
        }
    }
}
