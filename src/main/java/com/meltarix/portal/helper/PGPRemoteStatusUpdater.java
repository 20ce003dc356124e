package com.meltarix.portal.helper;

import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.keychain.PrivateKeyChain;
import com.meltarix.android.pgp.trinity.rest.data.PGPSettings;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Keeps an account's PGP state in line with the PGP service, and carries the PGP setting of
 * older app versions over once.
 */
public class PGPRemoteStatusUpdater {

    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final AccountProviderClient accountProviderClient;
    private final Preferences preferences;

    public PGPRemoteStatusUpdater(MailCommunicatorProvider mailCommunicatorProvider,
            AccountProviderClient accountProviderClient, Preferences preferences) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.accountProviderClient = accountProviderClient;
        this.preferences = preferences;
    }

    /**
     * Asks the PGP service whether PGP is switched on for the account; only for accounts that can
     * use PGP. A failed request leaves the stored state; a private key set up on this device keeps
     * PGP on.
     */
    public void checkIfPGPEnabled(Account account) {
        if (!account.isPgpPossible()) {
            return;
        }
        try {
            final Response<PGPSettings> response = mailCommunicatorProvider
                    .getMailCommunicator(account.getUuid())
                    .createPgpNetworkCommunicator()
                    .getPGPSettings();
            if (response.isSuccessful() && response.body() != null) {
                account.setPgpEnabled(response.body().getEnabled()
                        || PrivateKeyChain.hasPrivateKey(PgpModule.INSTANCE.getAppContext(), account.getId()));
                account.save(preferences);
            }
        } catch (Exception e) {
            Timber.w(e, "Could not read the PGP settings");
        }
    }

    public void migrateSettings(Account account) {
        if (account.isMigratedFromAccountProviderClient()) {
            return;
        }
        final Boolean pgpSyncEnabled = accountProviderClient.isPgpSyncEnabled(account.getUuid());
        if (pgpSyncEnabled != null) {
            account.setPgpSyncEnabled(pgpSyncEnabled);
        }
        account.setMigratedFromAccountProviderClient(true);
        account.save(preferences);
    }
}
