/*
 * Delegates the whole download to AttachmentRepository's blocking call and turns a null result
 * into a CommandException. Callers therefore get either a URI string or an exception, never null.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

/**
 * Downloads an attachment into the app's attachment folder and returns its local URI.
 */
public class DownloadAttachmentRestCommand implements Command<String> {

    private final long attachmentId;

    private final long accountId;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    AttachmentRepository attachmentRepository;

    @Inject
    Context context;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public DownloadAttachmentRestCommand(long attachmentId, long accountId) {
        // Injection comes first because doCommand needs attachmentRepository.
        ComponentProvider.getApplicationComponent().inject(this);
        this.attachmentId = attachmentId;
        this.accountId = accountId;
    }

    @Override
    public String doCommand() throws CommandException {
        // Blocks the calling thread until the repository finishes. Both ids are handed over as
        // they are, so no account or mail is looked up here.
        String localUri = attachmentRepository.downloadAttachmentToLocalFileBlocking(attachmentId, accountId);
        if (localUri == null) {
            throw new CommandException("Could not download attachment " + attachmentId);
        }
        // Returned unchanged, as the string the repository produced.
        return localUri;
    }
}
