package com.meltarix.portal.core

import android.content.Context

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager

import dagger.Lazy

/**
 * Gives the outbox sync module the mail submission of an account, found by the account's id.
 */
class MailOutboxSyncModuleAdapter(
    @Suppress("unused") private val context: Context,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    @Suppress("unused") private val draftRepo: Lazy<DraftRepo>,
    @Suppress("unused") private val outboxToDraftRepresentationConverter: OutboxToDraftRepresentationConverter,
    @Suppress("unused") private val folderRepository: FolderRepository,
    @Suppress("unused") private val mailAppMonProxy: MailAppMonProxy,
    private val crashManager: CrashManager
) : OutboxSyncModuleAdapter {

    @Throws(RequestException::class, AccountUnavailableException::class)
    override fun getMailSubmissionCommunicator(accountId: Long): MailSubmissionCommunicator {
        val account = preferences.getAccount(accountId)
            ?: throw AccountUnavailableException("No account $accountId")
        return mailCommunicatorProvider.getMailCommunicator(account.uuid).createOutboxSyncNetworkCommunicator()
    }

    override fun submitHandledCrash(throwable: Throwable, message: String) {
        crashManager.submitHandledCrash(throwable, message)
    }
}
