package com.meltarix.portal.commands.mail.rest;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.UserIdObfuscationResponse;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Asks the server for the obfuscated user id of an account and keeps it on the account.
 */
public class ObfuscatedUserIdRequestExecutor {

    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final Preferences preferences;

    public ObfuscatedUserIdRequestExecutor(MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferences = preferences;
    }

    /**
     * @return the id, or null when the server gave none; a stored id is kept then
     */
    @Nullable
    public String requestObfuscatedUserId(Account account, boolean updateDatabase)
            throws RequestException, AccountUnavailableException {
        Response<UserIdObfuscationResponse> response = mailCommunicatorProvider
                .getMailCommunicator(account.getUuid())
                .getObfuscatedUserIdForIAP();
        UserIdObfuscationResponse body = response.body();
        // A successful response with no body, or a body without the id, counts as no answer, so
        // the account is left unchanged.
        if (!response.isSuccessful() || body == null || body.getObfuscatedUserId() == null) {
            Timber.w("No obfuscated user id: %s", response.code());
            return null;
        }
        // On this path the in-memory account is updated even when updateDatabase is false. The
        // change then lasts only until the caller saves or drops that account object.
        account.setObfuscatedUserIdForIAP(body.getObfuscatedUserId());
        if (updateDatabase) {
            account.save(preferences);
        }
        // Reads the id from the body again rather than from the account; it is the same value just
        // set.
        return body.getObfuscatedUserId();
    }
}
