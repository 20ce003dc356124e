/*
 * Refreshes the unified inbox. For every available account it queues a folder-list reload and then
 * a refresh for each matching folder. When offline it instead clears the unified inbox refreshing
 * flag and posts a no-connection toast. Unlike the account and folder refreshers, it has no
 * push-specific path and schedules no retry.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import java.util.List;

import de.web.mobile.android.mail.R;

/**
 * Class to refresh a unified inbox.
 */
public class UnifiedInboxRefresher implements MailRefresher {
    private final Context context;
    private final FolderRepository folderRepository;
    private final Preferences preferences;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     * @param preferences The {@link Preferences}.
     * @param folderRepository The {@link FolderRepository}.
     */
    public UnifiedInboxRefresher(final Context context, final Preferences preferences,
                                 final FolderRepository folderRepository,
                                 final PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 final ConnectivityManagerWrapper connectivityManagerWrapper) {
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        // Starts false, so the offline branch reports that nothing is refreshing.
        boolean isRefreshing = false;
        if (hasNetworkConnection()) {
            isRefreshing = triggerRefreshOfAllAccounts();
        } else {
             handleNoConnection();
        }

        return isRefreshing;
    }

    boolean triggerRefreshOfAllAccounts() {
        boolean triggeredForAtLeastOne = false;
        // With no available accounts, or none holding a matching folder, the result stays false
        // even though folder-list reloads may already have been queued.
        final List<Account> accounts = preferences.getAvailableAccounts();
        for (final Account account: accounts) {
            final long accountId = account.getId();
            // The folder-list reload for an account is queued before that account's folder
            // refreshes.
            persistentCommandEnqueuer.listFolders(accountId,  true);
            // Folders are fetched by the account's uuid, while the commands in this loop are
            // queued with its numeric id.
            final List<MailFolder> folderList = folderRepository.getAllFoldersSortedBySortingPath(account.getUuid(), true);
            for (final MailFolder mailFolder : folderList) {
                final int type = mailFolder.getType();
                // only folder types 0 and 6 take part in the unified inbox
                if (type == 0 || type == 6) {
                    final Folder folder = Folder.withFolderId(mailFolder.getId(), false);
                    persistentCommandEnqueuer.refreshFolder(accountId, folder);
                    triggeredForAtLeastOne = true;
                }
            }
        }

        return triggeredForAtLeastOne;
    }

    private void handleNoConnection() {
        // The flag is reset before the context check, so it is cleared even when no toast is
        // shown.
        folderRepository.updateUnifiedInboxRefreshing(false);

        if (context != null) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show());
        }
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }
}
