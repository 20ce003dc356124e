/*
 * Keeps one mail folder's stored headers in step with a REST mail backend. sync hands each request
 * to a per-folder relay that is drained on its own single-thread scheduler, so runs for one folder
 * execute one at a time. syncFolderInternal then picks an initial fetch or a fetch relative to the
 * newest stored mail. handleSyncResponse turns a modified response into a change set, persists it,
 * may resync once, fetches mails the server lists but the device lacks, and saves the new etag;
 * loadMore pages older mails through the same method. Outcomes are written back as the folder's
 * sync state, and failures other than IOException are sent to tracking.
 */
package com.meltarix.portal.core.restmail.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync;
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount;
import com.meltarix.portal.android.mail.mailsync.sync.SyncChangeSet;
import com.meltarix.portal.android.mail.mailsync.sync.SyncRun;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.util.CustomSchedulers;

import io.reactivex.BackpressureStrategy;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.PredicateUtils;

import timber.log.Timber;

class BaseFolderSync implements FolderSync {

    /**
     * Header count requested by an initial sync. It is also the threshold in subsequent syncs: a
     * folder holding fewer stored mails than this gets its first page fetched again instead of
     * only the mails after the sync point.
     */
    private static final int PAGE_SIZE_INITIAL = 25;

    /**
     * Page size for loadMore unless the debug override in SyncPreferences supplies another value.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Lower bound on how many mails pruning keeps per folder; getMaximumNumberOfMailsToKeepInSync
     * may raise it per folder.
     */
    static final int MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED = 500;

    /**
     * Limit handed to SearchByMailIdTermBuilder when building the query for missing mails.
     */
    private static final int SEARCH_LIMIT = 100;

    protected final FolderRepository folderRepository;

    private final MailRepository mailRepository;

    private final SyncPreferences syncPreferences;

    private final CommandFactory commandFactory;

    private final SyncChangeSetCalculator syncChangeSetCalculator;

    private final UimInboxAdLoader uimInboxAdLoader;

    private final InboxAdDeleter inboxAdDeleter;

    private final MailSyncExceptionHandler mailSyncExceptionHandler;

    private final SearchRequestExecutor searchRequestExecutor;

    private final MessageNotificationManager messageNotificationManager;

    private final RestMessageHeaderPersister restMessageHeaderPersister;

    private final Tracker tracker;

    private final FeatureManager featureManager;

    private final TextBodyDownloader textBodyDownloader;

    private final Preferences preferences;

    private final PushProblemTracker problemTracker;

    /**
     * Folders that already used their one nested resync of the current run, allowed when a changed
     * response yields nothing to insert or update. preSync removes the folder again.
     */
    private final Set<Long> retriedFolderIds = ConcurrentHashMap.newKeySet();

    /**
     * One relay per folder id, created lazily in sync and removed when its subscription ends with
     * an error.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Long, PublishRelay<SyncRun>> processorMap = new HashMap<>();

    /**
     * Last counted number of synced mails per folder, written after a subsequent sync and after
     * loadMore. It raises the pruning limit so mails paged in by loadMore beyond the global bound
     * survive the next sync.
     */
    private final Map<Long, Integer> currentNumberOfMailsMap = new ConcurrentHashMap<>();

    BaseFolderSync(RestMessageHeaderPersister restMessageHeaderPersister, MessageNotificationManager messageNotificationManager, FolderRepository folderRepository, MailRepository mailRepository, SyncPreferences syncPreferences, CommandFactory commandFactory, SyncChangeSetCalculator syncChangeSetCalculator, UimInboxAdLoader uimInboxAdLoader, InboxAdDeleter inboxAdDeleter, MailSyncExceptionHandler mailSyncExceptionHandler, SearchRequestExecutor searchRequestExecutor, Tracker tracker, FeatureManager featureManager, TextBodyDownloader textBodyDownloader, PushProblemTracker problemTracker, Preferences preferences) {
        this.restMessageHeaderPersister = restMessageHeaderPersister;
        this.messageNotificationManager = messageNotificationManager;
        this.folderRepository = folderRepository;
        this.mailRepository = mailRepository;
        this.syncPreferences = syncPreferences;
        this.commandFactory = commandFactory;
        this.syncChangeSetCalculator = syncChangeSetCalculator;
        this.uimInboxAdLoader = uimInboxAdLoader;
        this.inboxAdDeleter = inboxAdDeleter;
        this.mailSyncExceptionHandler = mailSyncExceptionHandler;
        this.searchRequestExecutor = searchRequestExecutor;
        this.tracker = tracker;
        this.featureManager = featureManager;
        this.textBodyDownloader = textBodyDownloader;
        this.problemTracker = problemTracker;
        this.preferences = preferences;
    }

    /**
     * Builds SyncPreferences from the Context; everything else is passed through, though in a
     * different argument order than the constructor takes.
     */
    public static BaseFolderSync createBaseFolderSync(Context context, FolderRepository folderRepository, MailRepository mailRepository, UimInboxAdLoader uimInboxAdLoader, InboxAdDeleter inboxAdDeleter, MailSyncExceptionHandler mailSyncExceptionHandler, SearchRequestExecutor searchRequestExecutor, MessageNotificationManager messageNotificationManager, CommandFactory commandFactory, SyncChangeSetCalculator syncChangeSetCalculator, Tracker tracker, FeatureManager featureManager, TextBodyDownloader textBodyDownloader, RestMessageHeaderPersister restMessageHeaderPersister, PushProblemTracker problemTracker, Preferences preferences) {
        return new BaseFolderSync(restMessageHeaderPersister, messageNotificationManager, folderRepository, mailRepository, new SyncPreferences(context), commandFactory, syncChangeSetCalculator, uimInboxAdLoader, inboxAdDeleter, mailSyncExceptionHandler, searchRequestExecutor, tracker, featureManager, textBodyDownloader, problemTracker, preferences);
    }

    /**
     * Always returns true, so no folder is held back here; clearing the marker lets
     * handleSyncResponse grant one nested resync again in the new run.
     */
    @Override
    public boolean preSync(MailSyncAccount account, long folderId) {
        //reset flag for every sync run
        retriedFolderIds.remove(folderId);
        return true;
    }

    /**
     * Returns as soon as the run is queued; the fetch itself happens on the folder's scheduler
     * thread.
     */
    @SuppressLint("CheckResult")
    @Override
    public void sync(MailSyncAccount account, long folderId) {
        Timber.d("Sync is triggered for folder: %s", folderId);
        // Checked once without the lock and again inside it, so only one live relay and one
        // subscription exist per folder.
        PublishRelay<SyncRun> currentEmitter = processorMap.get(folderId);
        if (currentEmitter == null) {
            synchronized (processorMap) {
                currentEmitter = processorMap.get(folderId);
                if (currentEmitter == null) {
                    Timber.d("Create new PublishRelay for folder %s", folderId);
                    currentEmitter = PublishRelay.create();
                    final PublishRelay<SyncRun> emitter = currentEmitter;
                    // LATEST backpressure with an observeOn buffer of one means a burst of
                    // triggers during a running sync leaves only a few queued runs, the newest
                    // kept, instead of one run per trigger. The false flag makes errors end the
                    // stream without waiting for queued items.
                    emitter.toFlowable(BackpressureStrategy.LATEST)
                           .observeOn(CustomSchedulers.newSingleThreadExecutorScheduler(),
                                      false,
                                      1)
                           .subscribe(syncRequest -> {
                                          Timber.d("Start sync for folder %s", syncRequest);
                                          // syncFolderInternal catches every Exception from its
                                          // body, so this error callback only runs for throwables
                                          // that escape that handling, such as ones thrown from
                                          // its finally block or Errors.
                                          syncFolderInternal(syncRequest.getAccount(), syncRequest.getFolderId());
                                          Timber.d("Finished sync for folder %s", syncRequest);
                                      },
                                      error -> {
                                          synchronized (processorMap) {
                                              // The subscription is finished once an error
                                              // arrives, so the relay is dropped here; the next
                                              // sync call then builds a new relay and subscription
                                              // instead of emitting into one nobody listens to.
                                              processorMap.remove(folderId);
                                          }
                                          Timber.e(error, "Error while Syncing:");

                                          // A RequestException is replaced by its cause, and
                                          // network IOExceptions are not reported.
                                          error = error instanceof RequestException ? error.getCause() : error;
                                          if (!(error instanceof IOException)) {
                                              trackMailSyncError(MailTrackerSections.MAILSYNC_FAILURE, error.getClass().getSimpleName(), account.getAccountId());
                                          }
                                      });
                    // Registered inside the lock after subscribing, so a second caller that enters
                    // the lock afterwards finds this relay and does not subscribe again.
                    processorMap.put(folderId, emitter);
                }
            }
        }
        // Every call emits, including the one that just created the relay, because the
        // subscription already exists at this point.
        currentEmitter.accept(new SyncRun(account, folderId, false));
    }

    /**
     * Runs on the folder's scheduler thread, or nested from handleSyncResponse for the one allowed
     * resync. If the folder row is missing nothing is fetched, yet the finally block still records
     * a successful sync state.
     */
    private void syncFolderInternal(MailSyncAccount account, long folderId) {
        MailFolder mailFolder = folderRepository.getMailFolder(folderId);
        Throwable syncException = null;
        boolean syncFailed = false;
        try {
            if (mailFolder != null) {
                // This first lookup only decides between initial and subsequent sync.
                Long syncPointMillis = findSyncPoint(account, folderId);

                Timber.d("Sync found the sync point: %s for folderId %s name %s", syncPointMillis, String.valueOf
                        (folderId), mailFolder.getName());
                // Initial sync is chosen when the folder has no etag or no stored mail yields a
                // sync point; both are null or empty after a previous empty initial response
                // stored count 0, so such a folder keeps taking this branch.
                if (isInitialSync(mailFolder, syncPointMillis)) {
                    // Initial sync
                    handleInitialSyncResponse(account, mailFolder,
                                              commandFactory.getDownloadMessagesSyncCommand(account.getAccountUuid(),
                                                                                            mailFolder.getUid(),
                                                                                            PAGE_SIZE_INITIAL).doCommand());
                } else {
                    // Subsequent sync

                    // Before each new sync operation, we clear all entries in db which exceed our sync spec.
                    mailRepository.removeRemovableMessagesOutsideOfSyncInterval(account.getAccountUuid(), mailFolder.getId(), getMaximumNumberOfMailsToKeepInSync(mailFolder.getId()));

                    // Counted after pruning. With, say, 12 stored mails the first 25 are requested
                    // again with the folder etag; with 40 stored, only mails after the sync point
                    // are requested.
                    int numberOfMailSynced = mailRepository.getNumberOfSyncedMails(account.getAccountUuid(), folderId);
                    // Looked up again because pruning may have removed the mail the first lookup
                    // was based on.
                    syncPointMillis = findSyncPoint(account, folderId);
                    RestMessagesHeadersListResponse syncResults = (numberOfMailSynced < PAGE_SIZE_INITIAL) ?
                            commandFactory.getSimpleDownloadMessagesSyncCommand(account.getAccountUuid(),
                                                                             mailFolder.getUid(), PAGE_SIZE_INITIAL,
                                                                             mailFolder.getEtag()).doCommand() :
                            commandFactory.getDownloadMessagesAfterWithRevisionSyncCommand(account.getAccountUuid(),
                                                                                            mailFolder.getUid(),
                                                                                            syncPointMillis,
                                                                                            mailFolder.getEtag()).doCommand();

                    // Passing true lets this path store the response etag; the initial path stores
                    // its etag through updateFolderData instead.
                    handleSyncResponse(account, mailFolder, syncResults, syncPointMillis, true);
                    // The fresh count feeds currentNumberOfMailsMap, which sets the pruning floor
                    // for the next run of this folder.
                    int numberOfMailSyncedAfter = mailRepository.getNumberOfSyncedMails(account.getAccountUuid(), folderId);
                    currentNumberOfMailsMap.put(folderId, numberOfMailSyncedAfter);
                }

                // Reached only when the folder exists and no exception was thrown above.
                problemTracker.folderRefreshed(String.valueOf(mailFolder.getUid()));
            }
        } catch (CommandException e) {
            syncFailed = true;
            // The cause, when present, is what gets tracked; the log keeps the wrapper with its
            // stack.
            syncException = e.getCause() != null ? e.getCause() : e;
            Timber.e(e, "Folder sync failed");
            // A folder could not be synchronized because a command has failed.
            // i.e. HTTP Requests issue.
        } catch (Exception e) {
            syncFailed = true;
            syncException = e;
            // Any other failure, including database errors, goes to the device-full handler
            // together with the folder path.
            mailSyncExceptionHandler.handleDeviceFullException(account.getAccountUuid(), e,
                                                               mailFolder.getPath());
            // It is possible that a sync operation causes the db to throw an exception.
        } finally {
            // Runs on every path: success is stored unless one of the catch blocks ran.
            folderRepository.updateBaseFolderSyncState(folderId, !syncFailed);
            // A null exception makes this a no-op, so successful runs report nothing.
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_INTERNAL_FAILURE, syncException, account.getAccountId());
        }
    }

    /**
     * This method returns a sync point or more in correct this might hit the database twice if
     * last synced mail is marked hidden.
     *
     * @param account account
     * @param folderId folder id
     * @return Sync point of visible mail if available or hidden mail.
     */
    private Long findSyncPoint(MailSyncAccount account, long folderId) {
        Long sync = mailRepository.getSyncPointDateMillis(account.getAccountUuid(), folderId);
        if (sync == null) {
            return mailRepository.getSyncPointDateMillisIncludingHiddenMails(account.getAccountUuid(), folderId);
        } else {
            return sync;
        }
    }

    private static boolean isInitialSync(MailFolder folder, Long syncPointMillis) {
        return StringUtils.isEmpty(folder.getEtag()) || syncPointMillis == null;
    }

    /**
     * Pages older mails: requests getPageSize mails before the newest visible stored mail. Unlike
     * syncFolderInternal it does not fall back to the sync point of hidden mails, and it passes
     * false so the folder etag stays unchanged.
     */
    @Override
    public void loadMore(MailSyncAccount account, long folderId) {
        MailFolder mailFolder = folderRepository.getMailFolder(folderId);
        if (mailFolder == null) {
            return;
        }
        Long syncPointMillis = mailRepository.getSyncPointDateMillis(account.getAccountUuid(), folderId);
        Throwable syncException = null;

        try {
            RestMessagesHeadersListResponse syncResponse = commandFactory.getDownloadMessagesBeforeSyncCommand(
                    account.getAccountUuid(), mailFolder.getUid(), getPageSize(), syncPointMillis).doCommand();
            handleSyncResponse(account, mailFolder, syncResponse, syncPointMillis, false);
            int numberOfMailSynced = mailRepository.getNumberOfSyncedMails(account.getAccountUuid(), folderId);
            currentNumberOfMailsMap.put(folderId, numberOfMailSynced);
        } catch (CommandException e) {
            syncException = e;
            Timber.e(syncException, "Load more mails failed");
            syncException = syncException.getCause() != null ? syncException.getCause() : syncException;
        } catch (Exception e) {
            syncException = e;
            mailSyncExceptionHandler.handleDeviceFullException(account.getAccountUuid(), e,
                    mailFolder.getPath());
        } finally {
            // Stores false as the sync state on every path, whether or not the request succeeded.
            folderRepository.updateBaseFolderSyncState(folderId, false);
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_LOAD_MORE_FAILURE, syncException, account.getAccountId());
        }
    }

    /**
     * A null response returns before anything else, so neither ad cleanup, body download nor
     * notification happens. Otherwise expired inbox ads are deleted on each call, the change-set
     * work runs only when the server reports a modification, and body download runs either way.
     */
    private void handleSyncResponse(MailSyncAccount account, MailFolder folder, RestMessagesHeadersListResponse restMessagesHeadersListResponse, Long syncPointMillis, boolean updateEtag) throws CommandException {
        if (restMessagesHeadersListResponse == null) {
            return;
        }

        Account mailAccount = preferences.getAccount(account.getAccountUuid());
        boolean hasChangedMails = restMessagesHeadersListResponse.isModified();

        inboxAdDeleter.deleteExpiredInboxAdsBlocking(mailAccount, folder.getId());

        if (hasChangedMails) {
            // Server-side ids of mails after the sync point; they feed both the change set and the
            // missing-mail check below.
            Set<String> serverMailIds = commandFactory
                    .getGetMessagesAfterIdsSyncCommand(account.getAccountUuid(), folder.getUid(), syncPointMillis, null)
                    .doCommand();
            // Compares stored mails with the response and the server ids to decide what to delete,
            // update and insert.
            SyncChangeSet syncChangeSet = syncChangeSetCalculator
                    .calculateChangeSetForFolder(account, folder.getId(), folder.getEtag(), restMessagesHeadersListResponse, serverMailIds);

            uimInboxAdLoader.retrieveInboxAdsForFolderType(mailAccount, folder.getType());

            restMessageHeaderPersister.updateFolder(
                    account.getAccountId(),
                    account.getAccountUuid(),
                    folder.getId(),
                    syncChangeSet.getMessagesToDelete(), syncChangeSet.getMessagesToUpdate(),
                    syncChangeSet.getMessagesToInsert()
            );

            Timber.d("Subsequent sync results: toInsert: " + syncChangeSet.getMessagesToInsert().size() +
                    " toUpdate: " + syncChangeSet.getMessagesToUpdate().size() +
                    " toDelete: " + syncChangeSet.getMessagesToDelete().size());

            // True only for a folder not marked empty whose modified response yields nothing to
            // insert or update and that has not retried in this run. Example: a non-empty folder
            // returns a modified but empty change set, one nested run follows, and inside it the
            // same check is false because the folder id is now recorded.
            boolean emptyServerResultButMailsInFolder = shouldRetrySync(folder, syncChangeSet);
            if (emptyServerResultButMailsInFolder) {
                Timber.d("Sync request returned no mails, but the count is not 0, restart initial sync");
                retriedFolderIds.add(folder.getId());
                // Runs the whole folder sync again on this thread. The folder recorded above
                // stops it from recursing a second time.
                syncFolderInternal(account, folder.getId());
            }

            // Runs after the nested resync returns, still with the server ids and folder object
            // from this call.
            detectMissingMails(account, folder, serverMailIds);

            if (updateEtag) {
                // Stored only after persisting and the missing-mail check; if any of those throws,
                // the old etag remains and the next run asks for changes again.
                folderRepository.updateFolderEtag(folder.getId(), restMessagesHeadersListResponse.getEtag());
            }
        }

        // Failures here are logged only; they affect neither the sync state nor tracking.
        downloadMessagesTextBody(account.getAccountUuid(), account.getAccountId(), folder.getId());

        maybeShowNotification(mailAccount, hasChangedMails);
    }

    /**
     * Finds server ids that have no stored counterpart. The first stored uid is looked up in the
     * server set's iteration order; if found at index n > 0 the first n server ids are skipped,
     * and the remaining ids minus the stored ones are missing. Example: server order [a, b, c, d],
     * stored [c] gives index 2, sublist [c, d], missing [d]. An index of -1 or 0 compares the
     * whole server set.
     */
    private void detectMissingMails(MailSyncAccount account, MailFolder folder, Set<String> serverMailIds) {
        List<String> localMailIds = mailRepository.getRemoteMailUids(folder.getId(), account.getAccountId());
        // With no stored mails or no server ids there is nothing to compare, so no search request
        // is made.
        if (!localMailIds.isEmpty() && !serverMailIds.isEmpty()) {
            List<String> orderedOldestFirst = localMailIds;
            int lastMailIndex = IterableUtils.indexOf(serverMailIds, PredicateUtils.equalPredicate(orderedOldestFirst.iterator().next()));
            Iterable<String> serverFolderContentSubList = serverMailIds;
            //check of -1, 0 is full sync
            if (lastMailIndex > 0) {
                serverFolderContentSubList = IterableUtils.skippingIterable(serverMailIds, lastMailIndex);
            }
            Collection<String> missingMailIds = CollectionUtils.subtract(serverFolderContentSubList, orderedOldestFirst);

            for (String missing : missingMailIds) {
                Timber.e("Missing: %s", missing);
            }
            if (!missingMailIds.isEmpty()) {
                downloadMissingMails(account, folder, missingMailIds);
            }
        }
    }

    private void downloadMissingMails(MailSyncAccount account, MailFolder folder, Collection<String> missingMailIds) {
        try {
            // Results come back grouped by key; only groups whose key is a suffix of this folder's
            // uid are inserted here.
            Map<String, List<RestMessageHeaderResponse>> messageHeaderQueryResponse = searchRequestExecutor.searchForMessages(account.getAccountUuid(), SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(missingMailIds, SEARCH_LIMIT));
            for (Map.Entry<String, List<RestMessageHeaderResponse>> entry : messageHeaderQueryResponse.entrySet()) {
                if (folder.getUid().endsWith(entry.getKey())) {
                    Timber.e("Adding mails to folder");
                    // this will add new mails to folder by force.
                    restMessageHeaderPersister.insertMailsToFolder(account.getAccountId(), account.getAccountUuid(), folder.getId(), entry.getValue());
                    // Inserting by force marks the folder's sync state as not successful.
                    folderRepository.updateBaseFolderSyncState(folder.getId(), false);
                }
            }
        } catch (CommandException e) {
            Timber.e(e, "Search for missing mails failed");
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE, cause, account.getAccountId());
        }
    }

    private boolean shouldRetrySync(MailFolder folder, SyncChangeSet syncChangeSet) {
        // folder.isEmpty reads the folder row loaded at the start of the run, not the state after
        // persisting.
        return !folder.isEmpty() && syncChangeSet.getMessagesToInsert().isEmpty() && syncChangeSet.getMessagesToUpdate().isEmpty() && !retriedFolderIds.contains(folder.getId());
    }

    private void downloadMessagesTextBody(String accountUuid, long accountId, long folderId) {
        try {
            textBodyDownloader.download(accountUuid, accountId, Folder.withFolderId(folderId, false));
        } catch (Exception e) {
            // This is a non, critical operation and we don't want to block any process from happening
            Timber.e(e, "Error while downloading body previews");
        }
    }

    private void maybeShowNotification(Account mailAccount, boolean hasChangedMails) {
        // Both conditions must hold: unchanged responses never notify, and the manager decides
        // whether an update is due.
        if (hasChangedMails && messageNotificationManager.isNotificationUpdateNecessary(mailAccount)) {
            messageNotificationManager.showNotificationAboutNewMailsIfEnabled(mailAccount);
        }
    }

    /**
     * Unlike handleSyncResponse, no change set is computed: a response with mails is inserted as
     * it is, the total count and etag are stored, bodies are downloaded and a notification check
     * is forced. An empty response deletes every stored mail in the folder and stores count 0 with
     * the etag.
     */
    private void handleInitialSyncResponse(MailSyncAccount account, MailFolder folder,
                                           RestMessagesHeadersListResponse restMessagesHeadersListResponse) {
        long folderId = folder.getId();
        if (restMessagesHeadersListResponse == null) {
            return;
        }

        Timber.d("Initial sync loaded " + restMessagesHeadersListResponse.getMails().size() + " mails.");
        if (restMessagesHeadersListResponse.hasMails()) {
            restMessageHeaderPersister.insertMailsToFolder(account.getAccountId(), account.getAccountUuid(), folder.getId(), restMessagesHeadersListResponse.getMails());
            folderRepository.updateFolderData(folderId, restMessagesHeadersListResponse.getTotalCount(), restMessagesHeadersListResponse.getEtag());
            downloadMessagesTextBody(account.getAccountUuid(), account.getAccountId(), folderId);
            maybeShowNotification(preferences.getAccount(account.getAccountId()), true);
        } else {
            mailRepository.deleteAllMailsInFolder(folderId);
            folderRepository.updateFolderData(folderId, 0, restMessagesHeadersListResponse.getEtag());
        }
    }

    /**
     * The debug page size replaces PAGE_SIZE only while the debug override is enabled.
     */
    private int getPageSize() {
        if (syncPreferences.isDebugOverrideEnabled()) {
            return syncPreferences.getDebugPageSize();
        }
        return PAGE_SIZE;
    }

    private int getMaximumNumberOfMailsToKeepInSync(long folderId) {
        // This will ensure to always hold at least these mails and ignore the current MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED
        int globalMailsToKeepInSync = syncPreferences.isDebugOverrideEnabled() ? syncPreferences.getDebugSyncPoint() : MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED;
        Integer folderSpecificRequirement = currentNumberOfMailsMap.get(folderId);
        return Math.max(globalMailsToKeepInSync, folderSpecificRequirement != null ? folderSpecificRequirement : 0);
    }

    /**
     * Unwraps a RequestException to its cause, skips null and IOException, and appends the message
     * to the class name for ResponseCodeException so different response codes are tracked
     * separately.
     */
    private void unwrapAndTrackSyncException(TrackerSection section, Throwable syncException, long accountId) {
        syncException = syncException instanceof RequestException ? syncException.getCause() : syncException;
        if (syncException != null && !(syncException instanceof IOException)) {
            String exceptionName = syncException instanceof ResponseCodeException
                    ? syncException.getClass().getSimpleName() + "_" + syncException.getMessage()
                    : syncException.getClass().getSimpleName();
            trackMailSyncError(section, exceptionName, accountId);
        }
    }

    /**
     * Errors reach the tracker only while MAIL_SYNC_ERROR_TRACKING is enabled; otherwise they are
     * only logged as warnings.
     */
    private void trackMailSyncError(TrackerSection section, String exceptionName, long accountId) {
        if (featureManager.isFeatureEnabled(FeatureEnum.MAIL_SYNC_ERROR_TRACKING)) {
            tracker.callTracker(accountId, section, "errtype=" + exceptionName);
        } else {
            Timber.w(exceptionName, "Unreported mail sync error at %s", section);
        }
    }

}
