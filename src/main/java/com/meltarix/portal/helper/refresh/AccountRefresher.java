/*
 * Queues refresh work for every sync-enabled folder of one account instead of syncing them
 * directly. refresh checks connectivity first. A push-triggered call with no network queues one
 * refresh command per folder, schedules the retry worker and returns false. Any other call queues
 * a folder-list reload, then either queues the folder refreshes (when online) or posts a
 * no-connection toast. The result is true only when at least one folder refresh was queued while
 * online.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.worker.RetryOperationsWorker;

import java.util.List;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

/**
 * Class to refresh a account.
 */
public class AccountRefresher implements MailRefresher {
    /**
     * Holds the application context taken in the constructor, so a passed-in activity is not
     * retained. It is used for the retry worker and the toast.
     */
    private final Context context;
    private final FolderRepository folderRepository;
    private final long accountId;
    /**
     * Selects the offline behaviour in refresh: true queues the work and schedules a retry, false
     * only shows the toast.
     */
    private final boolean triggeredByPush;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     * @param folderRepository The {@link FolderRepository}.
     * @param persistentCommandEnqueuer The {@link PersistentCommandEnqueuer}.
     * @param accountId The account id.
     * @param triggeredByPush Whether the push triggered the background sync.
     */
    public AccountRefresher(final Context context, final FolderRepository folderRepository,
                            final PersistentCommandEnqueuer persistentCommandEnqueuer,
                            final long accountId, final boolean triggeredByPush,
                            final ConnectivityManagerWrapper connectivityManagerWrapper) {

        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.accountId = accountId;
        this.triggeredByPush = triggeredByPush;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        // Connectivity is read here for the push branch and read again below. If the connection
        // changes between the two reads, the second read decides between queuing and the toast.
        final boolean hasNetwork = hasNetworkConnection();
        if (!hasNetwork && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob");
            // The folder refreshes are queued before the retry worker is enqueued. False is
            // returned because nothing is refreshing yet.
            final List<MailFolder> folderList  = folderRepository.getSyncEnabledFolderList(accountId);
            for (final MailFolder mailFolder : folderList) {
                final Folder folder = Folder.withFolderId(mailFolder.getId(), false);
                persistentCommandEnqueuer.refreshFolder(accountId, folder);
            }
            scheduleRetry();
            return false;
        }

        // This runs on every path except the offline push one, including when the next network
        // check fails and only the toast follows.
        persistentCommandEnqueuer.listFolders(accountId, true);

        boolean isRefreshing;
        if (hasNetworkConnection()) {
            isRefreshing = refreshSyncedFolders();
        } else {
            handleNoConnection();
            isRefreshing = false;
        }

        return isRefreshing;
    }

    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    private boolean refreshSyncedFolders() {
        // Stays false for an account with no sync-enabled folders, so an empty list makes refresh
        // report that nothing is refreshing.
        boolean hasSyncedFolders = false;
        final List<MailFolder> folderList = folderRepository.getSyncEnabledFolderList(accountId);
        for (final MailFolder mailFolder : folderList) {
            final Folder folder = Folder.withFolderId(mailFolder.getId(), false);
            persistentCommandEnqueuer.refreshFolder(accountId, folder);
            hasSyncedFolders = true;
        }
        return hasSyncedFolders;
    }

    void scheduleRetry() {
        new RetryOperationsWorker.Enqueuer(context).enqueue();
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    @SuppressWarnings("squid:S1643")
    private void handleNoConnection() {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show());
    }
}
