package com.meltarix.portal.android.mail.mailsync.sync;

/**
 * Performs pre-sync, sync and load-more operations on folders.
 */
public interface FolderSync
{
    /**
     * Perform any operation that needs to be done before the folder sync.
     *
     * @param account  The Account to be synced.
     * @param folderId The folderID to be synced.
     */
    boolean preSync(MailSyncAccount account, long folderId);

    /**
     * Perform the syncing operation for a single folder.
     *
     * @param account  The Account to be synced.
     * @param folderId The folderID to be synced.
     */
    void sync(MailSyncAccount account, long folderId);

    /**
     * Load more folder content.
     *
     * @param account  The Account for which mails need to be loaded.
     * @param folderId The FolderId for which more mails need to be loaded.
     */
    void loadMore(MailSyncAccount account, long folderId);
}
