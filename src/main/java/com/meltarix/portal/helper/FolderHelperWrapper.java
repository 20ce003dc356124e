/*
 * Offers folder type and name lookups as an instance over injected folder and virtual-folder
 * repositories, with Dagger's @Reusable scope. Type resolution goes from a Folder either to its
 * virtual entity or, through the ID overload, to the MailFolder row, with fixed codes for sentinel
 * IDs and missing rows. Several methods forward to FolderHelper statics, which reach the
 * application component themselves. getFolderNameByType then turns a resolved type into a
 * localized label or a fixed lowercase key.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@Reusable
public class FolderHelperWrapper {

    /**
     * Fixed, unlocalized keys that getFolderNameByType returns for types without a localized
     * label.
     */
    private static final String CUSTOM_FOLDER_NAME = "custom";
    private static final String UNDEFINED_FOLDER_NAME = "undefined";
    private static final String UNDEFINED_SMART_FOLDER_NAME = "undefined_smart";
    private static final String CONTRACT_FOLDER_NAME = "contracts";
    private static final String SOCIAL_FOLDER_NAME = "social";
    private static final String SEARCH_FOLDER_NAME = "search";
    private static final String ORDER_FOLDER_NAME = "orders";
    private static final String NEWSLETTER_FOLDER_NAME = "newsletter";
    private static final String GENERAL_FOLDER_NAME = "general";
    private static final String UNIFIED_FOLDER_NAME = "unified";

    private final FolderRepository folderRepository;
    private final VirtualFolderRepository virtualFolderRepository;

    public FolderHelperWrapper(FolderRepository folderRepository,
                               VirtualFolderRepository virtualFolderRepository) {

        this.folderRepository = folderRepository;
        this.virtualFolderRepository = virtualFolderRepository;
    }

    /**
     * ID -200L maps to -1 and -300L maps to the undefined code -100 without a query; any other ID
     * reads the stored type.
     */
    public int getFolderServiceType(long folderId) {
        if (folderId == -200L) {
            return -1;
        }
        if (folderId == -300L) {
            return -100; // missing folder has undefined type
        }
        return getFolderServiceType(folderRepository.getMailFolder(folderId));
    }

    public int getFolderServiceType(MailFolder folderModel) {
        if (folderModel == null) {
            return -100; // missing folder has undefined type
        }

        return folderModel.getType();
    }

    /**
     * A missing virtual entity yields 16, which getFolderNameByType names undefined_smart.
     * Non-virtual folders go through the ID overload, including its sentinel checks.
     */
    public int getFolderServiceType(Folder folderId) {
        if (folderId.isVirtual()) {
            VirtualFolderEntity smartFolder = virtualFolderRepository.getVirtualFolder(folderId.getFolderId());
            if (smartFolder != null) {
                return FolderTypes.convertSmartFolderTypeToFolderType(smartFolder.getType());
            } else {
                return 16;
            }
        }

        return getFolderServiceType(folderId.getFolderId());
    }

    public Folder getDefaultFolder(long accountId) {
        return FolderHelper.getDefaultFolder(accountId);
    }

    public Folder getFolderForType(int folderType, long accountId) {
        return FolderHelper.getFolderForType(folderType, accountId);
    }

    /**
     * Wraps each of the mail's virtual-folder cross-references as a virtual Folder; a mail with
     * none gives an empty list.
     */
    public List<Folder> getVirtualFoldersForMail(long mailId) {
        return virtualFolderRepository.getXrefsForMail(mailId)
                .stream()
                .map(entity -> Folder.withFolderId(entity.getVirtualFolderId(), true))
                .collect(Collectors.toList());
    }

    public int getFolderType(Folder folder) {
        return FolderHelper.getFolderType(folder);
    }

    /**
     * Same rule as FolderHelper's inbox label, but a null account falls back to the standard
     * label, and the text resolves in the requested locale.
     */
    private static String getDisplayableInboxFolderName(Context context, Account account, Locale desiredLocale) {
        if (account != null && account.isWEBDE() && account.getSpamSettingMode() == SpamSetting.SpamMode.THREE_WAY) {
            return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_inbox_webde);
        } else {
            return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_inbox);
        }
    }

    /**
     * Copies the configuration before setting the locale so the context's own resources keep
     * theirs. Each call builds a new configuration context.
     */
    private static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    /**
     * System types return labels in desiredLocale, while categories and special codes return fixed
     * lowercase keys. Unlisted codes such as 13 return null, which callers must handle.
     */
    public String getFolderNameByType(Context context, int folderType, Account account, Locale desiredLocale) {
        switch (folderType) {
            case -100:
                return UNDEFINED_FOLDER_NAME;
            case -1:
                return UNIFIED_FOLDER_NAME;
            case 0:
                return getDisplayableInboxFolderName(context, account, desiredLocale);
            case 1:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_drafts_fmt);
            case 2:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_sent_fmt);
            case 3:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_trash_fmt);
            case 4:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_outbox_fmt);
            case 7:
                return CUSTOM_FOLDER_NAME;
            case 5:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_spam_fmt);
            case 6:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_unknown_webde);
            case 8:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_archive_fmt);
            case 9:
                return getLocalizedResources(context, desiredLocale).getString(R.string.special_mailbox_name_favorite_fmt);
            case 11:
                return ORDER_FOLDER_NAME;
            case 10:
                return NEWSLETTER_FOLDER_NAME;
            case 12:
                return GENERAL_FOLDER_NAME;
            case 14:
                return SOCIAL_FOLDER_NAME;
            case 15:
                return SEARCH_FOLDER_NAME;
            case 16:
                return UNDEFINED_SMART_FOLDER_NAME;
            case 17:
                return CONTRACT_FOLDER_NAME;
        }
        return null;
    }
}
