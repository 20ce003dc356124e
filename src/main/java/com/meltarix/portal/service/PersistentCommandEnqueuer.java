/*
 * Turns each mail action from the UI into a call on OperationEnqueuer wrapped by inOrder, so the
 * caller never waits for the work. Single-mail overloads wrap the id in a one-element set and call
 * the set overload, so both forms reach the same OperationEnqueuer method.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.util.CustomSchedulers;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * Entry point of the UI to the persistent operation queue. Every call returns at once; the
 * operation is stored and run by the OperationEnqueuer on one thread, in the order of the calls.
 */
public class PersistentCommandEnqueuer {

    /**
     * Static, so every instance of this class submits to the same scheduler. The call order kept
     * across instances rests on this one scheduler running its tasks one after another.
     */
    private static final Scheduler IN_ORDER = CustomSchedulers.newSingleThreadExecutorScheduler();

    /**
     * The id that listFolders treats as the unified account and expands into every account from
     * preferences.
     */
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
        // Collections.singleton gives an immutable one-element set, so the operation receives
        // exactly this id.
        toggleStar(Collections.singleton(mailId), starred);
    }

    public void toggleStar(Set<Long> mailIds, boolean starred) {
        inOrder(() -> operationEnqueuer.toggleStar(mailIds, starred));
    }

    public void toggleUnread(long accountId, long mailId, boolean unread) {
        toggleUnread(Collections.singleton(mailId), unread);
    }

    public void toggleUnread(Set<Long> mailIds, boolean unread) {
        inOrder(() -> operationEnqueuer.toggleUnread(mailIds, unread));
    }

    public void setSpam(long accountId, long mailId, boolean isSpam) {
        setSpam(Collections.singleton(mailId), isSpam);
    }

    public void setSpam(Set<Long> mailIds, boolean isSpam) {
        inOrder(() -> operationEnqueuer.setSpam(mailIds, isSpam));
    }

    public void moveMessages(Set<Long> mailIds, long targetFolderId) {
        inOrder(() -> operationEnqueuer.moveMessages(mailIds, targetFolderId));
    }

    public void deleteMessageById(long accountId, long mailId) {
        inOrder(() -> operationEnqueuer.deleteMessages(accountId, Collections.singleton(mailId)));
    }

    public void emptyFolder(long accountId, int folderType) {
        inOrder(() -> operationEnqueuer.emptyFolder(accountId, folderType));
    }

    /**
     * For the unified account the folder lists of all accounts are refreshed.
     */
    public void listFolders(long accountId, boolean userTriggered) {
        // Each account becomes its own command, queued in the order getAccounts returns them. With
        // no accounts, nothing is queued.
        if (accountId == UNIFIED_ACCOUNT_ID) {
            for (Account account : preferences.getAccounts()) {
                listFolders(account.getId(), userTriggered);
            }
            return;
        }
        inOrder(() -> operationEnqueuer.listFolders(accountId, userTriggered));
    }

    public void refreshFolder(long accountId, Folder folder) {
        inOrder(() -> operationEnqueuer.refreshFolder(accountId, folder));
    }

    private void inOrder(CompletableCommand command) {
        // fromAction defers doCommand to the IN_ORDER scheduler, so this returns at once. The
        // subscription is not kept, so a queued command cannot be cancelled from here, and an
        // exception it throws goes to LogErrorAction instead of the caller.
        Completable.fromAction(command::doCommand).subscribeOn(IN_ORDER).subscribe(() -> { }, new RxCommandExecutor.LogErrorAction(command));
    }
}
