/*
 * Syncs the drafts folder of a REST mail account on top of the shared folder sync in
 * BaseFolderSync. preSync refreshes the account's mail quota, rebuilds upload operations for
 * drafts that were never synced, and then triggers the draft operation queue. sync downloads the
 * drafts and records in the folder's base sync state whether that worked. In both outcomes it then
 * clears the folder's refreshing flag. loadMore reruns the same full sync, and createDraftSync
 * wires a new instance, building its SyncPreferences from the application context.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb;

import timber.log.Timber;

/**
 * The four fields below serve only the draft-specific steps; every other collaborator goes to the
 * base class.
 */
class DraftSync extends BaseFolderSync {
    private final MailQuotaRepo mailQuotaRepo;
    private final CrashManager crashManager;
    private final DraftOperationEnqueuer draftOperationEnqueuer;
    private final DraftRepo draftRepo;

    /**
     * Keeps the four draft-only dependencies and passes the rest up to BaseFolderSync.
     */
    DraftSync(
            RestMessageHeaderPersister restMessageHeaderPersister,
            MessageNotificationManager messageNotificationManager,
            SyncPreferences mailSyncDebugPrefs,
            CommandFactory commandFactory,
            MailRepository mailRepository,
            FolderRepository folderRepository,
            Tracker trackerHelper,
            SyncChangeSetCalculator syncChangeSetCalculator,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            DraftOperationEnqueuer draftOperationEnqueuer,
            SearchRequestExecutor searchRequestExecutor,
            FeatureManager featureManager,
            DraftRepo draftRepo,
            CrashManager crashManager,
            MailQuotaRepo mailQuotaRepo,
            TextBodyDownloader textBodyDownloader,
            PushProblemTracker pushProblemTracker,
            Preferences preferences) {

        // The argument order here differs from this constructor's parameter order and must follow
        // the BaseFolderSync constructor, so take care when adding or moving a parameter.
        super(
                restMessageHeaderPersister,
                messageNotificationManager,
                folderRepository,
                mailRepository,
                mailSyncDebugPrefs,
                commandFactory,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                searchRequestExecutor,
                trackerHelper,
                featureManager,
                textBodyDownloader,
                pushProblemTracker,
                preferences);

        this.draftOperationEnqueuer = draftOperationEnqueuer;
        this.draftRepo = draftRepo;
        this.crashManager = crashManager;
        this.mailQuotaRepo = mailQuotaRepo;
    }

    /**
     * Creates a new SyncPreferences from applicationContext on each call and passes every other
     * argument through unchanged. The arguments are reordered to fit the constructor.
     */
    static DraftSync createDraftSync(
            final Context applicationContext,
            final MailRepository mailRepository,
            final FolderRepository folderRepository,
            final Tracker trackerHelper,
            final SyncChangeSetCalculator syncChangeSetCalculator,
            final UimInboxAdLoader uimInboxAdLoader,
            final InboxAdDeleter inboxAdDeleter,
            final MailSyncExceptionHandler mailSyncExceptionHandler,
            final DraftOperationEnqueuer draftOperationEnqueuer,
            final SearchRequestExecutor searchRequestExecutor,
            final FeatureManager featureManager,
            final DraftRepo draftRepo,
            final CrashManager crashManager,
            final MessageNotificationManager messageNotificationManager,
            final MailQuotaRepo mailQuotaRepo,
            final CommandFactory commandFactory,
            final TextBodyDownloader textBodyDownloader,
            final RestMessageHeaderPersister restMessageHeaderPersister,
            final PushProblemTracker pushProblemTracker,
            final Preferences preferences) {

        return new DraftSync(
                restMessageHeaderPersister,
                messageNotificationManager,
                new SyncPreferences(applicationContext),
                commandFactory,
                mailRepository,
                folderRepository,
                trackerHelper,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                draftOperationEnqueuer,
                searchRequestExecutor,
                featureManager,
                draftRepo,
                crashManager,
                mailQuotaRepo,
                textBodyDownloader,
                pushProblemTracker,
                preferences);
    }

    /**
     * Always returns true. Nothing is caught here, so an exception from the quota refresh or the
     * draft step reaches the caller, unlike in sync.
     */
    @Override
    public boolean preSync(final MailSyncAccount account, final long folderId) {

        Timber.v("uploading local drafts of REST account to draft sync!");

        updateQuota(account);

        draftSyncPreSync(account);

        return true;
    }

    private void draftSyncPreSync(final MailSyncAccount account) {

        // Leaves a breadcrumb so that a crash report shows this draft step was the last one
        // reached.
        crashManager.addBreadcrumb(new GenericBreadcrumb("draftSyncPreSync", "draftsync"));

        // Re-creates upload operations for this account's drafts that were left unsynced, so the
        // trigger below has them in the queue.
        draftRepo.recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(account.getAccountId());

        // This must come after the re-creation above, or the rebuilt operations would not be part
        // of this run.
        draftOperationEnqueuer.triggerDraftOperations();
    }

    /**
     * Any exception thrown by the download is caught and logged, and the folder is then marked as
     * not synced rather than failing the caller.
     */
    @Override
    public void sync(final MailSyncAccount account, final long folderId) {

        try {
            crashManager.addBreadcrumb(new GenericBreadcrumb("sync", "draftsync"));
            draftRepo.downloadDrafts(account.getAccountId());
            // Reached only when downloadDrafts returned without throwing, so a true sync state
            // means the download finished.
            folderRepository.updateBaseFolderSyncState(folderId, true);
        } catch (Exception e) {
            Timber.e(e, "Error while synchronizing drafts the new way for account %s", account);
            folderRepository.updateBaseFolderSyncState(folderId, false);
        }

        // Sits outside the try block, so the refreshing flag is cleared after both a success and a
        // caught failure.
        folderRepository.updateFolderIsRefreshing(folderId, false);
    }

    /**
     * Drafts are not loaded page by page here: loading more simply runs a full sync again.
     */
    @Override
    public void loadMore(MailSyncAccount account, long folderId) {
        crashManager.addBreadcrumb(new GenericBreadcrumb("loadMore", "draftsync"));
        sync(account, folderId);
    }

    /**
     * Refreshes the quota for this account's id alone.
     */
    private void updateQuota(final MailSyncAccount account) {
        mailQuotaRepo.refresh(account.getAccountId());
    }

}
