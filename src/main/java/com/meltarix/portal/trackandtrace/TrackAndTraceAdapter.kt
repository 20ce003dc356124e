/*
 * Implements TrackAndTraceModuleAdapter with the app's mail infrastructure. It uses per-account
 * communicators for server calls, REST commands for moving and flagging, PersistentCommandEnqueuer
 * for folder refreshes and star changes, and SearchRepo plus TextBodyDownloader to store mails
 * locally. Accounts are resolved through Preferences by id or by uid; the three methods that look
 * one up return without effect when it is unknown. Caught server failures of delete, undo and
 * preview download are logged with Timber rather than thrown.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.core.Flag
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.search.SearchRepo

import javax.inject.Inject

import timber.log.Timber

/**
 * Runs the track-and-trace module's mail actions on the app's mail store and the mail server.
 */
class TrackAndTraceAdapter @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val searchRepo: SearchRepo,
    private val preferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val textBodyDownloader: TextBodyDownloader
) : TrackAndTraceModuleAdapter {

    @Throws(RequestException::class, LoginException::class, CommandException::class)
    override fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceCommunicator {
        // Exceptions from the lookup and the creation propagate to the caller, as declared above.
        return mailCommunicatorProvider.getMailCommunicator(accountUid).createTrackAndTraceV3NetworkCommunicator()
    }

    /**
     * Moves the mails to the server's trash, then refreshes the inbox so the list follows.
     */
    override fun deleteMailsByUid(accountId: Long, mailUids: List<String>) {
        val account = preferences.getAccount(accountId) ?: return
        try {
            // Only CommandException and RequestException are caught; anything else leaves the
            // method before the refresh below.
            val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).deleteMessages(mailUids, true)
            if (!response.isSuccessful) {
                Timber.w("Could not delete mails: %s", response.code())
            }
        } catch (e: CommandException) {
            Timber.w(e, "Could not delete mails")
        } catch (e: RequestException) {
            Timber.w(e, "Could not delete mails")
        }
        // Runs after success and after caught failures alike, so the inbox is refreshed either
        // way.
        persistentCommandEnqueuer.refreshFolder(accountId, folderHelperWrapper.getFolderForType(INBOX_FOLDER_TYPE, accountId))
    }

    /**
     * Moves the mails back to the inbox and stars again those that were starred before.
     */
    override fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>) {
        val account = preferences.getAccount(accountId) ?: return
        // Looked up outside the try, so the same folder serves both as the move target and as the
        // refresh target.
        val inbox = folderHelperWrapper.getFolderForType(INBOX_FOLDER_TYPE, accountId)
        try {
            // If the move throws, the flag command is skipped and only the refresh follows.
            MoveMessagesRestCommand(account.uuid, inbox.folderId, mailUids).doCommand()
            if (previouslyStarredMailUids.isNotEmpty()) {
                SetFlagRestCommand(account.uuid, previouslyStarredMailUids.toTypedArray(), Flag.FLAGGED, true).doCommand()
            }
        } catch (e: CommandException) {
            Timber.w(e, "Could not undo the deletion of mails")
        }
        persistentCommandEnqueuer.refreshFolder(accountId, inbox)
    }

    override fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean) {
        // Queued as a persistent command instead of a direct server call; no account is looked up
        // here.
        persistentCommandEnqueuer.toggleStar(accountId, mailId, newFavoriteState)
    }

    /**
     * Blocking: stores the mails found on the server and their preview texts.
     */
    override fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String) {
        val account = preferences.getAccount(accountUid) ?: return
        // Not guarded by the try below, so its exceptions reach the caller and the preview
        // download does not run.
        searchRepo.searchBlocking(mailUids, account.id)
        try {
            // A failure here is only logged; the mails stored by the search stay.
            textBodyDownloader.download(accountUid, account.id, mailUids)
        } catch (e: CommandException) {
            Timber.w(e, "Could not download the preview texts")
        }
    }

    private companion object {
        const val INBOX_FOLDER_TYPE = 0
    }
}
