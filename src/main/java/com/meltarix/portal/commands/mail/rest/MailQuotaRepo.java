/*
 * Loads an account's mail quota from the server and stores it in the preferences only when the
 * response is complete. The id overload looks the account up in the preferences and delegates to
 * the Account overload. That overload gets the account's communicator, calls getMailQuota and
 * checks every field before writing. A missing account, an unsuccessful or incomplete response,
 * and a RequestException or AccountUnavailableException each end in a log line, and nothing is
 * returned.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.core.restmail.MailAccountQuota;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.QuotaResponse;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Fetches an account's mail quota from the account info service and keeps it in the
 * preferences, under keys starting with the account uuid.
 */
public class MailQuotaRepo {

    private final Preferences preferences;
    private final MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    public MailQuotaRepo(Preferences preferences, MailCommunicatorProvider mailCommunicatorProvider) {
        this.preferences = preferences;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    public void refresh(long accountId) {
        Account account = preferences.getAccount(accountId);
        // An unknown id is only logged, so the caller gets no signal that nothing was refreshed.
        if (account == null) {
            Timber.w("No account for quota refresh: %s", accountId);
            return;
        }
        refresh(account);
    }

    /**
     * Failures are logged; the stored quota then stays as it was.
     */
    public void refresh(Account account) {
        try {
            Response<QuotaResponse> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getMailQuota();
            QuotaResponse body = response.body();
            // The send value, the mailbox, and the mailbox's mail and size must all be present. A
            // successful response missing any of them is treated like a failure and only logs its
            // code.
            if (response.isSuccessful() && body != null && body.getSend() != null && body.getMailBox() != null
                    && body.getMailBox().getMail() != null && body.getMailBox().getSize() != null) {
                // MailAccountQuota is built from the body checked above, so its reads of the send
                // and mailbox fields find non-null values.
                new MailAccountQuota(body).writeQoutaToPreferences(account.getUuid(), preferences.getPreferences());
            } else {
                Timber.w("Quota request failed: %s", response.code());
            }
        } catch (RequestException | AccountUnavailableException e) {
            Timber.e(e, "Could not refresh the mail quota");
        }
    }
}
