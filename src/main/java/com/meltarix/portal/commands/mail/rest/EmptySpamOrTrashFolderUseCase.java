package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Empties the spam or trash folder of an account on the server, then locally, and brings the
 * folder and the folder list up to date again.
 */
public class EmptySpamOrTrashFolderUseCase {

    private final MailRepository mailRepository;
    private final FolderRepository folderRepository;
    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final Preferences preferences;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final RefreshFolderUseCase refreshFolderUseCase;

    @Inject
    public EmptySpamOrTrashFolderUseCase(MailRepository mailRepository, FolderRepository folderRepository,
                                         MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
                                         PersistentCommandEnqueuer persistentCommandEnqueuer,
                                         RefreshFolderUseCase refreshFolderUseCase) {
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.refreshFolderUseCase = refreshFolderUseCase;
    }

    /**
     * A missing account or folder and any answer but 2xx fail permanently; network and login
     * failures may pass on a later try.
     */
    public void emptySpamOrTrash(long accountId, int folderType) throws QueueException {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            throw new QueueException("Account with id " + accountId + " not found", true);
        }
        MailFolder folder = folderRepository.getMailFolder(accountId, folderType);
        if (folder == null) {
            throw new QueueException("No folder of type " + folderType, true,
                    new FolderNotFoundException(String.valueOf(folderType)));
        }
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .deleteAllMailsInFolder(folder.getUid());
            if (!response.isSuccessful()) {
                throw new QueueException("Could not empty folder: " + response.code(), true);
            }
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
            return;
        }
        mailRepository.deleteAllMailsInFolder(folder.getId());
        refreshFolderUseCase.refreshFolder(account, Folder.withFolderId(folder.getId(), false));
        persistentCommandEnqueuer.listFolders(accountId, false);
    }
}
