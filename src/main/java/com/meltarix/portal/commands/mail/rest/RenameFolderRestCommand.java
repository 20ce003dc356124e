/*
 * Renames a mail folder on the server and then mirrors the new name and path in the local folder
 * table. The constructor resolves the account from its numeric id through Preferences, so
 * injection must run before that lookup. doCommand does nothing when the account or the folder row
 * is missing. Otherwise it sends the new name as a small JSON document and writes the local name
 * and path only after a successful response.
 */
package com.meltarix.portal.commands.mail.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import timber.log.Timber;

public class RenameFolderRestCommand implements CompletableCommand {

    private final String newFolderName;

    private final long folderId;

    private final Account account;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    FolderRepository folderRepository;

    @Inject
    Preferences preferences;

    public RenameFolderRestCommand(String newFolderName, long accountId, long folderId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.newFolderName = newFolderName;
        this.folderId = folderId;
        // Resolved once at construction, and a null account makes doCommand do nothing.
        this.account = preferences.getAccount(accountId);
    }

    @Override
    public void doCommand() throws CommandException {
        try {
            if (account != null) {
                MailCommunicator communicator = getCommunicator(account.getUuid());
                MailFolder mailFolder = folderRepository.getMailFolder(folderId);
                if (mailFolder != null) {
                    String path = mailFolder.getPath();
                    String folderUid = mailFolder.getUid();
                    Timber.d("renaming " + path + " to " + newFolderName);

                    Response response = communicator.updateFolderAttributes(folderUid,
                            RequestBody.create(MediaType.parse("application/vnd.ui.trinity.folder.update+json"), generateRequestBody()));

                    // The database is updated only after the server confirms, so a failed rename
                    // leaves the local name and path unchanged and raises a CommandException
                    // instead.
                    if (response.isSuccessful()) {
                        updatePathInDatabase(path);
                    } else {
                        throw new CommandException("Could not rename folder");
                    }
                }
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        }
    }

    private String generateRequestBody() {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode objectNode = objectMapper.createObjectNode();
        // ObjectNode escapes the name, so quotes or backslashes in it still give valid JSON such
        // as {"folderName":"New"}.
        objectNode.put("folderName", newFolderName);
        return objectNode.toString();
    }

    private void updatePathInDatabase(String path) {
        // Keeps the parent part of the path and swaps in the new last segment. Example:
        // "Inbox/Old" has its last "/" at index 5, giving "Inbox/" plus the new name. A path with
        // no "/" (index -1), a single leading "/" (index 0) or a null path all give just the new
        // name.
        int lastIndex = path != null ? path.lastIndexOf("/") : 0;
        String newPath = lastIndex > 0 ? path.substring(0, lastIndex + 1) : "";
        newPath += newFolderName;
        folderRepository.updateFolderNameAndPath(folderId, newFolderName, newPath);
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
