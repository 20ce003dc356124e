/*
 * Deletes a locally stored account and all of its data, blocking the caller until done. clean()
 * looks the account up, marks it as being deleted and clears notifications. It then runs the
 * repository, push and database deletions in parallel and waits for them, and removes the OAuth
 * token only after they finish. Last, it deletes the account from preferences, enqueues a
 * follow-up worker and lets each registered data holder clean up. removeMagazinePush and
 * removeOAuthToken are the two cleanup steps written out here, called from inside clean().
 */
package com.meltarix.portal.cleaning

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class AccountDataCleaner(
        private val context: Context,
        private val preferences: Preferences,
        internal val accountUuid: String,
        private val accountDataHolders: Set<AccountDataHolder>,
        internal val pushManager: PushManager,
        private val newsPushAccountManager: NewsPushAccountManager,
        private val newsPreferenceManager: NewsPreferenceManager,
        private val notificationManagerCompat: NotificationManagerCompat,
        private val notificationChannelManager: NotificationChannelManager,
        private val oAuth2LoginController: OAuth2LoginController,
        private val accountDeletionHelper: AccountDeletionHelper,
        private val backgroundDispatcher: CoroutineContext,
        private val enqueuer: AccountDataCleanerPostWorker.Enqueuer,
        internal val identityRepo: IdentityRepo,
        internal val folderRepository: FolderRepository,
        internal val virtualFolderRepository: VirtualFolderRepository,
        internal val mailRepository: MailRepository,
        internal val attachmentRepository: AttachmentRepository,
        internal val inboxAdRoomDatabase: InboxAdRoomDatabase,
        internal val securityPushSubscriber: SecurityPushSubscriber,
        private val crashManager: CrashManager,
        internal val accountCapabilities: AccountCapabilities
) : CoroutineScope {
    /**
     * Replacing Job() with NonCancellable in clean() means cancelling this scope's Job does not
     * stop a cleaning run that has already started.
     */
    override val coroutineContext = backgroundDispatcher + Job()

    /**
     * runBlocking blocks the calling thread until every launched job has finished, and it throws
     * InterruptedException if that thread is interrupted while waiting.
     */
    @Throws(InterruptedException::class)
    fun clean() = runBlocking(coroutineContext + NonCancellable) {
        crashManager.addBreadcrumb(GenericBreadcrumb(type = Type.USER, message = "Starting data cleaning for account $accountUuid", ticket = "AMAIL-32406"))

        // With no stored account for the uuid, clean() returns before changing anything: no flag
        // is set, no notifications are cancelled and no worker is enqueued.
        val account = preferences.getAccount(accountUuid) ?: run {
            Timber.w("Account is null, can't remove anything")
            return@runBlocking
        }
        // Set before any cleanup starts, so the flag is already on the account object while the
        // jobs below run.
        account.isInDeleteProcess = true

        // cancelAll removes every notification this app has posted, not only the ones for this
        // account.
        notificationManagerCompat.cancelAll()
        notificationChannelManager.removeNotificationChannel(account.notificationChannelId)
        notificationChannelManager.removeNotificationChannelGroup(account.notificationChannelGroupId)

        // Under supervisorScope a failing job does not cancel its siblings, and the block does not
        // return until every child has finished, including the OAuth job launched last.
        supervisorScope {
            listOf(
                    launch { inboxAdRoomDatabase.accountPreBiddingAdUnitDao().delete(account.uuid) },
                    launch { pushManager.removePusher(account) },
                    launch { removeMagazinePush(account) },
                    launch { identityRepo.deleteIdentitiesOfAccount(account.id) },
                    launch { folderRepository.deleteFoldersForAccount(account.uuid) },
                    launch { virtualFolderRepository.deleteAllFoldersForAccount(account.uuid) },
                    launch { attachmentRepository.deleteAttachmentsByMailIds(mailRepository.deleteMailsForAccountAndGetDeletedIds(account.uuid)) },
                    launch { if (accountCapabilities.isSecurityVerificationAvailable(account.id)) securityPushSubscriber.unsubscribeForSecurityPushes(accountUuid, account.id) }
            ).joinAll()

            // the OAuth token is only removed after all other cleanup jobs have finished
            launch { removeOAuthToken(account) }
        }

        // Id and uuid are copied into cleaningData before the account is deleted, and the same
        // values go to the worker and to every holder.
        val cleaningData = AccountCleaningData(accountId = account.id, accountUuid = account.uuid)
        preferences.deleteAccount(account)
        enqueuer.enqueue(cleaningData.accountId, cleaningData.accountUuid)

        // Each holder has its own try/catch, so an exception from one is logged and the remaining
        // holders still run.
        accountDataHolders.forEach { accountDataHolder ->
            try {
                accountDataHolder.cleanAccountData(context, cleaningData)
            } catch (exception: Exception) {
                Timber.e(exception, "Couldn't clean some data")
            }

        }
    }

    /**
     * Acts only when this account is the one registered for news push. It then unregisters, turns
     * breaking news off and clears the stored push user id. Any exception is logged at debug
     * level, so this job never fails the others.
     */
    internal fun removeMagazinePush(account: Account) {
        Timber.v("removeMagazinePush for %s", account)
        try {
            if (isAccountUsedForNewsPush(newsPushAccountManager, newsPreferenceManager, account)) {
                accountDeletionHelper.executeUnregisterNewsPushCommand(account)
                newsPreferenceManager.setBreakingNewsNotificationEnabled(false)
                newsPreferenceManager.resetPushUserAccountId()
            }
        } catch (exception: Exception) {
            Timber.d(exception, "Couldn't unregister NewsPush")
        }
    }

    private fun isAccountUsedForNewsPush(newsPushAccountManager: NewsPushAccountManager, newsPreferenceManager: NewsPreferenceManager, account: Account): Boolean {
        // For example, a news push account id of 7 and an account.id of 7 give true; any other id
        // gives false and nothing is unregistered.
        return newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager) == account.id
    }

    internal fun removeOAuthToken(account: Account) {
        Timber.v("removeOAuthToken for %s", account)
        // Only OAuth2 accounts have a refresh token to delete; for any other authentication method
        // this call does nothing.
        if (account.authenticationMethod == AuthenticationMethod.OAUTH2) {
            oAuth2LoginController.deleteRefreshToken(account)
        }
    }

}
