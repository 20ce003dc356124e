/*
 * Sends a disposition notification for one locally stored mail through the account's mail
 * communicator. When the server accepts it, the mail's notification status is reset in the local
 * store. The constructor first fills the injected fields from the application component, then
 * keeps the account and mail id. doCommand reads the mail, works out the server uid, posts the
 * notification and maps the response code. getCommunicator is protected, so a subclass can supply
 * a different communicator.
 */
package com.meltarix.portal.commands.mail.rest;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Sends the read receipt the sender of a mail asked for, then clears the mail's local
 * notification status.
 */
public class SendDispositionNotificationRestCommand implements CompletableCommand {

    private final long mailId;

    private final Account account;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    MailProviderClient mailProviderClient;

    public SendDispositionNotificationRestCommand(final Account account, final long mailId) {
        // Injection runs before the final fields are set and needs the application component to
        // exist already; the injected fields are ready once the constructor returns.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        this.mailId = mailId;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDispositionNotificationRestCommand");
        final Mail mail = mailProviderClient.getMail(mailId);
        // A mail removed from the local store before the command runs fails the command instead of
        // sending anything.
        if (mail == null) {
            throw new CommandException("Mail not found: " + mailId);
        }
        // A null or empty body URI falls back to the stored uid as it is, since TextUtils.isEmpty
        // treats both the same.
        final String mailUid = TextUtils.isEmpty(mail.getMailBodyUri()) ? mail.getUid() : extractMailUid(mail.getMailBodyUri());
        try {
            Response<ResponseBody> response = getCommunicator(account.getUuid()).submitDispositionNotification(mailUid);
            // 409: the receipt was already sent; the local status is cleared all the same.
            if (response.code() == 204 || response.code() == 409) {
                mailProviderClient.resetDispositionNotificationStatus(mailId);
            } else {
                // Any other status, including other success codes such as 200, fails the command
                // and leaves the local notification status set.
                throw new CommandException("Could not send notification");
            }
        } catch (RequestException e) {
            // On this path the local notification status is not reset.
            NetworkCommandHelper.handleRequestException(e);
        }
    }

    /**
     * String.replace removes every occurrence of each piece anywhere in the URI, in the order
     * "../", then "/Body", then "Mail/".
     */
    private String extractMailUid(final String mailBodyUri) {
        // "../Mail/abc/Body" becomes "abc".
        return mailBodyUri.replace("../", "").replace("/Body", "").replace("Mail/", "");
    }

    @Override
    public String toString() {
        return "SendDispositionNotificationRestCommand for " + mailId;
    }

    protected MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
