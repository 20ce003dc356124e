package com.meltarix.portal.service;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.model.Folder;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

/**
 * Entry point of the UI to the persistent operation queue. Every call returns at once; the
 * operation is stored and run by the OperationEnqueuer on the command executor's thread.
 */
public class PersistentCommandEnqueuer {

    private static final long UNIFIED_ACCOUNT_ID = -100L;

    private final Preferences preferences;
    private final RxCommandExecutor commandExecutor;
    private final OperationEnqueuer operationEnqueuer;

    @Inject
    public PersistentCommandEnqueuer(Preferences preferences, RxCommandExecutor commandExecutor,
                                     OperationEnqueuer operationEnqueuer) {
        this.preferences = preferences;
        this.commandExecutor = commandExecutor;
        this.operationEnqueuer = operationEnqueuer;
    }

    public void toggleStar(long accountId, long mailId, boolean starred) {
        toggleStar(Collections.singleton(mailId), starred);
    }

    public void toggleStar(Set<Long> mailIds, boolean starred) {
        commandExecutor.execute(() -> operationEnqueuer.toggleStar(mailIds, starred));
    }

    public void toggleUnread(long accountId, long mailId, boolean unread) {
        toggleUnread(Collections.singleton(mailId), unread);
    }

    public void toggleUnread(Set<Long> mailIds, boolean unread) {
        commandExecutor.execute(() -> operationEnqueuer.toggleUnread(mailIds, unread));
    }

    public void setSpam(long accountId, long mailId, boolean isSpam) {
        setSpam(Collections.singleton(mailId), isSpam);
    }

    public void setSpam(Set<Long> mailIds, boolean isSpam) {
        commandExecutor.execute(() -> operationEnqueuer.setSpam(mailIds, isSpam));
    }

    public void moveMessages(Set<Long> mailIds, long targetFolderId) {
        commandExecutor.execute(() -> operationEnqueuer.moveMessages(mailIds, targetFolderId));
    }

    public void deleteMessageById(long accountId, long mailId) {
        commandExecutor.execute(() -> operationEnqueuer.deleteMessages(accountId, Collections.singleton(mailId)));
    }

    public void emptyFolder(long accountId, int folderType) {
        commandExecutor.execute(() -> operationEnqueuer.emptyFolder(accountId, folderType));
    }

    /**
     * For the unified account the folder lists of all accounts are refreshed.
     */
    public void listFolders(long accountId, boolean userTriggered) {
        if (accountId == UNIFIED_ACCOUNT_ID) {
            for (Account account : preferences.getAccounts()) {
                listFolders(account.getId(), userTriggered);
            }
            return;
        }
        commandExecutor.execute(() -> operationEnqueuer.listFolders(accountId, userTriggered));
    }

    public void refreshFolder(long accountId, Folder folder) {
        commandExecutor.execute(() -> operationEnqueuer.refreshFolder(accountId, folder));
    }
}
