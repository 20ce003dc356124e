/*
 * Checks an account for an interception page, stores the result on the account and saves it
 * through preferences. doCommand looks up the account and asks its mail communicator for the list
 * of interceptions. firstUrl then picks the first usable URL, which is either stored or replaced
 * by clearing the stored one, and the account is saved; the return value is that same URL. A
 * missing account or a non-2xx answer throws before anything is stored.
 */
package com.meltarix.portal.commands.ads;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.InterceptionUrlResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Response;

/**
 * Asks the interception service whether a page must be shown to the user before the mailbox
 * (e.g. terms to accept) and stores its URL on the account, or clears it. Returns the URL or null.
 * A failed request leaves the stored URL as it was.
 */
public class GetInterceptionUrlCommand implements Command<String> {

    private final long accountId;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    @Inject
    Context context;

    public GetInterceptionUrlCommand(long accountId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
    }

    @Override
    public String doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            throw new CommandException("No account " + accountId);
        }
        try {
            Response<ArrayList<InterceptionUrlResponse>> response =
                    mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getInterceptionUrl();
            if (!response.isSuccessful()) {
                throw new CommandException("Interception check failed: " + response.code());
            }
            // A null body, an empty list or entries without a URL all give null, which clears the
            // stored URL below; for a null URL, then an empty one, then a set one, the third is
            // used.
            String url = firstUrl(response.body());
            if (url != null) {
                account.storeInterceptionUrl(url);
            } else {
                account.cleanInterceptionUrl();
            }
            // Saving after either branch makes a cleared URL persist just as a new one does.
            account.save(preferences);
            return url;
        } catch (RequestException e) {
            // The failure is wrapped in a plain CommandException instead of going through
            // NetworkCommandHelper, so it carries no permanent or retry flag.
            throw new CommandException(e);
        }
    }

    private static String firstUrl(List<InterceptionUrlResponse> interceptions) {
        if (interceptions == null) {
            return null;
        }
        for (InterceptionUrlResponse interception : interceptions) {
            if (interception.getUrl() != null && !interception.getUrl().isEmpty()) {
                return interception.getUrl();
            }
        }
        return null;
    }
}
