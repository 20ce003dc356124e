package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads the server's current meta data of a stored mail: folder, flags, header and attachments.
 */
public class GetMailMetaInfoCommand implements Command<RestMessageHeaderResponse> {

    private final long mailId;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    MailCommunicatorProvider communicatorProvider;

    @Inject
    Context context;

    @Inject
    AttachmentRepository attachmentRepository;

    public GetMailMetaInfoCommand(long mailId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = mailId;
    }

    @Override
    public RestMessageHeaderResponse doCommand() throws CommandException {
        Mail mail = mailProviderClient.getMail(mailId);
        if (mail == null || mail.getUid() == null) {
            throw new CommandException("No mail " + mailId);
        }
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(mail.getAccountId());
        if (account == null) {
            throw new CommandException("No account for mail " + mailId);
        }
        // The stored uid may be a REST path; the server id is its last segment.
        String mailUid = mail.getUid().substring(mail.getUid().lastIndexOf('/') + 1);
        try {
            Response<RestMessageHeaderResponse> response = communicatorProvider.getMailCommunicator(account.getUuid())
                    .getMetaInfo(mailUid);
            RestMessageHeaderResponse metaInfo = response.body();
            if (!response.isSuccessful() || metaInfo == null) {
                throw new CommandException("Could not load the meta info: " + response.code());
            }
            return metaInfo;
        } catch (RequestException e) {
            throw new CommandException(e);
        }
    }
}
