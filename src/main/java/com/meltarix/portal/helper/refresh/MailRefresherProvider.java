/*
 * Chooses which MailRefresher handles a refresh request, based on the account id, the folder type
 * and the folder. The checks run in a fixed order. The unified inbox id is tested first. Folder
 * type 4 comes next and yields an outbox refresher for any other account id. Positive account ids
 * then get an account-wide refresher for an invalid folder, or a single-folder refresher
 * otherwise. Before the unified and single-folder refreshers are built, a push-triggered call may
 * block for a configured delay if the account holds a valid smart inbox permission. Every other
 * input gets a refresher that always returns false.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxRefresher;
import com.meltarix.portal.ui.smartinbox.PermissionData;
import com.meltarix.portal.ui.smartinbox.PermissionStatus;
import com.meltarix.portal.ui.smartinbox.PermissionType;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import timber.log.Timber;

@SuppressWarnings("squid:S2639")
public class MailRefresherProvider {

    Context context;

    Preferences preferences;

    FolderRepository folderRepository;

    PersistentCommandEnqueuer persistentCommandEnqueuer;

    MessageNotificationBuilder messageNotificationBuilder;

    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    private VirtualFolderRepository virtualFolderRepository;

    private OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;

    private final MailFolderTreeRefresher mailFolderTreeRefresher;

    /**
     * Supplies the delay that is passed to Thread.sleep, so it is read as milliseconds.
     */
    private final NotificationDelayProvider notificationDelayProvider;

    private final SmartInboxPermissionStore smartInboxPermissionStore;

    public MailRefresherProvider(final Context context, final Preferences preferences,
                                 final FolderRepository folderRepository,
                                 final PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 final ConnectivityManagerWrapper connectivityManagerWrapper,
                                 MessageNotificationBuilder messageNotificationBuilder,
                                 VirtualFolderRepository virtualFolderRepository, OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer, MailFolderTreeRefresher mailFolderTreeRefresher, NotificationDelayProvider notificationDelayProvider, SmartInboxPermissionStore smartInboxPermissionStore) {
        this.context = context;
        this.preferences = preferences;
        this.folderRepository = folderRepository;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.messageNotificationBuilder = messageNotificationBuilder;
        this.virtualFolderRepository = virtualFolderRepository;
        this.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
        this.mailFolderTreeRefresher = mailFolderTreeRefresher;
        this.notificationDelayProvider = notificationDelayProvider;
        this.smartInboxPermissionStore = smartInboxPermissionStore;
    }

    /**
     * folder is first dereferenced in the third check, so a null folder works only for the unified
     * inbox id or folder type 4.
     */
    public MailRefresher getRefresher(final long accountId, final Folder folder, int folderType,
                                      final boolean triggeredByPush, final boolean showErrorToast) {

        Timber.d("getRefresher(accountId %s, folder %s, triggeredByPush %s)", accountId, folder, triggeredByPush);

        // -100 is the unified inbox pseudo account
        if (accountId == -100L) {

            // Any delay sleeps on the calling thread before the refresher is created, so
            // getRefresher itself can take as long as the configured delay.
            delaySyncIfNeeded(triggeredByPush, accountId);
            return new UnifiedInboxRefresher(context, preferences, folderRepository, persistentCommandEnqueuer,
                    connectivityManagerWrapper);
        } else if (folderType == 4) {

            return new OutboxRefresher(outboxSyncWorkerEnqueuer, accountId);

        } else if (folder.isInvalidFolder() && accountId > 0) {
            // An invalid folder with a positive id refreshes the whole account, and this path
            // never applies the push delay.
            return new AccountRefresher(context, folderRepository, persistentCommandEnqueuer,
                    accountId, triggeredByPush, connectivityManagerWrapper);
        } else if (!folder.isInvalidFolder() && accountId > 0) {
            delaySyncIfNeeded(triggeredByPush, accountId);
            return new FolderRefresher(context, folderRepository, virtualFolderRepository, persistentCommandEnqueuer,
                    messageNotificationBuilder, accountId, folder, triggeredByPush, showErrorToast,
                    connectivityManagerWrapper, mailFolderTreeRefresher);
        } else {
            Timber.e("Could not find a suitable MailRefresher, returning dummy function instead");
            // The fallback covers, for example, an id of 0 or a negative id other than the unified
            // one. Its refresh does nothing and returns false on every call.
            return () -> false;
        }
    }

    /**
     * Sleeps only for push-triggered syncs with a positive delay on an account holding a valid
     * smart inbox permission. An interrupt is logged and the interrupt flag restored, so the caller
     * still gets its refresher.
     */
    private void delaySyncIfNeeded(final boolean triggeredByPush, long accountId) {
        try {
            // The delay is read before the other conditions are tested, so the provider is queried
            // on non-push calls too. A delay of zero or less skips the sleep.
            final long delay = notificationDelayProvider.getNotificationDelay();
            if (triggeredByPush && delay > 0 && hasSmartInboxPermission(accountId)) {
                Thread.sleep(delay);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Timber.d("getRefresher " + e.getLocalizedMessage());
            Thread.currentThread().interrupt();
        }
    }

    private void showNewEmailDelayToast(final long delay) {
        Toast.makeText(context, "new Email with delay " + delay, Toast.LENGTH_SHORT).show();
    }

    private boolean hasSmartInboxPermission(long accountId) {
        boolean hasSmartInboxPermission = false;
        final Account localAccount = preferences.getAccount(accountId);

        if (localAccount != null) {

            // The permission is looked up by the account's uuid, not its numeric id. A missing
            // account or record, a different type, or any state other than VALID all count as no
            // permission.
            final PermissionData permissionData = smartInboxPermissionStore.readPermission(localAccount.getUuid(), PermissionType.SI_SMART_INBOX);

            if (permissionData != null
                    && permissionData.getType() == PermissionType.SI_SMART_INBOX
                    && permissionData.getState() == PermissionStatus.VALID) {

                hasSmartInboxPermission = true;
            }
        }
        return hasSmartInboxPermission;
    }
}
