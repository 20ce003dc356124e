/*
 * Builds the command objects that the operation queue and the settings run against the mail
 * server, with one method per action. Most methods only pass their arguments on to a command
 * class, handing over the account's uuid or its id as that class takes it. Mark-as-spam is the
 * only command built inline, as a lambda that calls the mail communicator when it is executed.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.core.Flag;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Builds the server commands that the operation queue and the settings run.
 */
public class CommandsProvider {

    /**
     * Read only by the mark-as-spam command, and only when that command runs.
     */
    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final MailProviderClient mailProviderClient;

    @Inject
    public CommandsProvider(MailCommunicatorProvider mailCommunicatorProvider, MailProviderClient mailProviderClient) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.mailProviderClient = mailProviderClient;
    }

    public MoveMessagesRestCommand getMoveMessagesCommand(String accountUuid, long folderId, List<String> mailUids)
            throws CommandException {
        return new MoveMessagesRestCommand(accountUuid, folderId, mailUids);
    }

    public SetFlagRestCommand getSetFlagCommand(Account account, boolean isFlagged, Flag flag, Collection<String> mailUids) {
        // toArray(new String[0]) yields an array sized to the collection. The constructor takes
        // the flag before the isFlagged value.
        return new SetFlagRestCommand(account.getUuid(), mailUids.toArray(new String[0]), flag, isFlagged);
    }

    /**
     * The server moves the mails to the spam folder. Any answer but 2xx fails permanently.
     */
    public CompletableCommand getMarkAsSpamCommand(Account account, List<String> mailUids) {
        // Nothing is sent when the command is built; each execution resolves the communicator and
        // makes a new request.
        return () -> {
            try {
                Response<?> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).markAsSpam(mailUids);
                if (!response.isSuccessful()) {
                    // A 403 answer, for example, fails with "Could not mark mails as spam: 403".
                    throw new QueueException("Could not mark mails as spam: " + response.code(), true);
                }
            } catch (RequestException e) {
                // Transport failures come here instead of the status check, and
                // NetworkCommandHelper decides their outcome.
                NetworkCommandHelper.handleRequestException(e);
            }
        };
    }

    public DeleteMessagesCommand getDeleteMessagesCommand(Account account, List<String> mailUids, boolean moveToTrash) {
        return new DeleteMessagesCommand(account, mailUids, moveToTrash);
    }

    public GetSpamSettingCommand getSpamSettingCommand(Account account, boolean forceRefresh) {
        return new GetSpamSettingCommand(account, forceRefresh);
    }

    public DownloadMessageRFCHeaderCommand getMessageRfcHeaderCommand(Account account, long mailId) {
        // Unlike the other builders, this command gets the numeric account id rather than the
        // uuid.
        return new DownloadMessageRFCHeaderCommand(account.getId(), mailId);
    }
}
