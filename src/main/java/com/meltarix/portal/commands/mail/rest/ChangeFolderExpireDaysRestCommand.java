/*
 * Sends one folder's new expiry setting to the mail server and, only after the server accepts it,
 * writes the same value to the local folder row. The constructor has the application component
 * fill the injected fields before doCommand runs. doCommand looks up the account and the folder,
 * builds a JSON body of the form {"expireDays": n}, sends it with the folder-update media type to
 * the folder's server uid, and checks the HTTP status before touching local data.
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

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Sets after how many days the server deletes the mails of a folder (0: never), then stores the
 * value on the local folder.
 */
public class ChangeFolderExpireDaysRestCommand implements CompletableCommand {

    /**
     * Media type sent with the request body. OkHttp's MediaType.parse returns null for a malformed
     * string, so this value has to stay a valid type/subtype string.
     */
    private static final MediaType FOLDER_UPDATE = MediaType.parse("application/vnd.ui.trinity.folder.update+json");

    private final long accountId;

    private final long folderId;

    private final int expireDays;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    public ChangeFolderExpireDaysRestCommand(long accountId, long folderId, int expireDays) {
        // Injection runs before the final fields are assigned, so at that moment accountId,
        // folderId and expireDays still hold 0. Only the @Inject fields are touched during it.
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
        this.folderId = folderId;
        this.expireDays = expireDays;
    }

    @Override
    public void doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        MailFolder folder = folderRepository.getMailFolder(folderId);
        // If either lookup finds nothing, the command fails before any network call is made.
        if (account == null || folder == null) {
            throw new CommandException("No account " + accountId + " or folder " + folderId);
        }
        ObjectNode body = new ObjectMapper().createObjectNode();
        body.put("expireDays", expireDays);
        try {
            // The communicator is chosen by the account's uuid, while the folder is addressed by
            // its server uid rather than by the local folderId.
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .updateFolderAttributes(folder.getUid(), RequestBody.create(body.toString(), FOLDER_UPDATE));
            // Any status outside 2xx throws before the local row is written, so the local value
            // changes only after the server has accepted it.
            if (!response.isSuccessful()) {
                throw new CommandException("Could not change the expire days: " + response.code());
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
            // Returning here also skips the local update when the request itself fails, in case
            // handleRequestException returns instead of throwing.
            return;
        }
        // Reached only after a 2xx answer.
        folderRepository.updateFolderExpireDays(folderId, expireDays);
    }
}
