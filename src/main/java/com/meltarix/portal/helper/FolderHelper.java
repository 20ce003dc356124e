/*
 * Maps between integer folder types, account folder paths, server folder type strings and display
 * names, and builds the sorting paths that order folders in a list. Most lookups reach the folder
 * and virtual-folder repositories through ComponentProvider's application component. These calls
 * return their results directly, so each query runs synchronously, and a missing row gives a
 * fallback value rather than an error. A sorting path is a string with one char per depth level,
 * where each char's code is a position. defaultFolderPositions seeds the first level, and the
 * increment, adjust and set helpers edit the last level or a chosen one.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.responses.RestFolderResponse;

import de.web.mobile.android.mail.R;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public final class FolderHelper extends BaseFolderHelper {

    /**
     * Used both to split folder paths into segments and to prefix each number in printSortingPath
     * output.
     */
    public static final String PATH_SEPARATOR = "/";

    public static final String ORDERS_FOLDER_NAME = "Orders";
    public static final String NEWSLETTER_FOLDER_NAME = "Newsletter";
    public static final String SOCIAL_MEDIA_FOLDER_NAME = "SocialNetworks";
    /**
     * Matched by getDisplayableFolderName to pick the localized favorites label.
     */
    public static final String FAVORITES_FOLDER_NAME = "Favorites";
    public static final String GENERAL_FOLDER_NAME = "General";

    // folder type -> default sorting position
    private static final HashMap<Integer, Integer> defaultFolderPositions = new HashMap<Integer, Integer>() {
        {
            // Each position becomes a char code in sorting paths, so favorites (0) comes before
            // inbox (1) and custom folders start at 9.
            put(9, 0); // favorites
            put(0, 1); // inbox
            put(6, 2); // spam unknown
            put(3, 3); // trash
            put(5, 4); // spam
            put(2, 5); // sent
            put(1, 6); // drafts
            put(4, 7); // outbox
            put(8, 8); // archive
            put(7, 9); // custom

            put(10, -1);
            put(11, -1);
            put(12, -1);
            put(14, -1);
        }
    };

    public static final int DEFAULT_VISIBLE_LIMIT = 25;

    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated.
     */
    private FolderHelper() {

    }

    /**
     * Types absent from the map, such as 13 or -1, throw IllegalArgumentException rather than
     * getting a default, so callers must pass one of the fourteen mapped types.
     */
    public static int getDefaultPositionByFolderType(final int folderType) {
        if (defaultFolderPositions.containsKey(folderType)) {
            return defaultFolderPositions.get(folderType);
        } else {
            throw new IllegalArgumentException("Unexpected folder Type: " + folderType);
        }
    }

    /**
     * Compares by exact, case-sensitive equality in this order, so the first match wins if two
     * configured names coincide. The literal "Unbekannt" gives 6 and anything else is custom (7);
     * a path equal to getSentFolderName() returns 2. folderPath must be non-null.
     */
    public static int getFolderType(String folderPath, Account account) {
        if (folderPath.equals(account.getInboxFolderName())) {
            return 0;
        } else if (folderPath.equals(account.getDraftsFolderName())) {
            return 1;
        } else if (folderPath.equals(account.getSentFolderName())) {
            return 2;
        } else if (folderPath.equals(account.getTrashFolderName())) {
            return 3;
        } else if (folderPath.equals(account.getOutboxFolderName())) {
            return 4;
        } else if (folderPath.equals(account.getSpamFolderName())) {
            return 5;
        } else if (folderPath.equals("Unbekannt")) {
            return 6;
        } else if (folderPath.equals(account.getArchiveFolderName())) {
            return 8;
        } else {
            return 7;
        }
    }

    /**
     * Builds a new wrapper from the application component's repositories on every call and
     * delegates, so the wrapper's handling of -200L and -300L applies here too.
     */
    public static int getFolderServiceType(final long folderId) {
        FolderHelperWrapper folderHelper = new FolderHelperWrapper(
                ComponentProvider.getApplicationComponent().getFolderRepository(),
                ComponentProvider.getApplicationComponent().getVirtualFolderRepository());
        return folderHelper.getFolderServiceType(folderId);
    }

    /**
     * Returns an empty string, after logging an error, when no folder has this ID.
     */
    public static String getFolderName(final long folderId) {
        String name = "";
        MailFolder folder = ComponentProvider.getApplicationComponent()
                .getFolderRepository()
                .getMailFolder(folderId);
        if (folder != null) {
            name = folder.getName();
        } else {
            Timber.e("folder not found!");
        }

        return name;
    }

    /**
     * Virtual folders resolve through their smart-folder type string converted by FolderTypes, and
     * real folders through the stored MailFolder type. A null folder or a missing row keeps the
     * initial 6.
     */
    public static int getFolderType(final Folder folder) {
        int folderType = 6; // if folder is null or not found

        if (folder != null) {
            if (folder.isVirtual()) {
                VirtualFolderEntity virtualFolderEntity = ComponentProvider.getApplicationComponent()
                        .getVirtualFolderRepository()
                        .getVirtualFolder(folder);
                if (virtualFolderEntity != null) {
                    folderType = FolderTypes.convertSmartFolderTypeToFolderType(virtualFolderEntity.getType());
                } else {
                    Timber.e("virtualFolder not found!");
                }

            } else {
                MailFolder mailFolder = ComponentProvider.getApplicationComponent()
                        .getFolderRepository()
                        .getMailFolder(folder.getFolderId());
                if (mailFolder != null) {
                    folderType = mailFolder.getType();
                } else {
                    Timber.e("folder not found!");
                }
            }
        }

        return folderType;
    }

    /**
     * Only the inbox comparison ignores case. Any other path shows its last segment, so
     * "Work/Projects" becomes "Projects", and a path without a separator is returned whole.
     */
    public static String getDisplayableFolderName(final String folderPath, final Account account, final Context context) {
        String folderName;

        if (folderPath.equalsIgnoreCase(account.getInboxFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_inbox);
        } else if (folderPath.equals(account.getOutboxFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_outbox_fmt);
        } else if (folderPath.equals(account.getDraftsFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_drafts_fmt);
        } else if (folderPath.equals(account.getTrashFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_trash_fmt);
        } else if (folderPath.equals(account.getSentFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_sent_fmt);
        } else if (folderPath.equals(account.getArchiveFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_archive_fmt);
        } else if (folderPath.equals(account.getSpamFolderName())) {
            folderName = context.getString(R.string.special_mailbox_name_spam_fmt);
        } else if (folderPath.equals(FAVORITES_FOLDER_NAME)) {
            folderName = context.getString(R.string.special_mailbox_name_favorite_fmt);
        } else {
            String[] subFolders = folderPath.split(PATH_SEPARATOR);
            folderName = subFolders[subFolders.length - 1];
        }
        return folderName;
    }

    /**
     * Starts from the server-supplied name and replaces it only for the eight type strings in the
     * switch, matched case-sensitively. Other types, custom folders included, keep the server
     * name.
     */
    public static String getDisplayableFolderNameByType(RestFolderResponse restFolderModel,
                                                        final Account account, final Context context) {
        String folderName = restFolderModel.getAttribute().getFolderName();

        switch (restFolderModel.getAttribute().getFolderType()) {
            case "TRASH": {
                folderName = context.getString(R.string.special_mailbox_name_trash_fmt);
                break;
            }
            case "INBOX": {
                folderName = getDisplayableInboxFolderName(context, account);
                break;
            }
            case "OUTBOX": {
                folderName = context.getString(R.string.special_mailbox_name_outbox_fmt);
                break;
            }
            case "DRAFTS": {
                folderName = context.getString(R.string.special_mailbox_name_drafts_fmt);
                break;
            }
            case "ARCHIV": {
                folderName = context.getString(R.string.special_mailbox_name_archive_fmt);
                break;
            }
            case "SPAM": {
                folderName = context.getString(R.string.special_mailbox_name_spam_fmt);
                break;
            }
            case "SPAM_UNKNOWN": {
                folderName = context.getString(R.string.special_mailbox_name_unknown_webde);
                break;
            }
            case "SENT": {
                folderName = context.getString(R.string.special_mailbox_name_sent_fmt);
                break;
            }
        }

        return folderName;
    }

    /**
     * Uses the webde inbox label only when isWEBDE() is true and the spam mode is THREE_WAY; every
     * other account gets the standard inbox label.
     */
    private static String getDisplayableInboxFolderName(Context context, Account account) {
        if (account.isWEBDE() && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            return context.getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            return context.getString(R.string.special_mailbox_name_inbox);
        }
    }

    /**
     * Places a new subfolder after its parent's existing children. The last entry from
     * getSubFolders is treated as the highest sibling, and its last char is bumped.
     */
    public static String getSortingPath(long parentFolderId, final String parentSortingPath) {
        String newSortingPath;

        List<FolderEntity> folders = ComponentProvider.getApplicationComponent()
                .getFolderRepository()
                .getSubFolders(parentFolderId);

        if (!folders.isEmpty()) {
            String sortingPath = folders.get(folders.size() - 1).getSortingPath();
            newSortingPath = incrementSortingPath(sortingPath);
        } else {
            if (TextUtils.isEmpty(parentSortingPath)) {
                newSortingPath = Character.toString((char) getDefaultPositionByFolderType(7));
            } else {
                newSortingPath = parentSortingPath + '\0';
            }
        }

        return newSortingPath;
    }

    /**
     * System types get one char from their default position, so sent (2) yields char 5. Custom
     * roots start from 9 plus rootUserFoldersCounter and are then incremented, so counter 0 yields
     * char 10 and counter 1 yields char 11. Deeper custom folders derive from the previous
     * folder's path and depth.
     */
    public static String getDefaultSortingPath(
            final int folderServiceType,
            final int depth,
            final int previousFolderDepth,
            String previousFolderDefaultSortingPatch,
            final int rootUserFoldersCounter) {

        if (folderServiceType != 7) {
            return Character.toString((char) getDefaultPositionByFolderType(folderServiceType));
        } else {
            if (depth == 0) {
                return incrementSortingPath(Character.toString((char) (getDefaultPositionByFolderType(7) + rootUserFoldersCounter)));
            } else {
                String parentSortingPath = adjustSortingPathToCurrentDepth(previousFolderDefaultSortingPatch, previousFolderDepth, depth);
                return incrementSortingPath(parentSortingPath);
            }
        }
    }

    private static String adjustSortingPathToCurrentDepth(String path, int pathDepth, int depth) {
        if (pathDepth > depth) {
            return path.substring(0, depth + 1); // takes a part of the path with upper level
        } else if (depth > pathDepth) {
            StringBuilder sb = new StringBuilder();
            sb.append(path);
            for (int i = pathDepth; i < depth; i++) {
                sb.append('\0');
            }
            return sb.toString();
        } else {
            return path;
        }
    }

    public static String incrementSortingPath(final String currentPath) {
        int length = currentPath.length();

        int charCode;
        if (length > 0) {
            charCode = currentPath.charAt(length - 1) + 1;
        } else {
            charCode = getDefaultPositionByFolderType(7);
        }
        char last = (char) charCode;

        String newPath;
        if (length > 1) {
            newPath = currentPath.substring(0, length - 1) + last;
        } else {
            newPath = Character.toString(last);
        }
        return newPath;
    }

    public static String setSortingForSpecifiedLevel(final String currentPath, final int depth, final int newPosition) {
        if (currentPath.length() == 0 || depth < 0 || depth >= currentPath.length()) {
            Timber.e("wrong path given " + currentPath + " level " + depth + " new position " + newPosition);
            return currentPath;
        }

        return currentPath.substring(0, depth) + (char) newPosition + currentPath.substring(depth + 1);
    }

    public static String printSortingPath(final String path) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < path.length(); i++) {
            builder.append(PATH_SEPARATOR);
            builder.append((int) path.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Ignores case, unlike the switch in getDisplayableFolderNameByType. Null or unknown strings
     * give 7, the custom type.
     */
    public static int getFolderTypeFromRestFolderType(final String restFolderType) {
        if (restFolderType != null) {
            if (restFolderType.equalsIgnoreCase("INBOX")) {
                return 0;
            } else if (restFolderType.equalsIgnoreCase("DRAFTS")) {
                return 1;
            } else if (restFolderType.equalsIgnoreCase("SENT")) {
                return 2;
            } else if (restFolderType.equalsIgnoreCase("TRASH")) {
                return 3;
            } else if (restFolderType.equalsIgnoreCase("SPAM")) {
                return 5;
            } else if (restFolderType.equalsIgnoreCase("OUTBOX")) {
                return 4;
            } else if (restFolderType.equalsIgnoreCase("ARCHIV")) {
                return 8;
            } else if (restFolderType.equalsIgnoreCase("SPAM_UNKNOWN")) {
                return 6;
            }
        }
        return 7;
    }

    public static boolean isTrashFolder(Folder folderModel) {
        return isSpecificFolderType(3, folderModel);
    }

    public static boolean isSpamFolder(Folder folderModel) {
        return isSpecificFolderType(5, folderModel);
    }

    /**
     * Real folders compare their stored MailFolder type. Virtual folders look up their type string
     * in FolderTypes.FOLDER_NAME_TO_TYPE, and a missing entity or an unmapped string counts as no
     * match.
     */
    private static boolean isSpecificFolderType(final int folderType, Folder folderModel) {
        boolean isSpecificFolderType = true;
        if (!folderModel.isVirtual()) {
            MailFolder folder = ComponentProvider.getApplicationComponent()
                    .getFolderRepository()
                    .getMailFolder(folderModel.getFolderId());

            //avoid NPE if folder has been deleted in meantime.
            if (folder == null) {
                return false;
            }

            isSpecificFolderType = folder.getType() == folderType;
        } else {
            VirtualFolderEntity smartFolder = ComponentProvider.getApplicationComponent()
                    .getVirtualFolderRepository()
                    .getVirtualFolder(folderModel);
            Integer smartFolderType = smartFolder != null ? FolderTypes.FOLDER_NAME_TO_TYPE.get(smartFolder.getType()) : null;
            isSpecificFolderType = smartFolderType != null && folderType == smartFolderType;
        }

        return isSpecificFolderType;
    }

    /**
     * this method returns the first folder of the specified type. This can be used only if there is known to be only 1
     * folder of that type.
     *
     * @param folderType An integer representing the folder type.
     * @param accountId the account ID
     * @return the folder of the specified type, or {@link Folder#InvalidFolder} if it could not be queried
     */
    public static Folder getFolderForType(int folderType, final long accountId) {
        // Smart-inbox types are served by the virtual folder provider and never reach the
        // real-folder lookup.
        if (FolderTypes.isSmartInboxFolderType(folderType)) {
            return ComponentProvider.getApplicationComponent()
                    .getVirtualFolderProvider()
                    .getVirtualFolderByFolderType(accountId, folderType);
        }

        // A type of -1 resolves to folder ID -200L without any query.
        if (folderType != -1) {
            try {
                final FolderRepository mailFolderRepository = ComponentProvider.getApplicationComponent()
                        .getFolderRepository();
                return Folder.withFolderId(mailFolderRepository.getFolderId(accountId, folderType), false);
            } catch (NullPointerException npe) {
                Timber.d(npe, "Account was probably deleted just before querying...");
                return Folder.InvalidFolder;
            }
        } else {
            return new Folder(-200L, false);
        }
    }

    /**
     * Account -333L maps straight to folder -300L, and -100L maps to -200L. Any other account gets
     * type 12 when ONE_INBOX is active for it, and 0 otherwise.
     */
    public static Folder getDefaultFolder(final long accountId) {
        Folder defaultFolder;

        FeatureManager featureManager = ComponentProvider.getApplicationComponent().getFeatureManager();
        if (accountId == -333L) {
            defaultFolder = new Folder(-300L, false);
        } else if (-100L == accountId) {
            defaultFolder = new Folder(-200L, false);
        } else {
            try {
                int folderType = FolderHelper.getDefaultFolderType(
                        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX));

                Long folderId = null;
                boolean isVirtualFolderType = FolderTypes.isVirtualFolderType(folderType);
                // Virtual types are looked up as virtual folders first. If none exists, the same
                // type is looked up among real folders and the result is marked non-virtual.
                if (isVirtualFolderType) {
                    folderId = ComponentProvider.getApplicationComponent()
                            .getVirtualFolderRepository()
                            .getVirtualFolderIdBlocking(accountId, folderType);
                }

                if (!isVirtualFolderType || folderId == null) {
                    folderId = ComponentProvider.getApplicationComponent()
                            .getFolderRepository()
                            .getFolderId(accountId, folderType);

                    isVirtualFolderType = false;
                }

                // An unresolved ID and any exception above both fall back to folder -300L, so
                // every branch assigns a non-null Folder.
                if (folderId != null) {
                    defaultFolder = new Folder(folderId, isVirtualFolderType);
                } else {
                    defaultFolder = new Folder(-300L, false);
                }

            } catch (Exception ex) {
                Timber.e(ex);
                defaultFolder = new Folder(-300L, false);
            }
        }
        return defaultFolder;
    }

    /**
     * A folder counts as smart if it is virtual, or if its resolved type is a smart-inbox type.
     */
    private static boolean isFolderIdSmartFolder(Folder folder) {
        if (folder.isVirtual()) {
            return true;
        }

        return FolderTypes.isSmartInboxFolderType(getFolderType(folder));
    }

    /**
     * True only when the orders, newsletter and social media categories are all active; any one of
     * them off makes this false.
     */
    private static boolean isSmartInboxActiveForAccount(Account account) {
        if (account.isOrdersCategoryActive() &&
                account.isSmartInboxNewsletterActive() &&
                account.isSocialMediaCategoryActive()) {
            return true;
        }

        return false;
    }

    /**
     * Redirects to the default folder only when an account is given, its smart inbox is not fully
     * active and the intended folder is smart. A null account returns the intended folder
     * unchanged.
     */
    public static Folder getSmartInboxFolderOrDefault(Folder intendedFolderId, Account currentAccount) {
        Folder folder;

        if (currentAccount != null &&
                !isSmartInboxActiveForAccount(currentAccount) &&
                isFolderIdSmartFolder(intendedFolderId)) {
            folder = getDefaultFolder(currentAccount.getId());
        } else {
            folder = intendedFolderId;
        }
        return folder;
    }

    /**
     * True only for virtual folders whose stored type is exactly "social" or "contracts". Real
     * folders and missing entities give false.
     */
    public static boolean hasSmartActionsEnabled(Folder folderId) {
        if (!folderId.isVirtual()) {
            return false;
        }
        VirtualFolderEntity smartFolder = ComponentProvider.getApplicationComponent()
                .getVirtualFolderRepository()
                .getVirtualFolder(folderId);

        if (smartFolder == null) {
            return false;
        }
        if (smartFolder.getType().equals("social")) {
            return true;
        }
        return smartFolder.getType().equals("contracts");
    }

    /**
     * Type 12 when the one-inbox feature is on, inbox (0) otherwise.
     */
    public static int getDefaultFolderType(final boolean enableOneInboxFeature) {
        return enableOneInboxFeature ? 12 : 0;
    }


    /**
     * Returns whether the inbox ad is allowed to be shown for the specific type of folder.
     *
     * @param folderType the type of the folder
     * @return true, if inbox ad is allowed to be shown for specific folder types, false otherwise
     */
    public static boolean isInboxAdAllowed(final long folderType) {
        // Only inbox (0) and spam unknown (6) qualify.
        return folderType == 0L || folderType == 6L;
    }

}
