/*
 * Runs background refreshes for each chosen account. On every call it syncs server-side identities
 * and migrates PGP settings. At most once per 24 hours per account, or on that account's first
 * run, it also checks PGP activation, fetches remote user data, refreshes mail quota, reloads
 * smart-inbox permissions, enqueues a consent update and calls cleanUpLocallyFilteredMailPcls. The
 * accounts are fixed in the constructor: the one account given, or every available account when
 * null is passed. The daily gate lives in a private SharedPreferences file keyed by account UUID
 * and only moves forward after the gated steps for that account finish.
 */
package com.meltarix.portal.commands;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.compose.identities.Identity;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.MobsiManager;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.worker.TracoUpdateWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class DoAdditionalServiceCommand implements CompletableCommand {

    private static final String NEXT_TIME_STAMP_ADDITIONAL_SERVICE_CALLS = "nextTimeStampAdditionalServiceCalls_";
    private static final String FIRST_RUN_KEY = "isFirstRun_";
    private static final String SHARED_PREFERENCES_NAME = "DoAdditionalService";

    /**
     * Filled once in the constructor and only read afterwards, so later account changes do not
     * affect a command that already exists.
     */
    private final List<Account> accounts = new ArrayList<>();

    @Inject Preferences preferences;
    @Inject Context context;
    @Inject IdentityRepo identityRepo;
    @Inject PGPRemoteStatusUpdater pgpRemoteStatusUpdater;
    @Inject MailQuotaRepo mailQuotaRepo;
    @Inject OneInboxRampUpManager oneInboxRampUpManager;
    @Inject SmartInboxPermissionStore smartInboxPermissionStore;
    @Inject SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler;
    @Inject PclLocalDisplayFilterManager pclLocalDisplayFilterManager;
    @Inject AccountCapabilities accountCapabilities;

    public DoAdditionalServiceCommand(Account account) {
        // Injection must happen before the else branch, which reads preferences. Moving it below
        // would leave preferences null there.
        ComponentProvider.getApplicationComponent().inject(this);
        if (account != null) {
            accounts.add(account);
        } else {
            // If no accounts are available the list stays empty, and doCommand then only opens the
            // preferences file.
            accounts.addAll(preferences.getAvailableAccounts());
        }
    }

    @Override
    public void doCommand() throws CommandException {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // An unchecked exception from an uncaught step ends the loop, so the remaining accounts
        // are skipped for this run.
        for (Account account : accounts) {
            Timber.d("started fetching Identities etc. for %s", account.getEmail());
            // These two steps run on every call, whatever the daily gate says.
            fetchIdentities(account);
            migratePgpSettings(account);

            if (shouldRequestUserData(sharedPreferences, account.getUuid())) {
                checkPGPActivationState(account);
                fetchUserData(account);
                fetchMailAccountQuota(account);
                checkSmartInboxPermissions(account);
                fetchUserConsents(account);
                // This cleanup takes no account but sits inside the loop, so it runs once for each
                // account that is due.
                pclLocalDisplayFilterManager.cleanUpLocallyFilteredMailPcls();
                // Written last, so a step that throws before this point leaves the account due
                // again on the next run.
                setNextCheck(sharedPreferences, account.getUuid());
            }
        }
    }

    void fetchUserConsents(final Account account) {
        // Only queues work when TRACO is available for the account. The consent fetch itself
        // happens in the queued worker.
        if (accountCapabilities.isTracoAvailable(account.getId())) {
            new TracoUpdateWorker.Enqueuer(context).enqueue(account.getId());
        }
    }

    private void checkSmartInboxPermissions(final Account account) {
        try {
            // Permissions are reloaded before One Inbox availability is read. Both share one try
            // block, so a failure in either is logged at verbose level and the account's One Inbox
            // flag stays unchanged.
            smartInboxPermissionStore.reloadPermissionsBlocking(account.getUuid());
            account.setOneInboxActive(oneInboxRampUpManager.isOneInboxAvailableByCocos(account.getUuid()));
        } catch (RuntimeException e) {
            Timber.v(e, "Failed to reload permission");
        }
    }

    /**
     * Fetch server side identities.
     *
     * @param account user account.
     */
    void fetchIdentities(Account account) {
        if (account.hasServerSideIdentities()) {
            // Falls back to the login name when the email is null. Example: null email and login
            // name "x" builds the fallback identity with "x" as its address.
            final String emailAddress = account.getEmail() != null ?  account.getEmail() : account.getLoginName();
            final Identity localFallbackIdentity = Identity.localFallbackIdentity(account.getId(),
                    account.getName(),
                    emailAddress,
                    account.getSignature());

            identityRepo.syncIdentitiesBlocking(account.getId(), localFallbackIdentity);
            identityRepo.updateIdentitiesSignatureBlocking(account.getId(), account.getSignature());
        }
    }

    void checkPGPActivationState(Account account) {
        pgpRemoteStatusUpdater.checkIfPGPEnabled(account);
    }

    void migratePgpSettings(Account account) {
        pgpRemoteStatusUpdater.migrateSettings(account);
    }

    /**
     * Retrieves remote user data.
     *
     * @param account user account to retrieve data from.
     */
    void fetchUserData(Account account) {
        // Accounts without remote user data skip this step without logging anything.
        if (account.hasRemoteUserData()) {
            executeFetchUserData(account);
        }
    }

    void fetchMailAccountQuota(Account account) {
        mailQuotaRepo.refresh(account);
    }

    void executeFetchUserData(Account account) {
        try {
            // Any exception, checked or not, is caught and logged, so a user-data failure never
            // stops the quota, permission and consent steps that follow.
            final MobsiManager mobsiManager = new MobsiManager(account);
            mobsiManager.updateDemographicData(account);
        } catch (Exception e) {
            Timber.e(e, "Error while fetching user data");
        }
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void setNextCheck(SharedPreferences sharedPreferences, String uuid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Next due time is 24 hours (86,400,000 ms) ahead. A run at time T makes the account due
        // again only after T+86,400,000.
        long nextTimeStampForCheckAdditionalServices = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
        editor.putLong(getTimestampKeyForPreferences(uuid), nextTimeStampForCheckAdditionalServices);
        // Clearing the first-run flag is what stops shouldRequestUserData from returning true on
        // every call.
        editor.putBoolean(getFirstRunKeyForPreferences(uuid), false);
        editor.apply();
    }

    private boolean shouldRequestUserData(SharedPreferences sharedPreferences, String uuid) {
        long nextTimeStampForCheckAdditionalServices = sharedPreferences.getLong(getTimestampKeyForPreferences(uuid), 0);
        boolean firstRun = sharedPreferences.getBoolean(getFirstRunKeyForPreferences(uuid), true);
        // Missing keys default to 0 and true, so an unseen UUID is always due. The test is
        // strictly greater-than, so at exactly the stored time an account that is not on its first
        // run is not yet due.
        return System.currentTimeMillis() > nextTimeStampForCheckAdditionalServices || firstRun;
    }

    private String getTimestampKeyForPreferences(String uuid) {
        // Appending the UUID gives each account its own schedule inside the one shared preferences
        // file.
        return NEXT_TIME_STAMP_ADDITIONAL_SERVICE_CALLS + uuid;
    }

    private String getFirstRunKeyForPreferences(String uuid) {
        return FIRST_RUN_KEY + uuid;
    }
}
