/*
 * Resolves each account UUID to an Account from Preferences and hands the request on to the
 * database DAOs, the REST UI controller, command objects, ad loaders, or the search and
 * body-download helpers. Most methods start with getAccount, whose non-null assertion means an
 * unknown UUID throws a NullPointerException instead of returning a value. The folders ETag and
 * folders language that saveFoldersEtag writes to the Account are read back together by
 * getFoldersEtag. Both ETag and special-folder changes are persisted through account.save, with
 * false and true as the second argument respectively.
 */
package com.meltarix.portal.core

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler
import com.meltarix.portal.core.restmail.sync.SearchByMailIdTermBuilder
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.TrustedIconUtils
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider

import de.web.mobile.android.mail.R

import java.util.Locale

import kotlin.Pair

import timber.log.Timber

class MailSyncModuleAdapterImpl(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val mailDatabase: MailDatabase,
    private val restUiController: RestUiController,
    private val commandsProvider: CommandsProvider,
    private val context: Context,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val featureManager: FeatureManager,
    private val mailSyncExceptionHandler: MailSyncExceptionHandler,
    private val textBodyDownloader: TextBodyDownloader,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val uimInboxAdLoader: UimInboxAdLoader
) : MailSyncModuleAdapter {

    @Throws(RequestException::class, AccountUnavailableException::class)
    override fun getMailSyncServiceCommunicator(accountUuid: String): MailSyncNetworkCommunicator {
        // Creates a new sync communicator from the account's mail communicator on every call;
        // RequestException and AccountUnavailableException from the provider propagate to the
        // caller.
        return mailCommunicatorProvider
            .getMailCommunicator(accountUuid).createMailSyncNetworkCommunicator()
    }

    /**
     * Returns the stored ETag only when the account already has folder rows and the device
     * language matches the language saved with that ETag. For example, if the stored language is
     * "de" and the device is set to "en", the result is null even when 20 folders exist, so the
     * caller gets no ETag to send.
     */
    override fun getFoldersEtag(accountUuid: String): String? {
        val account = getAccount(accountUuid)

        val folderCount = mailDatabase.folderDao().getFolderCount(accountUuid)
        val isSameLanguage = Locale.getDefault().language == account.foldersLanguage

        return if (folderCount != 0 && isSameLanguage) {
            account.foldersEtag
        } else {
            null
        }
    }

    override fun saveFoldersEtag(accountUuid: String, eTag: String?) {
        val account = getAccount(accountUuid)

        account.foldersEtag = eTag
        // Records the current device language next to the ETag so that getFoldersEtag can drop the
        // ETag after a language change.
        account.foldersLanguage = Locale.getDefault().language
        account.save(preferences, false)
    }

    override fun getAccountId(accountUUid: String): Long {
        val account = getAccount(accountUUid)
        return account.id
    }

    override fun persistNonVirtualFolders(accountUUid: String, nonVirtualFolders: List<Folders>) {
        val account = getAccount(accountUUid)
        restUiController.updateFoldersStructure(account, nonVirtualFolders)
    }

    override fun saveSpecialFolders(accountUuid: String, specialFolderMap: MutableMap<String, String>) {
        val account = getAccount(accountUuid)

        // Each special folder takes the server-provided name for its key; a missing key falls back
        // to a localized default, and the defaults are evaluated only when the key is absent. For
        // example, a map holding only "INBOX" to "Posteingang" sets that inbox name and uses
        // defaults for the other six. Spam falls back to the literal "-NONE-" rather than a
        // resource string, and the archive key is "ARCHIV" as written.
        with(specialFolderMap) {
            account.inboxFolderName = getOrElse(
                key = "INBOX",
                defaultValue = { context.getString(R.string.special_mailbox_name_inbox) }
            )
            account.draftsFolderName = getOrElse(
                key = "DRAFTS",
                defaultValue = { context.getString(R.string.special_mailbox_name_drafts) }
            )
            account.archiveFolderName = getOrElse(
                key = "ARCHIV",
                defaultValue = { context.getString(R.string.special_mailbox_name_archive_fmt) }
            )
            account.outboxFolderName = getOrElse(
                key = "OUTBOX",
                defaultValue = { context.getString(R.string.special_mailbox_name_outbox) }
            )
            account.sentFolderName = getOrElse(
                key = "SENT",
                defaultValue = { context.getString(R.string.special_mailbox_name_sent) }
            )
            account.spamFolderName = getOrElse(
                key = "SPAM",
                defaultValue = { "-NONE-" }
            )
            account.trashFolderName = getOrElse(
                key = "TRASH",
                defaultValue = { context.getString(R.string.special_mailbox_name_trash) }
            )
        }

        account.save(preferences, true)
    }

    @Throws(CommandException::class)
    override fun refreshSpamSetting(accountUUid: String) {
        val account = getAccount(accountUUid)
        // Builds the spam-setting command with false as its second argument and runs it
        // synchronously, so any CommandException reaches the caller.
        commandsProvider.getSpamSettingCommand(account, false).doCommand()
    }

    override fun getTrustedMailIcons(
        accountUuid: String,
        message: RestMessageHeaderResponse
    ): Pair<String, String>? {
        val account = getAccount(accountUuid)
        val trustedIcons =
            TrustedIconUtils.getInstance(account).initTrustedMailIcons(message)
        // Pairs the seal logo URL first and the brand logo URL second; returns null when no
        // trusted icons were found for the message.
        return if (trustedIcons != null) {
            Pair(trustedIcons.siegelLogoUrl, trustedIcons.brandLogoUrl)
        } else {
            null
        }
    }

    override fun updateInboxAds(accountUuid: String, folderId: Long) {
        // Ad-free users return at once, before any database query is made.
        if (AdController.isAdfree()) {
            return
        }

        Timber.d("updateInboxAds started")
        val folderType = mailDatabase.folderDao().getFolderType(accountUuid, folderId)

        // A null folder type, meaning no type was found for this account and folder id, skips the
        // refresh. Otherwise ads are refreshed only when FolderHelper allows inbox ads for that
        // type.
        folderType?.let {
            if (FolderHelper.isInboxAdAllowed(it.toLong())) {
                inboxAdDbInserter.refreshInboxAds(getAccount(accountUuid))
            }
        }
    }

    override fun isSyncErrorTrackingActive(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.MAIL_SYNC_ERROR_TRACKING)
    }

    override fun handleDeviceFullException(accountUuid: String, exception: Exception, remoteQuery: String) {
        mailSyncExceptionHandler.handleDeviceFullException(accountUuid, exception, remoteQuery)
    }

    @Throws(QueueException::class)
    override fun downloadTextBodies(accountUuid: String, accountId: Long, folder: Folder) {
        textBodyDownloader.download(accountUuid, accountId, folder)
    }

    @Throws(CommandException::class)
    override fun searchForMessages(
        accountUuid: String,
        mailUuids: List<String>
    ): Map<String, List<RestMessageHeaderResponse>> {
        // Turns the mail UUIDs into a single composite query string, passing QUERY_TERMS_COUNT to
        // the builder. The executor's result, keyed by string, is returned unchanged.
        val mailIdQuery = SearchByMailIdTermBuilder
            .generateCompositeMailQueryRepresentation(mailUuids, QUERY_TERMS_COUNT)
        return searchRequestExecutor.searchForMessages(accountUuid, mailIdQuery)
    }

    override fun retrieveInboxAdsForSmartFolderType(accountUUid: String) {
        val account = getAccount(accountUUid)
        uimInboxAdLoader.retrieveInboxAdsForInboxAndSmartCategories(account)
    }

    private fun getAccount(accountUuid: String): Account {
        // Throws a NullPointerException when Preferences has no account for the UUID; every method
        // that needs an Account relies on this.
        return preferences.getAccount(accountUuid)!!
    }

    companion object {
        /**
         * Term count passed to SearchByMailIdTermBuilder when building message searches.
         */
        private const val QUERY_TERMS_COUNT = 100
    }
}
