/*
 * Refreshes one folder of one account, real or virtual, by queuing a persistent refresh command.
 * For an offline push call, refresh may show a doze notification, then queues the folder and
 * schedules a retry worker. For an online call, it reloads the account's folder tree and queues
 * the folder only if the folder still exists locally. For an offline non-push call, it clears the
 * folder's refreshing flag and can show a toast. The account is looked up through the application
 * component's preferences on each of these paths, and a missing account skips the steps that
 * depend on it.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.worker.RetryOperationsWorker;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class FolderRefresher implements MailRefresher {

    public FolderRefresher(final Context context, final FolderRepository folderRepository,
                           final VirtualFolderRepository virtualFolderRepository,
                           final PersistentCommandEnqueuer persistentCommandEnqueuer,
                           final MessageNotificationBuilder messageNotificationBuilder, final long accountId,
                           final Folder folder, final boolean triggeredByPush, final boolean showErrorToast,
                           final ConnectivityManagerWrapper connectivityManagerWrapper,
                           final MailFolderTreeRefresher mailFolderTreeRefresher) {
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.virtualFolderRepository = virtualFolderRepository;
        this.folder = folder;
        this.accountId = accountId;
        this.triggeredByPush = triggeredByPush;
        this.showErrorToast = showErrorToast;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.messageNotificationBuilder = messageNotificationBuilder;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.mailFolderTreeRefresher = mailFolderTreeRefresher;
    }

    private final Context context;
    private final FolderRepository folderRepository;
    private final VirtualFolderRepository virtualFolderRepository;
    private final Folder folder;
    private final long accountId;
    private final boolean triggeredByPush;
    /**
     * When false, handleNoConnection still clears the refreshing flag but shows no toast.
     */
    private final boolean showErrorToast;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final MessageNotificationBuilder messageNotificationBuilder;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final MailFolderTreeRefresher mailFolderTreeRefresher;

    @Override
    public boolean refresh() {
        final boolean hasNetwork = hasNetworkConnection();
        if (!hasNetwork && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob");
            // If no account is found, nothing is shown, queued or scheduled, and false is
            // returned.
            final Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
            if (account != null) {
                // Only the notification depends on this setting. The folder is queued and the
                // retry worker scheduled either way.
                if (account.getNotificationSetting().isMailNotificationEnabled()) {
                    messageNotificationBuilder.showDozeNotification(context, account);
                }
                persistentCommandEnqueuer.refreshFolder(accountId, folder);
                scheduleRetry();
            }
            return false;
        }

        boolean isRefreshing;
        // Network is read again rather than reusing hasNetwork. A change between the two reads
        // decides which branch runs here.
        if (hasNetworkConnection()) {
            isRefreshing = refreshFolder();
        } else {
            handleNoConnection();
            isRefreshing = false;
        }
        return isRefreshing;
    }

    @SuppressWarnings("squid:S2583")
    protected boolean refreshFolder() {
        boolean isRefreshing = false;

        // Reloads the account's folder tree before the existence checks below. A CommandException
        // is only logged, so a failed reload still lets an already known folder be queued. Other
        // exceptions propagate to the caller of refresh.
        try {
            final Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
            if (account != null) {
                mailFolderTreeRefresher.refreshFolders(account);
            }
        } catch (CommandException e) {
            Timber.w(e, "Couldn't refresh FolderList before syncing Folder");
        }

        // Virtual and real folders are checked in separate repositories. A folder id missing from
        // its repository is not queued, and the method returns false.
        if (folder.isVirtual()) {
            if (virtualFolderRepository.getVirtualFolder(folder.getFolderId()) != null) {
                persistentCommandEnqueuer.refreshFolder(accountId, folder);
                isRefreshing = true;
            }
        } else {
            if (folderRepository.getMailFolder(folder.getFolderId()) != null) {
                persistentCommandEnqueuer.refreshFolder(accountId, folder);
                isRefreshing = true;
            }
        }

        return isRefreshing;
    }

    void scheduleRetry() {
        new RetryOperationsWorker.Enqueuer(context).enqueue();
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    @SuppressWarnings("squid:S1643")
    private void handleNoConnection() {
        final Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
        // The refreshing flag is cleared only when the account exists and the folder is valid, and
        // only in the repository that matches the folder kind.
        if (account != null && !folder.isInvalidFolder()) {
            if (folder.isVirtual()) {
                virtualFolderRepository.updateFolderIsRefreshing(folder.getFolderId(), false);
            } else {
                folderRepository.updateFolderIsRefreshing(folder.getFolderId(), false);
            }
        }
        if (showErrorToast) {
            // Posting to the main looper lets the toast be created from whatever thread calls
            // refresh.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show());
        }
    }
}
