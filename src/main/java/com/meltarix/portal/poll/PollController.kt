package com.meltarix.portal.poll

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.mail.RefreshFolderUseCase
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.util.TimeProvider

import dagger.Lazy

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Polls the accounts that have an automatic check interval: refreshes their folder tree and their
 * sync-enabled folders when due, and keeps one PollWorker scheduled for the next due account.
 */
class PollController(
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val refreshFolderUseCase: RefreshFolderUseCase,
    private val reschedulePollWorkerEnqueuer: Lazy<ReschedulePollWorker.Enqueuer>,
    private val pollWorkerEnqueuer: Lazy<PollWorker.Enqueuer>,
    private val timeProvider: TimeProvider,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher
) {

    /**
     * Recomputes the schedule in the background, e.g. after the app started or an interval changed.
     */
    fun reschedule() {
        reschedulePollWorkerEnqueuer.get().enqueue()
    }

    /**
     * Schedules the next poll for the account due first; without any interval set, polling stops.
     */
    fun schedulePoll() {
        val delay = nextPollDelayMillis(pollingAccounts(), timeProvider.currentTimeMillis)
        if (delay == null) {
            pollWorkerEnqueuer.get().cancel()
        } else {
            pollWorkerEnqueuer.get().enqueue(delay)
        }
    }

    /**
     * Refreshes every due account, then schedules the next poll.
     */
    fun poll() {
        val now = timeProvider.currentTimeMillis
        for (account in pollingAccounts()) {
            if (now >= dueTime(account)) {
                refreshAccount(account)
                account.setLastAutomaticCheckTime(now)
                account.save(preferences)
            }
        }
        schedulePoll()
    }

    private fun refreshAccount(account: Account) {
        try {
            mailFolderTreeRefresher.refreshFolders(account)
        } catch (e: CommandException) {
            Timber.w(e, "Polling the folder list failed")
        }
        for (mailFolder in folderRepository.getSyncEnabledFolderList(account.id)) {
            try {
                refreshFolderUseCase.refreshFolder(account, Folder.withFolderId(mailFolder.id, false))
            } catch (e: RuntimeException) {
                Timber.w(e, "Polling folder %d failed", mailFolder.id)
            }
        }
    }

    private fun pollingAccounts(): List<Account> =
        preferences.accounts.filterIsInstance<Account>().filter { it.automaticCheckIntervalMinutes > 0 }

    companion object {
        private fun dueTime(account: Account): Long =
            account.getmLastAutomaticCheckTime() + TimeUnit.MINUTES.toMillis(account.automaticCheckIntervalMinutes.toLong())

        /**
         * Time until the first of the accounts is due, 0 when one is overdue, null without accounts.
         */
        internal fun nextPollDelayMillis(accounts: List<Account>, now: Long): Long? =
            accounts.minOfOrNull { dueTime(it) }?.let { maxOf(0L, it - now) }
    }
}
