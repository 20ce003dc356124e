/*
 * Sends one delete request for a list of mail uids through the account's mail communicator,
 * passing moveToTrash through unchanged. It handles only two outcomes, the HTTP status and request
 * failures. It reads and writes no local data, even though a mail repository is injected.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Deletes the mails on the server, or moves them to the server's trash. Any answer but 2xx fails
 * permanently. The local rows are left to the caller.
 */
public class DeleteMessagesCommand implements CompletableCommand {

    private final Account account;

    /**
     * Passed to the server as given. An empty list or repeated uids are not checked here.
     */
    private final List<String> mailUids;

    private final boolean moveToTrash;

    @Inject
    MailRepository mailRepository;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public DeleteMessagesCommand(Account account, List<String> mailUids, boolean moveToTrash) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = account;
        this.mailUids = mailUids;
        this.moveToTrash = moveToTrash;
    }

    @Override
    public void doCommand() throws CommandException {
        try {
            // One request covers every uid, so from this command's view the answer applies to the
            // whole list.
            Response<?> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .deleteMessages(mailUids, moveToTrash);
            if (!response.isSuccessful()) {
                // A non-2xx status becomes a QueueException carrying the code, for example "Could
                // not delete mails: 500".
                throw new QueueException("Could not delete mails: " + response.code(), true);
            }
        } catch (RequestException e) {
            // If the helper returns instead of throwing, doCommand ends normally, as it does after
            // a 2xx answer.
            NetworkCommandHelper.handleRequestException(e);
        }
    }
}
