package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Loads the raw RFC 822 header of a stored mail as text. Any answer but 2xx fails.
 */
public class DownloadMessageRFCHeaderCommand implements Command<String> {

    private final long accountId;

    private final long mailId;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    public DownloadMessageRFCHeaderCommand(long accountId, long mailId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
        this.mailId = mailId;
    }

    @Override
    public String doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        Mail mail = mailProviderClient.getMail(mailId);
        if (account == null || mail == null || mail.getUid() == null) {
            throw new CommandException("No mail " + mailId);
        }
        // The stored uid may be a REST path; the server id is its last segment.
        String mailUid = mail.getUid().substring(mail.getUid().lastIndexOf('/') + 1);
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .getMessageRFCHeader(mailUid);
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new CommandException("Could not load the RFC header: " + response.code());
            }
            return body.string();
        } catch (RequestException | IOException e) {
            throw new CommandException(e);
        }
    }
}
