/*
 * Each public method takes local mail ids, or an account and a folder, and queues mail operations.
 * groupByAccountAndFolder loads the mails through MailProviderClient and buckets them. The method
 * then builds the operation data for each bucket, and enqueue wraps it through
 * MailOperationFactory and hands it to OperationQueue. Folder ids come from FolderRepository. A
 * queue rejection is logged and reported to CrashManager rather than thrown.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException;
import com.meltarix.portal.android.mail.operationqueue.OperationType;
import com.meltarix.portal.core.Flag;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperations;
import com.meltarix.portal.queue.delete.DeleteMailsOperationData;
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData;
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData;
import com.meltarix.portal.queue.move.MoveMailsOperationData;
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData;
import com.meltarix.portal.queue.setflag.SetFlagOperationData;
import com.meltarix.portal.queue.setspam.SetSpamOperationData;
import com.meltarix.portal.trackingcrashes.CrashManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Turns the mail actions of the UI into operations of the mail operation queue. Mails are looked
 * up locally and grouped by account and folder, one operation per group, since every operation
 * works on the mails of one folder.
 */
public class OperationEnqueuer {

    /**
     * Folder type codes passed to FolderRepository.getFolderId and compared with
     * MailFolder.getType, so they must agree with the values stored there.
     */
    private static final int FOLDER_TYPE_INBOX = 0;
    private static final int FOLDER_TYPE_TRASH = 3;
    private static final int FOLDER_TYPE_SPAM = 5;

    private final MailProviderClient mailProviderClient;
    private final Preferences preferences;
    private final ConversionHelper conversionHelper;
    private final FolderRepository folderRepository;
    private final MailOperationFactory mailOperationFactory;
    private final OperationQueue operationQueue;
    private final CrashManager crashManager;

    @Inject
    public OperationEnqueuer(MailProviderClient mailProviderClient, Preferences preferences,
                             ConversionHelper conversionHelper, FolderRepository folderRepository,
                             MailOperationFactory mailOperationFactory, OperationQueue operationQueue,
                             CrashManager crashManager) {
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
        this.conversionHelper = conversionHelper;
        this.folderRepository = folderRepository;
        this.mailOperationFactory = mailOperationFactory;
        this.operationQueue = operationQueue;
        this.crashManager = crashManager;
    }

    public void toggleStar(Set<Long> mailIds, boolean starred) {
        setFlag(mailIds, Flag.FLAGGED, starred);
    }

    public void toggleUnread(Set<Long> mailIds, boolean unread) {
        // The SEEN flag is the opposite of unread: toggleUnread(ids, true) clears SEEN, and
        // toggleUnread(ids, false) sets it.
        setFlag(mailIds, Flag.SEEN, !unread);
    }

    public void setSpam(Set<Long> mailIds, boolean isSpam) {
        for (List<Mail> mails : groupByAccountAndFolder(mailIds).values()) {
            Mail first = mails.get(0);
            // The destination is looked up per group, for that group's account: the spam folder
            // when marking as spam, the inbox when unmarking. A missing folder is sent as -1.
            Long destinationFolderId = folderRepository.getFolderId(first.getAccountId(), isSpam ? FOLDER_TYPE_SPAM : FOLDER_TYPE_INBOX);
            // Spam and move operations carry the remote uids of the mails, while flag and delete
            // operations carry local ids.
            enqueue(MailOperations.SET_SPAM, new SetSpamOperationData(first.getAccountId(),
                    remoteUids(mails).toArray(new String[0]), isSpam, first.getFolderId(),
                    destinationFolderId != null ? destinationFolderId : -1L));
        }
    }

    public void moveMessages(Set<Long> mailIds, long targetFolderId) {
        for (List<Mail> mails : groupByAccountAndFolder(mailIds).values()) {
            Mail first = mails.get(0);
            // A group already in the target folder gets no operation, so moving mails into their
            // current folder queues nothing.
            if (first.getFolderId() == targetFolderId) {
                continue;
            }
            enqueue(MailOperations.MOVE, new MoveMailsOperationData(first.getAccountId(), remoteUids(mails),
                    first.getFolderId(), targetFolderId));
        }
    }

    /**
     * Mails go to the trash; mails in the trash or spam folder, or of an account without trash,
     * are deleted for good.
     */
    public void deleteMessages(long accountId, Set<Long> mailIds) {
        // The trash folder is looked up once, for the given accountId, before the loop.
        Long trashFolderId = folderRepository.getFolderId(accountId, FOLDER_TYPE_TRASH);
        for (List<Mail> mails : groupByAccountAndFolder(mailIds).values()) {
            long sourceFolderId = mails.get(0).getFolderId();
            MailFolder sourceFolder = folderRepository.getMailFolder(sourceFolderId);
            // An unknown source folder also skips the trash. Example: with trash id 9, an inbox
            // group gets destination 9 and skipTrashFolder false, while a group in folder 9 gets
            // -1 and true.
            boolean skipTrashFolder = trashFolderId == null || sourceFolder == null
                    || sourceFolder.getType() == FOLDER_TYPE_TRASH || sourceFolder.getType() == FOLDER_TYPE_SPAM;
            // Mails that skip the trash go to no folder: the trash counts stay.
            enqueue(MailOperations.DELETE, new DeleteMailsOperationData(sourceFolderId,
                    skipTrashFolder ? -1L : trashFolderId, accountId, ids(mails), skipTrashFolder));
        }
    }

    public void emptyFolder(long accountId, int folderType) {
        Long folderId = folderRepository.getFolderId(accountId, folderType);
        // Without a folder of that type nothing is queued, and only a warning is logged.
        if (folderId == null) {
            Timber.w("Account %s has no folder of type %s to empty", accountId, folderType);
            return;
        }
        enqueue(MailOperations.EMPTY_FOLDER, new EmptyFolderOperationData(folderId, accountId, folderType));
    }

    /**
     * The list is loaded the same way whether the user asked for it or not.
     */
    public void listFolders(long accountId, boolean userTriggered) {
        Timber.d("List folders of account %s, user triggered: %s", accountId, userTriggered);
        enqueue(MailOperations.LIST_FOLDERS, new ListFoldersOperationData(accountId));
    }

    public void refreshFolder(long accountId, Folder folder) {
        enqueue(MailOperations.REFRESH_FOLDER, new RefreshFolderOperationData(accountId, folder));
    }

    /**
     * Queues one SET_FLAG operation per account and folder group, each with the same flag and new
     * state.
     */
    private void setFlag(Set<Long> mailIds, Flag flag, boolean newState) {
        for (List<Mail> mails : groupByAccountAndFolder(mailIds).values()) {
            Mail first = mails.get(0);
            enqueue(MailOperations.SET_FLAG, new SetFlagOperationData(first.getFolderId(), first.getAccountId(),
                    ids(mails), flag, newState));
        }
    }

    private Map<String, List<Mail>> groupByAccountAndFolder(Set<Long> mailIds) {
        // The set is copied into a long array because getMails takes one. A null element in the
        // set would fail at unboxing.
        long[] ids = new long[mailIds.size()];
        int i = 0;
        for (Long mailId : mailIds) {
            ids[i++] = mailId;
        }
        // LinkedHashMap keeps groups in the order their first mail comes back from getMails, so
        // operations are queued in that order.
        Map<String, List<Mail>> groups = new LinkedHashMap<>();
        // Only mails found locally are grouped, so ids without a local mail drop out. An empty set
        // gives an empty map, and callers then queue nothing.
        for (Mail mail : mailProviderClient.getMails(ids)) {
            // Key example: account 7 and folder 12 give "7/12". The slash keeps account 1 with
            // folder 23 apart from account 12 with folder 3.
            String key = mail.getAccountId() + "/" + mail.getFolderId();
            List<Mail> group = groups.get(key);
            if (group == null) {
                // A group is created on its first mail, so every list holds at least one mail and
                // the callers' get(0) always finds one.
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(mail);
        }
        return groups;
    }

    private static List<Long> ids(List<Mail> mails) {
        List<Long> ids = new ArrayList<>(mails.size());
        for (Mail mail : mails) {
            ids.add(mail.getId());
        }
        return ids;
    }

    private static List<String> remoteUids(List<Mail> mails) {
        List<String> uids = new ArrayList<>(mails.size());
        for (Mail mail : mails) {
            uids.add(mail.getUid());
        }
        return uids;
    }

    /**
     * Only OperationQueueException is caught here, and the caller gets no signal that the
     * operation was not queued.
     */
    private void enqueue(OperationType type, Object data) {
        try {
            operationQueue.enqueue(mailOperationFactory.createOperation(type, data));
        } catch (OperationQueueException e) {
            Timber.e(e, "Operation %s not queued", type.getName());
            crashManager.submitHandledCrash(e, "Operation " + type.getName() + " not queued");
        }
    }
}
