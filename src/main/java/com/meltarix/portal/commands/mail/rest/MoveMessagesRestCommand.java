/*
 * Moves a list of mails on the server into the remote counterpart of a local folder and reports
 * whether every mail was moved. The constructor rejects bad input before any work is done.
 * doCommand looks up the target folder in the database, posts one batch move request and reads the
 * per-mail status map from the batch response. Mails the server reports as not found are deleted
 * locally and the result becomes PARTIAL_SUCCESS, while other failures become QueueExceptions.
 */
package com.meltarix.portal.commands.mail.rest;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.meltarix.portal.account.AccountUnavailableException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.requests.MoveMailsBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class MoveMessagesRestCommand implements Command<CommandResult> {


    /**
     * Value of the X-UI-Enhanced-Status header that marks a 404 as a missing target folder rather
     * than a generic failure.
     */
    private static final String FOLDER_NOT_FOUND_ENHANCED_ERROR = "FLD_NOT_FOUND";

    private final List<String> messageUids;

    private final String accountUuid;

    private final long folderId;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    MailRepository mailRepository;

    @Inject
    FolderRepository folderRepository;

    public MoveMessagesRestCommand(String accountUuid, long folderId, List<String> messageUids) throws CommandException {
        ComponentProvider.getApplicationComponent().inject(this);
        // Null and empty lists are both refused here, so doCommand never sends an empty batch.
        if (messageUids == null || messageUids.isEmpty()) {
            throw new QueueException("mailIds cannot be empty or null", true);
        }

        // The folder id -300 is refused before any request is built.
        if (folderId == -300L) {
            throw new QueueException("Invalid folderid, cannot execute command", true);
        }

        this.accountUuid = accountUuid;
        this.folderId = folderId;
        this.messageUids = messageUids;
    }

    @Override
    public CommandResult doCommand() throws CommandException {
        // The folder row is read before any network call, so a missing row ends the command
        // without contacting the server.
        MailFolder mailFolder = folderRepository.getMailFolder(folderId);
        if (mailFolder == null) {
            throw new QueueException("Unable to find folder in the DB", true);
        }
        try {
            Timber.d("Move messages: %s", messageUids);

            MailCommunicator communicator = getCommunicator(accountUuid);

            String[] ids = messageUids.toArray(new String[0]);
            // The target is addressed by its remote uid, so uid "F1" gives "/Folder/F1".
            String targetFolderUri = "/Folder/" + mailFolder.getUid();
            Response response = communicator.moveMessages(new MoveMailsBody(targetFolderUri, ids));
            ResponseBody body = (ResponseBody) response.body();
            // Only a 200 with a body counts as accepted, because the per-mail statuses are read
            // from that body.
            if (response.code() != HttpURLConnection.HTTP_OK || body == null) {
                // A 404 alone is not enough: it gets a FolderNotFoundException cause only when the
                // header equals FLD_NOT_FOUND, using "unknown" when the folder has no name. Every
                // other failure falls through to the generic message that carries the status code.
                if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    String errorStatus = response.headers().get("X-UI-Enhanced-Status");
                    if (FOLDER_NOT_FOUND_ENHANCED_ERROR.equals(errorStatus)) {
                        String safeName = mailFolder.getName() != null ? mailFolder.getName() : "unknown";
                        throw new QueueException("Could not move message, because: " + errorStatus, true, new FolderNotFoundException(safeName));
                    }
                }
                throw new QueueException("Could not move messages: " + response.code(), true);
            }
            MailBatchResponseHandler mailBatchResponseHandler = new MailBatchResponseHandler();
            Map<Integer, List<String>> mailsIdsPerStatusCodesMap = mailBatchResponseHandler.handleResponseBody(body);
            // The map is keyed by per-mail HTTP status, and the ids listed under 404 are mails the
            // server no longer has.
            List<String> mailsNonExistent = mailsIdsPerStatusCodesMap.get(HttpURLConnection.HTTP_NOT_FOUND);

            if (mailsNonExistent != null && !mailsNonExistent.isEmpty()) {
                // Removing them locally keeps the database in line with the server, while ids
                // under other status codes are not acted on.
                mailRepository.deleteMailsByRemoteUids(accountUuid, mailsNonExistent);
                return CommandResult.PARTIAL_SUCCESS;
            }

        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        } catch (JsonParseException | JsonMappingException e) { //NOSONAR - inherits from JsonProcessingException
            throw new QueueException(e.getMessage(), true, e);
        } catch (IOException e) {
            throw new QueueException(e.getMessage(), true, e);
        }
        // Also reached when NetworkCommandHelper handles a RequestException without throwing.
        return CommandResult.SUCCESS;
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
