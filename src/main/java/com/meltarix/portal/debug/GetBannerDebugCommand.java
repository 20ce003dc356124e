/*
 * doCommand turns an account id and a banner id into the response body as text. It looks up the
 * account in Preferences, asks the communicator for that account's uuid for the banner debug
 * response and reads the body. Every failure, from a missing account to an unsuccessful response
 * or an I/O error, ends as a CommandException.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Debug tool: loads the raw answer of the ad server for one banner id, through the account's
 * communicator.
 */
public class GetBannerDebugCommand implements Command<String> {

    private final long accountId;

    private final String bannerId;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Context context;

    @Inject
    Preferences preferences;

    public GetBannerDebugCommand(long accountId, String bannerId) {
        // Must run before doCommand, which reads preferences and mailCommunicatorProvider; the
        // constructor is the only place they are set.
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
        this.bannerId = bannerId;
    }

    @Override
    public String doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            throw new CommandException("No account " + accountId);
        }
        // try-with-resources closes the response, and with it the body, on every exit, including
        // the thrown CommandException; a null response is simply not closed.
        try (Response response = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getBannerDebug(bannerId)) {
            ResponseBody body = response != null ? response.body() : null;
            if (body == null || !response.isSuccessful()) {
                throw new CommandException("No banner " + bannerId);
            }
            return body.string();
        } catch (IOException e) {
            throw new CommandException(e);
        }
    }
}
