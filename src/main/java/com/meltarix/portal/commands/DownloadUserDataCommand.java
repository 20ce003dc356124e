/*
 * Fetches one account's user data over that account's mail communicator and returns the response
 * body. The constructor injects the communicator provider and preferences, so doCommand can run
 * right after construction. A missing account, a non-2xx answer or a failed request each end in an
 * exception, and a successful answer never yields null.
 */
package com.meltarix.portal.commands;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.UserDataResponse;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads an account's user data (demographic profile) from the mobsi service.
 */
public class DownloadUserDataCommand implements Command<UserDataResponse> {

    private final long accountId;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    public DownloadUserDataCommand(long accountId) {
        // Injection runs first, so both injected fields are set before any doCommand call.
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
    }

    @Override
    public UserDataResponse doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            throw new CommandException("No account " + accountId);
        }
        try {
            Response<UserDataResponse> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getUserData();
            if (!response.isSuccessful()) {
                throw new CommandException("User data request failed: " + response.code());
            }
            // A successful answer with no body, such as a 204, gives an empty UserDataResponse
            // instead of null.
            return response.body() != null ? response.body() : new UserDataResponse();
        } catch (RequestException e) {
            // handleRequestException throws a QueueException on every path, so the return below is
            // never reached; QueueException is a CommandException and fits the throws clause.
            NetworkCommandHelper.handleRequestException(e);
            return null;
        }
    }
}
