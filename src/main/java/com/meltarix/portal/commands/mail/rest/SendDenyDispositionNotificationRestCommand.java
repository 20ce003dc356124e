/*
 * Sends the server a refusal of a mail's read-receipt request and, when the server accepts it,
 * clears that mail's local disposition-notification status. The mail's server uid is cut out of
 * its body URI. An empty URI skips the request entirely.
 */
package com.meltarix.portal.commands.mail.rest;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class SendDenyDispositionNotificationRestCommand implements CompletableCommand {

    private final long mailId;

    private final String mailBodyUri;

    private final Account account;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    MailProviderClient mailProviderClient;

    public SendDenyDispositionNotificationRestCommand(final Account account, final long mailId, final String mailBodyUri) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
        this.account = account;
        this.mailBodyUri = mailBodyUri;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDenyDispositionNotificationRestCommand");
        try {
            // The communicator is fetched before the URI check, so an unavailable account fails
            // the command even when nothing would be sent.
            MailCommunicator communicator = getCommunicator(account.getUuid());
            // With an empty or null URI the command ends quietly and the local status is left as
            // it is.
            if (!TextUtils.isEmpty(mailBodyUri)) {
                String mailUid = extractMailUid(mailBodyUri);
                Response<ResponseBody> response = communicator.submitDenyDispositionNotification(mailUid);
                // On any other status a plain CommandException is thrown and the local status is
                // not reset.
                if (isNotificationSend(response)) {
                    Timber.d("Notification sent, response " + response.message());
                    mailProviderClient.resetDispositionNotificationStatus(mailId);
                } else {
                    throw new CommandException("Could not sent notification");
                }
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        }
    }

    protected boolean isNotificationSend(final Response<ResponseBody> response) {
        // 204 and 409 are both accepted, so either one leads to the local status being cleared.
        return (response.code() == 204) || (response.code() == 409);
    }

    private String extractMailUid(final String mailBodyUri) {
        // Strips the relative prefix and the body suffix, so "../Mail/abc/Body" becomes "abc".
        // Every occurrence of each piece is removed, not only those at the ends.
        return mailBodyUri.replace("../", "").replace("/Body", "").replace("Mail/", "");
    }

    @Override
    public String toString() {
        return "SendDenyDispositionNotificationRestCommand for " + mailId;
    }

    protected MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
