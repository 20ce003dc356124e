/*
 * Routes preSync, sync and loadMore requests for a folder to a FolderSync chosen by the folder's
 * virtual flag or its stored integer type. The routing table is filled once in init, with base,
 * draft and smart-folder syncs built here plus an injected map of further syncs, and is only read
 * afterwards. Virtual folders always go to the VIRTUAL_FOLDER entry, while real folders are first
 * looked up in FolderRepository to get their type. When the ONE_INBOX feature is active for the
 * account, syncing a general folder fans out into extra syncs.
 */
package com.meltarix.portal.core.restmail.sync

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SmartFolderSync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Lazy

import kotlin.jvm.JvmSuppressWildcards

import timber.log.Timber

/**
 * Without this annotation Kotlin would expose the injected map's value type to Java as a wildcard
 * type, so an injected Map<String, BaseVirtualFolderSync> could fail to match this constructor
 * parameter.
 */
@JvmSuppressWildcards
class MailSyncer(
        private val folderRepository: FolderRepository,
        mailRepository: MailRepository,
        mailSyncRepository: MailSyncRepository,
        applicationContext: Context,
        trackerHelper: Tracker,
        mailSyncExceptionHandler: MailSyncExceptionHandler,
        inboxAdDeleter: InboxAdDeleter,
        uimInboxAdLoader: UimInboxAdLoader,
        draftOperationEnqueuer: DraftOperationEnqueuer,
        searchRequestExecutor: SearchRequestExecutor,
        private val featureManager: FeatureManager,
        draftRepo: DraftRepo,
        crashManager: CrashManager,
        messageNotificationManager: MessageNotificationManager,
        virtualFolderSyncs: Map<String, @JvmSuppressWildcards BaseVirtualFolderSync>,
        mailQuotaRepo: MailQuotaRepo,
        commandFactory: CommandFactory,
        textBodyDownloader: TextBodyDownloader,
        private val mailDatabase: MailDatabase,
        problemTracker: PushProblemTracker,
        syncChangeSetCalculator: SyncChangeSetCalculator,
        restMessageHeaderPersister: RestMessageHeaderPersister,
        private val virtualFolderRepository: VirtualFolderRepository,
        preferences: Preferences,
        mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>,
        downloadSmartFolderMessagesHeadersCommand: Lazy<DownloadSmartFolderMessagesHeadersCommand>,
        getSmartFolderMessageIdsCommand: Lazy<GetSmartFolderMessageIdsCommand>) {

    /**
     * Keyed by the companion constants. Every lookup below uses !!, so a missing key throws
     * NullPointerException instead of skipping the sync.
     */
    private val folderSyncs = mutableMapOf<String, FolderSync>()

    init {
        // Registered under BASE_FOLDER, which provideSuitableFolderSync returns for every folder
        // type it does not map to another key.
        folderSyncs[BASE_FOLDER] = BaseFolderSync.createBaseFolderSync(applicationContext, folderRepository, mailRepository,
                uimInboxAdLoader, inboxAdDeleter, mailSyncExceptionHandler, searchRequestExecutor, messageNotificationManager,
                commandFactory, syncChangeSetCalculator, trackerHelper, featureManager, textBodyDownloader, restMessageHeaderPersister,
                problemTracker, preferences)
        folderSyncs[DRAFT_FOLDER] = DraftSync.createDraftSync(applicationContext, mailRepository, folderRepository,
                trackerHelper, syncChangeSetCalculator, uimInboxAdLoader, inboxAdDeleter,
                mailSyncExceptionHandler, draftOperationEnqueuer, searchRequestExecutor, featureManager,
                draftRepo, crashManager, messageNotificationManager, mailQuotaRepo, commandFactory,
                textBodyDownloader, restMessageHeaderPersister, problemTracker, preferences)
        // Calling get() on the three Lazy dependencies here builds them when MailSyncer is
        // constructed, not when the first virtual folder is synced.
        folderSyncs[VIRTUAL_FOLDER] = SmartFolderSync.create(applicationContext, mailSyncRepository,
                syncChangeSetCalculator, trackerHelper, virtualFolderRepository, restMessageHeaderPersister,
                mailSyncModuleAdapter.get(), downloadSmartFolderMessagesHeadersCommand.get(),
                getSmartFolderMessageIdsCommand.get())
        // Runs after the built-in entries, so an injected sync stored under the same key, such as
        // VIRTUAL_FOLDER, replaces the one created above.
        folderSyncs.putAll(virtualFolderSyncs)
    }

    /**
     * Returns false when a non-virtual folder id is not found in FolderRepository. Otherwise it
     * returns whatever the chosen FolderSync's preSync reports.
     */
    fun preSync(account: Account, folder: Folder): Boolean {
        Timber.v("preSync started for folder %s", folder)
        var result = false
        val mailSyncAccount = toMailSyncAccount(account)
        if (folder.isVirtual) {
            result = folderSyncs[VIRTUAL_FOLDER]!!.preSync(mailSyncAccount, folder.folderId)
        } else {
            // A null mail folder skips the block, leaving result at its initial false.
            folderRepository.getMailFolder(folder.folderId)?.let {
                result = provideSuitableFolderSync(it.type)!!.preSync(mailSyncAccount, folder.folderId)
            }
        }
        return result
    }

    /**
     * Returns nothing, and a folder that cannot be resolved (no virtual folder record, or no mail
     * folder) is skipped without any sync.
     */
    fun sync(account: Account, folder: Folder) {
        val mailSyncAccount = toMailSyncAccount(account)
        if (folder.isVirtual) {
            val virtualFolder = virtualFolderRepository.getVirtualFolder(folder) ?: return
            // Example: with ONE_INBOX on and a virtual folder of type "general", every virtual
            // folder of the account is synced instead of only the requested one.
            if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)
                    && virtualFolder.type == "general") {
                loadOneInboxFolders(mailSyncAccount)
            } else {
                folderSyncs[VIRTUAL_FOLDER]!!.sync(mailSyncAccount, folder.folderId)
            }
        } else {
            // For a type 12 folder with ONE_INBOX on, the newsletter, social media and orders
            // folders are synced first. The general folder itself is then still synced through
            // provideSuitableFolderSync(12).
            folderRepository.getMailFolder(folder.folderId)?.let { mailFolder ->
                // 12: general folder type
                if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)
                        && mailFolder.type == 12) {
                    loadOneInboxFoldersWithNonSmartFolderSync(mailSyncAccount)
                }
                provideSuitableFolderSync(mailFolder.type)!!.sync(mailSyncAccount, folder.folderId)
            }
        }
    }

    /**
     * Keeps only id and uuid. The uuid is what the folder lookups in the ONE_INBOX helpers query
     * by.
     */
    private fun toMailSyncAccount(account: Account): MailSyncAccount {
        return MailSyncAccount(account.id, account.uuid)
    }

    /**
     * Syncs the newsletter (10), social media (14) and orders (11) folders of the account, if present.
     */
    private fun loadOneInboxFoldersWithNonSmartFolderSync(account: MailSyncAccount) {
        // getFolderId may return null when the account has no folder of that type. Each missing
        // folder is skipped on its own, and the order is always newsletter, social media, orders.
        val notificationFolders = mailDatabase.folderDao().getFolderId(
                account.accountUuid, 10)
        if (notificationFolders != null) {
            // Type 10 resolves to NEWSLETTER_FOLDER, which init only sets if the injected map
            // supplies it. The same applies to types 14 and 11 below.
            provideSuitableFolderSync(10)!!.sync(account, notificationFolders.toLong())
        }
        val socialMediaFolders = mailDatabase.folderDao().getFolderId(
                account.accountUuid, 14)
        if (socialMediaFolders != null) {
            provideSuitableFolderSync(14)!!.sync(account, socialMediaFolders.toLong())
        }
        val ordersFolders = mailDatabase.folderDao().getFolderId(
                account.accountUuid, 11)
        if (ordersFolders != null) {
            provideSuitableFolderSync(11)!!.sync(account, ordersFolders.toLong())
        }
    }

    /**
     * Reuses the single smart-folder sync for each virtual folder in turn, one after another. An
     * account with no virtual folders syncs nothing.
     */
    private fun loadOneInboxFolders(account: MailSyncAccount) {
        val oneInboxFolders = virtualFolderRepository.getVirtualFolders(account.accountUuid)
        for (oneInboxFolder in oneInboxFolders) {
            folderSyncs[VIRTUAL_FOLDER]!!.sync(account, oneInboxFolder.id)
        }
    }

    /**
     * Uses the same dispatch as preSync. A non-virtual folder missing from the repository makes
     * this a no-op.
     */
    fun loadMore(account: Account, folder: Folder) {
        val mailSyncAccount = toMailSyncAccount(account)
        if (folder.isVirtual) {
            folderSyncs[VIRTUAL_FOLDER]!!.loadMore(mailSyncAccount, folder.folderId)
        } else {
            folderRepository.getMailFolder(folder.folderId)?.let {
                provideSuitableFolderSync(it.type)!!.loadMore(mailSyncAccount, folder.folderId)
            }
        }
    }

    /**
     * Example: type 1 gives DRAFT_FOLDER, type 12 gives GENERAL_FOLDER, and types 4 or 13 fall
     * through to BASE_FOLDER. The result is null only when the mapped key was never put into
     * folderSyncs, and callers' !! turns that into an exception.
     */
    fun provideSuitableFolderSync(folderType: Int): com.meltarix.portal.android.mail.mailsync.sync.FolderSync? {
        Timber.v("provideSuitableFolderSync %s", folderType)
        return when (folderType) {
            10 -> {
                folderSyncs[NEWSLETTER_FOLDER]
            }
            14 -> {
                folderSyncs[SOCIAL_MEDIA_FOLDER]
            }
            12 -> {
                folderSyncs[GENERAL_FOLDER]
            }
            9 -> {
                folderSyncs[FAVORITES_FOLDER]
            }
            11 -> {
                folderSyncs[ORDERS_FOLDER]
            }
            1 -> {
                folderSyncs[DRAFT_FOLDER]
            }
            -1, 0, 2, 3, 5, 6, 7, 8 -> folderSyncs[BASE_FOLDER]
            else -> folderSyncs[BASE_FOLDER]
        }
    }

    /**
     * GENERAL_FOLDER, NEWSLETTER_FOLDER, ORDERS_FOLDER, SOCIAL_MEDIA_FOLDER and FAVORITES_FOLDER
     * are looked up here but never stored by init, so only the injected map can provide them.
     * DRAFT_FOLDER and BASE_FOLDER are filled only by init.
     */
    companion object {
        const val GENERAL_FOLDER = "general_folder"
        const val NEWSLETTER_FOLDER = "newsletter_folder"
        const val ORDERS_FOLDER = "orders_folder"
        const val SOCIAL_MEDIA_FOLDER = "social_media_folder"
        const val FAVORITES_FOLDER = "favorites_folder"
        const val VIRTUAL_FOLDER = "virtual_folder"
        private const val DRAFT_FOLDER = "draft_folder"
        private const val BASE_FOLDER = "base_folder"
    }
}
