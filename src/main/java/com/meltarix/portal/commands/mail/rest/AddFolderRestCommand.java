/*
 * Sends a folder-create request for an account and then queues a folder list refresh. doCommand
 * first resolves the account and, for a positive parent id, the parent's server uid from the local
 * folder repository; either lookup can fail with a CommandException before any request is sent.
 * The JSON body always holds the folder name and holds the parent uid only for a nested folder.
 * The refresh is queued only after a 2xx answer, since every failure path throws first.
 */
package com.meltarix.portal.commands.mail.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Creates a folder on the server, below a parent folder or at the top, then refreshes the
 * account's folder list so the new folder reaches the local database.
 */
public class AddFolderRestCommand implements CompletableCommand {

    /**
     * Parsed once for the class and shared by every request body.
     */
    private static final MediaType FOLDER_CREATE = MediaType.parse("application/vnd.ui.trinity.folder+json");

    private final long accountId;

    private final String folderName;

    private final long parentFolderId;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    /**
     * @param parentFolderId the local id of the parent folder, 0 or less for a top-level folder
     */
    public AddFolderRestCommand(long accountId, String folderName, long parentFolderId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
        this.folderName = folderName;
        this.parentFolderId = parentFolderId;
    }

    @Override
    public void doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            throw new CommandException("No account " + accountId);
        }
        ObjectNode body = new ObjectMapper().createObjectNode();
        body.put("folderName", folderName);
        // For parentFolderId 0 or -1 the key is left out, which makes the folder top-level; for 12
        // the local folder 12 must exist, and its uid is sent, not the local id.
        if (parentFolderId > 0) {
            MailFolder parent = folderRepository.getMailFolder(parentFolderId);
            if (parent == null) {
                throw new CommandException("No parent folder " + parentFolderId);
            }
            body.put("parentFolderIdentifier", parent.getUid());
        }
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .createFolder(RequestBody.create(body.toString(), FOLDER_CREATE));
            if (!response.isSuccessful()) {
                throw new CommandException("Could not create folder: " + response.code());
            }
        } catch (RequestException e) {
            // This always throws a QueueException, marked retryable for network and login causes
            // and permanent otherwise, so the listFolders call below is skipped.
            NetworkCommandHelper.handleRequestException(e);
        }
        persistentCommandEnqueuer.listFolders(accountId, false);
    }
}
