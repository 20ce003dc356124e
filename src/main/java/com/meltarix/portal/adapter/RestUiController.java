/*
 * Brings the stored folder tree of one account in line with a folder list fetched from the server,
 * then keeps the virtual folders and their counts current. Each public updateFoldersStructure
 * entry point runs a fixed pipeline. syncFolders splits local and remote folders into delete,
 * update and add lists keyed by remote identifier, and applySyncChangesInDatabase writes them.
 * refreshParentIdsByPath then relinks every stored folder to its parent by path,
 * fixSortingPathInAllFolders rewrites sorting paths, virtual folders are created or refreshed, and
 * the migrator runs. Later steps read rows that earlier steps wrote, so the order matters.
 */
package com.meltarix.portal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.FolderDao;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.mailsync.data.Folders;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCounts;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.network.responses.RestFolderResponse;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.util.DefaultHashMap;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class RestUiController {

    //NOTE: Do not use it with user input. That is a regular expression.
    private static final Pattern PATH_SEPARATOR_PATTERN = Pattern.compile("/");
    /**
     * Resolved with get() only on the alphabetical-sorting path in fixSortingPathInAllFolders.
     */
    private final Lazy<FolderManagementRepo> folderManagementRepo;
    private final FolderRepository folderRepository;
    private final MailRepository mailRepository;
    /**
     * Every database step calls get() on this. The factory wraps it in DoubleCheck.lazy, so each
     * call returns the same instance once it has been obtained.
     */
    private final Lazy<MailDatabase> mailDatabase;
    private final MailApplication mailApplication;
    private final FolderListPersister folderListPersister;
    private final LocalStateFolderMigrator folderMigrator;

    /**
     * Flattens the nested Folders list of the second updateFoldersStructure overload into the
     * RestFolderResponse list that syncFolders takes.
     */
    private final FolderToRestFolderResponseConverter folderToRestFolderResponseConverter;

    @Inject
    public RestUiController(
            FolderRepository folderRepository,
            MailApplication mailApplication,
            FolderListPersister folderListPersister,
            Lazy<FolderManagementRepo> folderManagementRepo,
            Lazy<MailDatabase> mailDatabase,
            LocalStateFolderMigrator localStateFolderMigrator,
            FolderToRestFolderResponseConverter folderToRestFolderResponseConverter,
            MailRepository mailRepository
    ) {
        this.folderRepository = folderRepository;
        this.mailApplication = mailApplication;
        this.folderListPersister = folderListPersister;
        this.folderManagementRepo = folderManagementRepo;
        this.mailDatabase = mailDatabase;
        this.folderMigrator = localStateFolderMigrator;
        this.folderToRestFolderResponseConverter = folderToRestFolderResponseConverter;
        this.mailRepository = mailRepository;
    }

    /**
     * Delegates to the mail repository and touches no folder state.
     */
    public void markInboxAdAsRead(String nmaUid) {
        mailRepository.updateInboxAdAsRead(nmaUid);
    }

    /**
     * Accounts with a negative id are skipped entirely. The virtual folder counts come from the
     * caller's map, and all five virtual folders are set up, not only favourites.
     */
    public void updateFoldersStructure(final Account account,
                                       final List<RestFolderResponse> remoteFolderList,
                                       final DefaultHashMap<String, VirtualFolderCounts> virtualFolderUnreadCounts) {

        if (account.getId() < 0) {
            return;
        }
        // Must come first, because the delete, update and add lists compare the remote list with
        // the rows as they are before any write.
        SyncingFoldersLists actions = syncFolders(remoteFolderList, account.getUuid());
        applySyncChangesInDatabase(account, actions);
        // Runs after the writes because added folders are stored with whatever parent id could be
        // found at insert time. This pass recomputes parent and depth from every stored path.
        refreshParentIdsByPath(account.getUuid());
        // Sorting paths are rewritten only once all rows exist and parents are linked.
        fixSortingPathInAllFolders(account);
        setupVirtualFolders(account, virtualFolderUnreadCounts);
        // The migrator runs last, so it sees the synced and re-sorted folders.
        folderMigrator.migrate(account);
    }

    /**
     * Same pipeline as the other overload, except that the remote list arrives nested and is
     * flattened first. Only the favourites virtual folder is set up, with counts taken from
     * locally stored mails.
     */
    public void updateFoldersStructure(final Account account,
                                       final List<Folders> remoteFolderList) {

        if (account.getId() < 0) {
            return;
        }
        SyncingFoldersLists actions = syncFolders(folderToRestFolderResponseConverter.convertToFlatMap(remoteFolderList), account.getUuid());
        applySyncChangesInDatabase(account, actions);
        refreshParentIdsByPath(account.getUuid());
        fixSortingPathInAllFolders(account);

        setupFavoritesFolder(account);

        folderMigrator.migrate(account);
    }

    /**
     * The first query passes only true in its filter set. The second passes both true and false,
     * so it counts favourite mails whatever that flag holds. The first result is used as the
     * unread count and the second as the total.
     */
    private void setupFavoritesFolder(Account account) {
        int localFavouriteMailCount = mailRepository.getFavouriteMailsCount(account.getUuid(),
                new HashSet<>(Collections.singletonList(true)));
        int totalFavouriteMailCount = mailRepository.getFavouriteMailsCount(account.getUuid(),
                new HashSet<>(Arrays.asList(true, false)));

        setupFavoritesFolder(account, localFavouriteMailCount, totalFavouriteMailCount);
    }

    /**
     * Deletes run first, then updates, then inserts. Inserts look up parents by path in the
     * database, so folders that were kept and updated already carry their new paths when new
     * children are added.
     */
    private void applySyncChangesInDatabase(Account account, SyncingFoldersLists actions) {
        //first delete DELETED folders
        deleteFoldersInDatabase(actions.getFoldersToDelete());
        //update COMMON folders
        updateFoldersInDatabase(account, actions.getFoldersInCommon());
        //Finally add NEW folders
        addFoldersInDatabase(account, actions.getFoldersToAdd(), actions.allFoldersAreNew());
    }

    /**
     * With alphabetical sorting on, the folder management repository reorders everything itself.
     * Otherwise the list that excludes subfolders, read in its current sorting-path order, is
     * handed to the persister, which rewrites sorting paths in that same order.
     */
    private void fixSortingPathInAllFolders(Account account) {
        String accountUuid = account.getUuid();
        if (account.isAlphabeticSortingEnabled()) {
            folderManagementRepo.get()
                    .sortAllFoldersAlphabeticallyInDatabase(account.getUuid());
        } else {
            List<FolderEntity> allFoldersOrderedBySortingPath = getAllFoldersSortedBySortingPath(accountUuid, false);
            folderListPersister.updateSortingPathForList(allFoldersOrderedBySortingPath);
        }
    }

    /**
     * Sorts in place by full folder name and returns the same list. A prefix sorts before any
     * longer string, so a parent such as A comes before A/B, and addFoldersInDatabase meets
     * parents before their children.
     */
    private List<RestFolderResponse> sortFoldersByName(List<RestFolderResponse> foldersToAdd) {
        foldersToAdd.sort(Comparator.comparing(f -> f.getAttribute().getFolderFullname()));
        return foldersToAdd;
    }

    private SyncingFoldersLists syncFolders(List<RestFolderResponse> remoteFolderList, final String accountUuid) {

        // Keyed by remote folder identifier. If the remote list repeats an identifier, the later
        // entry replaces the earlier one.
        Map<String, RestFolderResponse> remoteFolderMap = new TreeMap<>();
        for (RestFolderResponse restFolderResponse : remoteFolderList) {
            remoteFolderMap.put(restFolderResponse.getFolderIdentifier(), restFolderResponse);
        }

        List<FolderEntity> foldersToDelete = new ArrayList<>();
        List<RestFolderResponse> foldersInCommon = new ArrayList<>();

        // Subfolders are included, so every stored folder is matched against the remote map.
        List<FolderEntity> localFolderList = getAllFoldersSortedBySortingPath(accountUuid, true);
        for (FolderEntity localFolder : localFolderList) {
            // Virtual folders have no remote counterpart and are skipped, so a sync never lists
            // them for deletion.
            if (isNotVirtualFolder(localFolder)) {
                RestFolderResponse restFolder = remoteFolderMap.get(localFolder.getRemoteUid());
                if (restFolder == null) {
                    foldersToDelete.add(localFolder); //folders to delete
                } else {
                    foldersInCommon.add(restFolder); //folders to update
                    // Removing the match leaves only remote folders unknown locally, and these
                    // become the add list. Example: local {a, b} and remote {b, c} give delete
                    // [a], common [b], add [c].
                    remoteFolderMap.remove(localFolder.getRemoteUid());
                }
            }
        }

        List<RestFolderResponse> foldersToAdd = new ArrayList<>(remoteFolderMap.values());
        foldersToAdd = sortFoldersByName(foldersToAdd);
        SyncingFoldersLists actions = new SyncingFoldersLists(foldersToDelete, foldersInCommon, foldersToAdd);
        return actions;
    }

    private boolean isNotVirtualFolder(FolderEntity folderEntity) {
        return !FolderTypes.isVirtualFolderType(folderEntity.getType());
    }

    /**
     * Reads each of five fixed keys from the counts map, twice per key, and passes the unread and
     * message counts to the matching setup method. Favourites comes first, and its creation branch
     * reorders the top-level sorting paths.
     */
    private void setupVirtualFolders(final Account account,
                                     final DefaultHashMap<String, VirtualFolderCounts> virtualFolderUnreadCounts) {
        setupFavoritesFolder(account, virtualFolderUnreadCounts.get("favorites_folder").getUnreadCount(),
                virtualFolderUnreadCounts.get("favorites_folder").getMessageCount());

        setupGeneralFolder(account, virtualFolderUnreadCounts.get("general_folder").getUnreadCount(), virtualFolderUnreadCounts.get("general_folder").getMessageCount());

        setupNewsletterFolder(account, virtualFolderUnreadCounts.get("newsletter_folder").getUnreadCount(), virtualFolderUnreadCounts.get("newsletter_folder").getMessageCount());

        setupOrdersFolder(account, virtualFolderUnreadCounts.get("orders_folder").getUnreadCount(), virtualFolderUnreadCounts.get("orders_folder").getMessageCount());

        setupSocialMediaFolder(account, virtualFolderUnreadCounts.get("social_media_folder").getUnreadCount(), virtualFolderUnreadCounts.get("social_media_folder").getMessageCount());
    }

    /**
     * Creates the virtual folder of type 9 when the account has none; otherwise it updates the
     * stored folder's name and counts.
     */
    @VisibleForTesting
    public void setupFavoritesFolder(final Account account, int unreadCount, int totalCount) {
        FolderEntity folderEntity = mailDatabase.get().folderDao().getFolder(account.getUuid(), 9);
        if (folderEntity == null) {
            addVirtualFolder(account, mailApplication.getString(R.string.special_mailbox_name_favorite_fmt), 9, "Favorites", unreadCount, totalCount);
            // After the insert, the folders without subfolders are reread in sorting-path order.
            // The new type 9 folder is moved to index 0 and the whole list gets new sorting paths,
            // so a newly created favourites folder sorts first. If it is not found in that list,
            // nothing is reordered.
            List<FolderEntity> folderEntitySorted = getAllFoldersSortedBySortingPath(account.getUuid(), false);

            FolderEntity favoriteFolder = null;
            for (FolderEntity folder : folderEntitySorted) {
                if (folder.getType() == 9) {
                    favoriteFolder = folder;
                    break;
                }
            }

            if (favoriteFolder != null) {
                folderEntitySorted.remove(favoriteFolder);
                folderEntitySorted.add(0, favoriteFolder);
                folderListPersister.updateSortingPathForList(folderEntitySorted);
            }
        } else {
            String folderName = mailApplication.getString(R.string.special_mailbox_name_favorite_fmt);
            // Writes only when the name or a count changed; the other virtual folders compare the
            // same name, unread count and total.
            if ((!StringUtils.areEqual(folderEntity.getName(), folderName))
                    || (folderEntity.getUnreadCount() != unreadCount)
                    || (folderEntity.getTotalMailCount() != totalCount)) {
                mailDatabase.get().folderDao().updateFolder(folderEntity.getId(), folderName, unreadCount, totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule as favourites, for type 10 under remote path Newsletter. A newly
     * created folder is not moved to the front.
     */
    private void setupNewsletterFolder(final Account account, int unreadCount, int totalCount) {
        FolderEntity folderEntity = mailDatabase.get().folderDao().getFolder(account.getUuid(), 10);
        if (folderEntity == null) {
            addVirtualFolder(account, mailApplication.getString(R.string.special_mailbox_name_newsletter_fmt), 10, "Newsletter", unreadCount, totalCount);
        } else {
            String folderName = mailApplication.getString(R.string.special_mailbox_name_newsletter_fmt);
            if ((!StringUtils.areEqual(folderEntity.getName(), folderName))
                    || (folderEntity.getUnreadCount() != unreadCount)
                    || (folderEntity.getTotalMailCount() != totalCount)) {
                mailDatabase.get().folderDao().updateFolder(folderEntity.getId(), folderName, unreadCount, totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule, for type 14 under remote path SocialNetworks, with no reordering
     * on creation.
     */
    private void setupSocialMediaFolder(final Account account, int unreadCount, int totalCount) {
        FolderEntity folderEntity = mailDatabase.get().folderDao().getFolder(account.getUuid(), 14);
        if (folderEntity == null) {
            addVirtualFolder(account, mailApplication.getString(R.string.special_mailbox_name_social_media_fmt), 14, "SocialNetworks", unreadCount, totalCount);
        } else {
            String folderName = mailApplication.getString(R.string.special_mailbox_name_social_media_fmt);
            if ((!StringUtils.areEqual(folderEntity.getName(), folderName))
                    || (folderEntity.getUnreadCount() != unreadCount)
                    || (folderEntity.getTotalMailCount() != totalCount)) {
                mailDatabase.get().folderDao().updateFolder(folderEntity.getId(), folderName, unreadCount, totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule, for type 12 under remote path General, with no reordering on
     * creation.
     */
    private void setupGeneralFolder(final Account account, int unreadCount, int totalCount) {
        FolderEntity folderEntity = mailDatabase.get().folderDao().getFolder(account.getUuid(), 12);
        if (folderEntity == null) {
            addVirtualFolder(account, mailApplication.getString(R.string.special_mailbox_name_general_fmt), 12, "General", unreadCount, totalCount);
        } else {
            String folderName = mailApplication.getString(R.string.special_mailbox_name_general_fmt);
            if ((!StringUtils.areEqual(folderEntity.getName(), folderName))
                    || (folderEntity.getUnreadCount() != unreadCount)
                    || (folderEntity.getTotalMailCount() != totalCount)) {
                mailDatabase.get().folderDao().updateFolder(folderEntity.getId(), folderName, unreadCount, totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule, for type 11 under remote path Orders. Its display name comes
     * from the my_orders_title string.
     */
    private void setupOrdersFolder(final Account account, int unreadCount, int totalCount) {
        FolderEntity folderEntity = mailDatabase.get().folderDao().getFolder(account.getUuid(), 11);
        if (folderEntity == null) {
            addVirtualFolder(account, mailApplication.getString(R.string.my_orders_title), 11, "Orders", unreadCount, totalCount);
        } else {
            String folderName = mailApplication.getString(R.string.my_orders_title);
            if ((!StringUtils.areEqual(folderEntity.getName(), folderName))
                    || (folderEntity.getUnreadCount() != unreadCount)
                    || (folderEntity.getTotalMailCount() != totalCount)) {
                mailDatabase.get().folderDao().updateFolder(folderEntity.getId(), folderName, unreadCount, totalCount);
            }
        }
    }

    /**
     * Builds a local-only folder whose remote uid is VIRTUALFOLDER+ followed by the given path,
     * for example VIRTUALFOLDER+Orders. The delimiter is the single character U+00FF. The folder
     * is inserted through the folder repository rather than the DAO.
     */
    private void addVirtualFolder(final Account account,
                                  final String folderDisplayName,
                                  final int folderType,
                                  @NonNull final String folderRemotePath,
                                  final long unreadCount,
                                  final long messageCount
    ) {
        String folderUid = "VIRTUALFOLDER+" + folderRemotePath;
        String delimiter = String.valueOf('\u00ff');
        FolderEntity virtualFolder = FolderEntity.fromValues(account.getId(),
                account.getUuid(),
                folderDisplayName,
                folderUid,
                unreadCount,
                messageCount,
                folderType,
                false,
                -1,
                0,
                0,
                delimiter,
                0);

        folderRepository.insertFolder(virtualFolder);
    }

    /**
     * Removes the rows in one DAO call. The list holds entities that syncFolders read from the
     * database.
     */
    private void deleteFoldersInDatabase(List<FolderEntity> foldersToDelete) {
        mailDatabase.get().folderDao().deleteList(foldersToDelete);
    }

    /**
     * Each remote folder is matched to its stored row again by account and remote identifier, and
     * a row that is not found is skipped. Name, path, counts, type and expiry are overwritten;
     * parent id, depth and sorting path are left to the later passes. All changed rows are written
     * in one batch.
     */
    private void updateFoldersInDatabase(final Account account,
                                         List<RestFolderResponse> backendFoldersToUpdate) {
        List<FolderEntity> folderEntities = new ArrayList<>(backendFoldersToUpdate.size());
        FolderDao folderDao = mailDatabase.get().folderDao();

        for (RestFolderResponse backendFolder : backendFoldersToUpdate) {
            String name = FolderHelper.getDisplayableFolderNameByType(
                    backendFolder,
                    account,
                    mailApplication
            );

            // Here the type comes from the REST folder type, whereas newly added folders derive it
            // from the full name and the account.
            int type = FolderHelper.getFolderTypeFromRestFolderType(backendFolder.getAttribute().getFolderType());
            int expireDays = backendFolder.getAttribute().getExpireDays();
            int unreadMessages = backendFolder.getQuota().getUnreadMessages();
            FolderEntity folderToUpdate = folderDao.getByAccountAndRemoteUid(account.getUuid(), backendFolder.getFolderIdentifier());
            if (folderToUpdate != null) {
                folderToUpdate.setName(name);
                folderToUpdate.setPath(backendFolder.getAttribute().getFolderFullname());
                folderToUpdate.setUnreadCount(unreadMessages);
                int totalMail = backendFolder.getQuota().getTotalMessages();
                folderToUpdate.setTotalMailCount(totalMail);
                folderToUpdate.setType(type);
                folderToUpdate.setExpireDays(expireDays);
                folderEntities.add(folderToUpdate);
            }
        }

        mailDatabase.get().folderDao().updateList(folderEntities);
    }

    /**
     * Turns each remote folder into a new entity and inserts the whole batch in one call at the
     * end. Sorting paths come from one of two schemes, chosen by allFoldersAreNew.
     */
    private void addFoldersInDatabase(Account account,
                                      List<RestFolderResponse> backendFoldersToAdd,
                                      boolean allFoldersAreNew) {
        List<FolderEntity> folderEntities = new ArrayList<>();

        // These three carry state across iterations, so their results depend on the name order set
        // by syncFolders. They are used only when all folders are new.
        String sortingPath = "";
        int lastDepth = 0;
        int amountOfRootFolders = 0;

        for (RestFolderResponse restFolder : backendFoldersToAdd) {

            String remoteFolderUid = restFolder.getFolderIdentifier();
            String name = FolderHelper.getDisplayableFolderNameByType(
                    restFolder,
                    account,
                    mailApplication
            );

            int expireDays = restFolder.getAttribute().getExpireDays();
            int folderType = FolderHelper.getFolderType(restFolder.getAttribute().getFolderFullname(), account);
            int unreadMessages = restFolder.getQuota().getUnreadMessages();
            // Only folder types 0 and 6 start with sync enabled.
            boolean syncEnabled = folderType == 0 ||
                    folderType == 6;

            String rawFullPath = restFolder.getAttribute().getFolderFullname();
            FolderEntity parentFolder;
            String parentPath = null;
            long parentFolderId = -1;
            String path;
            // Depth is the number of path parts minus one. Inbox/Work/Projects splits into 3
            // parts, giving depth 2 and parent path Inbox/Work. split drops trailing empty parts,
            // so a trailing slash adds no level.
            int treeDepth = rawFullPath.split("/").length - 1;

            if (treeDepth > 0) {
                path = rawFullPath.substring(0, rawFullPath.lastIndexOf('/')); //Split at last occurrence of '/'
                // The parent is looked up in the database, so it is found only if it was stored
                // before this batch. Folders added in the same batch keep parent id -1 and a null
                // parent path here, and refreshParentIdsByPath links them afterwards.
                parentFolder = mailDatabase.get().folderDao().getByAccountAndPath(account.getUuid(), path);
                if (parentFolder != null) {
                    parentFolderId = parentFolder.getId();
                    parentPath = parentFolder.getSortingPath();
                }
            }

            String currentSortingPathIndex = "";
            // On a first sync, each sorting path is derived from the previous one, the current and
            // previous depth, and the running count of root user folders. On later syncs, the path
            // comes from the parent's id and sorting path.
            if (allFoldersAreNew) {
                sortingPath = FolderHelper.getDefaultSortingPath(folderType,
                        treeDepth,
                        lastDepth,
                        sortingPath,
                        amountOfRootFolders
                );
                currentSortingPathIndex = sortingPath;

                // Counted after the path is computed, so the count passed in covers only the root
                // user folders before the current one.
                if (isRootUserFolder(folderType, treeDepth)) {
                    amountOfRootFolders++;
                }

                lastDepth = treeDepth;
            } else {
                currentSortingPathIndex = FolderHelper.getSortingPath(parentFolderId, parentPath);
            }

            // Debug log pairing the printable sorting path with the folder's full name.
            Timber.d(FolderHelper.printSortingPath(currentSortingPathIndex) + " : " + rawFullPath);
            FolderEntity folderEntity = createEntity(account, remoteFolderUid, name, rawFullPath,
                    unreadMessages, restFolder.getQuota().getTotalMessages(), folderType, syncEnabled,
                    parentFolderId, treeDepth, currentSortingPathIndex, expireDays);
            folderEntities.add(folderEntity);
        }
        mailDatabase.get().folderDao().insertOrReplaceList(folderEntities);
    }

    /**
     * Every new row gets id 0 and fixed zero, false and null values for the fields this sync does
     * not set. The remaining values come from the caller.
     */
    @NonNull
    private FolderEntity createEntity(final Account account, final String remoteFolderUid,
                                      final String name, String path,
                                      final int unreadMessages, final int totalMail, final int type,
                                      final boolean syncEnabled,
                                      final long parentFolderId, final int treeDepth, final String sortingPath,
                                      final int expireDays
    ) {
        return new FolderEntity(0L, remoteFolderUid,
                account.getUuid(),
                account.getId(),
                name,
                path,
                type,
                unreadMessages,
                totalMail,
                syncEnabled,
                parentFolderId,
                0L,
                treeDepth,
                false,
                sortingPath,
                null,
                expireDays,
                0L);
    }

    /**
     * Recomputes parent id and depth for every stored folder, virtual ones included, and writes
     * each row back one by one even if nothing changed. A nested folder whose parent path has no
     * stored row keeps its previous parent id and depth.
     */
    private void refreshParentIdsByPath(final String accountUuid) {
        List<FolderEntity> localFolderList = getAllFoldersSortedBySortingPath(accountUuid, true);

        for (FolderEntity folder : localFolderList) {
            FolderEntity parentFolder;
            String path = folder.getPath();

            if (path.contains("/")) {
                parentFolder = queryParentFolder(accountUuid, path);

                if (parentFolder != null) {
                    long parentId = parentFolder.getId();
                    int depth = PATH_SEPARATOR_PATTERN.split(path).length - 1;
                    folder.setParentFolderId(parentId);
                    folder.setDepth(depth);
                }
            } else {
                // Top-level folders get parent id -1 and depth 0, the same values
                // addFoldersInDatabase gives a folder without a found parent.
                folder.setParentFolderId(-1);
                folder.setDepth(0);
            }
            mailDatabase.get().folderDao().updateNonSuspend(folder);
        }
    }

    /**
     * Precondition: path contains a slash; otherwise lastIndexOf returns -1 and substring throws.
     * The parent path is everything before the last slash, for example Inbox/Work for
     * Inbox/Work/Projects.
     */
    private FolderEntity queryParentFolder(final String accountUuid, String path) {
        FolderEntity parentFolder;
        String parentPath = path.substring(0, path.lastIndexOf("/"));
        parentFolder = mailDatabase.get().folderDao().getByAccountAndPath(accountUuid, parentPath);
        return parentFolder;
    }

    /**
     * The flag picks between the DAO's sorted query for all folders and its sorted query that
     * excludes subfolders.
     */
    private List<FolderEntity> getAllFoldersSortedBySortingPath(final String accountUuid, final boolean includeSubFolders) {
        FolderDao folderDao = mailDatabase.get().folderDao();

        if (includeSubFolders) {
            return folderDao.getAllByAccountSorted(accountUuid);
        } else {
            return folderDao.getAllWithoutSubFoldersByAccountSorted(accountUuid);
        }
    }

    /**
     * A root user folder is one at depth 0 with type 7. Only these advance amountOfRootFolders.
     */
    private boolean isRootUserFolder(int folderType, int depth) {
        return depth == 0 && folderType == 7;
    }
}
