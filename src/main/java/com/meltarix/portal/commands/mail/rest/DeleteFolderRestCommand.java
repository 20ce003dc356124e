/*
 * Asks the mail server to delete one folder, then queues a folder-list refresh for the account
 * instead of deleting local rows itself. doCommand resolves the account and the folder, sends the
 * delete for the folder's server uid, and accepts a 2xx or a 404 answer. It logs the folder path
 * and passes request failures to NetworkCommandHelper. The refresh is queued whenever doCommand
 * gets past the network step without throwing.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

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

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Deletes a folder, its subfolders and their mails on the server, then refreshes the account's
 * folder list, which drops the folders from the local database.
 */
public class DeleteFolderRestCommand implements CompletableCommand {

    private final long accountId;

    private final long folderId;

    @Inject
    FolderRepository folderRepository;

    @Inject
    Context context;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    /**
     * Used only to queue the refresh at the end of doCommand.
     */
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    public DeleteFolderRestCommand(long accountId, long folderId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
        this.folderId = folderId;
    }

    @Override
    public void doCommand() throws CommandException {
        Account account = preferences.getAccount(accountId);
        MailFolder folder = folderRepository.getMailFolder(folderId);
        // Nothing is sent and nothing is refreshed when either local record is missing.
        if (account == null || folder == null) {
            throw new CommandException("No account " + accountId + " or folder " + folderId);
        }
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .deleteFolder(folder.getUid());
            // 404: the folder is already gone on the server; the refresh removes it here too.
            if (!response.isSuccessful() && response.code() != 404) {
                // Any other status, for example 500, stops the command here, so no refresh is
                // queued.
                throw new CommandException("Could not delete folder: " + response.code());
            }
            // Logged for 2xx and for 404 alike.
            Timber.d("Deleted folder %s", folder.getPath());
        } catch (RequestException e) {
            // If handleRequestException returns instead of throwing, execution continues to the
            // refresh below.
            NetworkCommandHelper.handleRequestException(e);
        }
        // Reached after a 2xx or 404 answer, or after a request failure that
        // handleRequestException did not rethrow.
        persistentCommandEnqueuer.listFolders(accountId, false);
    }
}
