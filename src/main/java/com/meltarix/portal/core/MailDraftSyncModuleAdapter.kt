/*
 * Hands the draft sync module the network side of one account and a way to report caught errors.
 * The module names accounts by numeric id, but communicators are looked up by the account's uuid,
 * so each call first resolves the id through the preferences.
 */
package com.meltarix.portal.core

import android.content.Context

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager

/**
 * Gives the draft sync module the draft service of an account, found by the account's id.
 */
class MailDraftSyncModuleAdapter(
    @Suppress("unused") private val context: Context,
    private val preferences: Preferences,
    private val crashManager: CrashManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) : DraftSyncModuleAdapter {

    @Throws(RequestException::class, AccountUnavailableException::class)
    override fun getDraftSyncServiceCommunicator(accountId: Long): DraftSyncServiceCommunicator {
        // An id with no stored account, for example one removed in the meantime, fails here with
        // AccountUnavailableException before any communicator is requested.
        val account = preferences.getAccount(accountId)
            ?: throw AccountUnavailableException("No account $accountId")
        return mailCommunicatorProvider.getMailCommunicator(account.uuid).createDraftSyncNetworkCommunicator()
    }

    override fun submitHandledCrash(throwable: Throwable, message: String) {
        crashManager.submitHandledCrash(throwable, message)
    }
}
