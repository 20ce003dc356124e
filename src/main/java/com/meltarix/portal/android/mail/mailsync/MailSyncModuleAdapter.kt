/*
 * Declares the calls the mail sync code makes into the host app, mostly keyed by account uuid; the
 * implementation passed to MailSyncModule.init is kept by MailSyncComponent.
 */
package com.meltarix.portal.android.mail.mailsync

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.model.Folder

/**
 * What the mail sync module needs from the host app: accounts, folder storage, ads and network.
 */
interface MailSyncModuleAdapter {

    @Throws(RequestException::class, AccountUnavailableException::class)
    fun getMailSyncServiceCommunicator(accountUuid: String): MailSyncNetworkCommunicator

    /**
     * Nullable, as is the value saveFoldersEtag takes, so callers must handle an account with no
     * stored ETag.
     */
    fun getFoldersEtag(accountUuid: String): String?

    fun saveFoldersEtag(accountUuid: String, eTag: String?)

    fun getAccountId(accountUUid: String): Long

    fun persistNonVirtualFolders(accountUUid: String, nonVirtualFolders: List<Folders>)

    /**
     * Takes the map that SpecialFolderDetector.detectSpecialFolders builds: an upper-case server
     * folder type, such as INBOX, mapped to the first folder name found of that type.
     */
    fun saveSpecialFolders(accountUuid: String, specialFolderMap: MutableMap<String, String>)

    @Throws(CommandException::class)
    fun refreshSpamSetting(accountUUid: String)

    /**
     * Siegel logo URL first, brand logo URL second; null when the message is not trusted.
     */
    fun getTrustedMailIcons(accountUuid: String, message: RestMessageHeaderResponse): Pair<String, String>?

    fun updateInboxAds(accountUuid: String, folderId: Long)

    fun isSyncErrorTrackingActive(): Boolean

    fun handleDeviceFullException(accountUuid: String, exception: Exception, remoteQuery: String)

    @Throws(QueueException::class)
    fun downloadTextBodies(accountUuid: String, accountId: Long, folder: Folder)

    @Throws(CommandException::class)
    fun searchForMessages(accountUuid: String, mailUuids: List<String>): Map<String, List<RestMessageHeaderResponse>>

    fun retrieveInboxAdsForSmartFolderType(accountUUid: String)
}
