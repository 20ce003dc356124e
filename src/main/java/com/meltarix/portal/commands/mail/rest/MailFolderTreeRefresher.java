package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.operationqueue.OperationResult;
import com.meltarix.portal.commands.QueueException;

import javax.inject.Inject;

/**
 * Reloads the folder tree of an account, real and smart folders, outside the operation queue.
 */
public class MailFolderTreeRefresher {

    private final ListSmartFolderOperation listSmartFolderOperation;

    @Inject
    public MailFolderTreeRefresher(ListSmartFolderOperation listSmartFolderOperation) {
        this.listSmartFolderOperation = listSmartFolderOperation;
    }

    /**
     * A listing that failed throws a permanent QueueException, one worth retrying a
     * non-permanent one.
     */
    public void refreshFolders(Account account) throws CommandException {
        OperationResult result = listSmartFolderOperation.listFolders(account.getUuid());
        if (result instanceof OperationResult.FAILED) {
            throw new QueueException(((OperationResult.FAILED) result).getMessage(), true, result.getException());
        } else if (result instanceof OperationResult.RETRY) {
            throw new QueueException(((OperationResult.RETRY) result).getMessage(), false, result.getException());
        }
    }
}
